package com.ss.union.game.sdk.core.base.init.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.ss.union.game.sdk.core.base.init.callback.LGRequestPermissionCallback;

import foundation.engine.android.sdk.core.lib.util.ActivityTracker;
import foundation.engine.android.sdk.core.lib.util.ContextHolder;
import support.common.lib.core.base.shared.util.SpUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks the system for runtime permissions from a fragment without a view on the top activity and
 * always answers with the granted and denied lists. Unless forced, a permission asked once before
 * is not asked again and counts as denied.
 */
public class PermissionFragment extends Fragment implements ActivityTracker.ActivityCallback {
    private static final String TAG = "lg_permission_fragment";
    /**
     * Checked when results arrive, so results for any other request code are ignored.
     */
    private static final int REQUEST_CODE = 1001;
    private static final String SP_NAME = "lg_permission";
    private static final String KEY_REQUESTED = "key_requested_permissions";

    private String[] permissions;
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();
    private LGRequestPermissionCallback callback;

    public static void request(boolean force, String[] permissions, LGRequestPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        Context context = ContextHolder.getContext();
        // Permissions asked in any earlier request, kept across launches.
        Set<String> requested = SpUtils.getSp(SP_NAME).getStringSet(KEY_REQUESTED, new HashSet<String>());
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                fragment.granted.add(permission);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (!force && requested.contains(permission))) {
                fragment.denied.add(permission);
            } else {
                toAsk.add(permission);
            }
        }
        // Nothing to ask: the callback runs at once on the calling thread and no fragment is
        // added.
        if (toAsk.isEmpty()) {
            callback.onRequestPermissionResult(fragment.granted, fragment.denied);
            return;
        }
        // Copied so the stored set is not changed in place. Marked as asked before the prompt
        // shows, so a prompt cut short still counts next time.
        Set<String> asked = new HashSet<>(requested);
        asked.addAll(toAsk);
        SpUtils.getSp(SP_NAME).putStringSet(KEY_REQUESTED, asked);
        // Only the permissions still to ask; those already decided stay in granted and denied and
        // are joined with the answer.
        fragment.permissions = toAsk.toArray(new String[0]);
        ActivityTracker.runWithActivity(fragment);
    }

    @Override
    public void onActivity(Activity activity) {
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(this, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept over a configuration change, so the request and its callback survive it.
        setRetainInstance(true);
        if (permissions == null) {
            // Restored by the system after the process was gone: nobody waits for this answer.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An interrupted request comes back with no results: everything asked counts as denied.
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Removed once answered; the lists passed on hold both the earlier decisions and the
        // answers from this prompt.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        callback.onRequestPermissionResult(granted, denied);
    }
}
