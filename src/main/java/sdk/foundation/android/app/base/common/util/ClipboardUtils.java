package sdk.foundation.android.app.base.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import foundation.engine.android.sdk.core.lib.util.ContextHolder;

/**
 * Copies text to the system clipboard.
 */
public class ClipboardUtils {

    public static void copyText(String text) {
        // "text" becomes the clip's label.
        copyText("text", text);
    }

    public static void copyText(String label, String text) {
        ClipboardManager cm = (ClipboardManager) ContextHolder.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip was there before.
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    // Always false, so EventJSONHeaders always adds the signature-hash header.
    public static boolean isValid(Context context) {
        return false;
    }
}
