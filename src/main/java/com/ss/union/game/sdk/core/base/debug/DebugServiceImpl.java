/*
 * Exposes debug information through a lazily created singleton. It returns a version string and
 * shows the version screen, but only after SDK initialisation has succeeded.
 */
package com.ss.union.game.sdk.core.base.debug;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.base.component.TTAdComponent;
import com.ss.union.game.sdk.core.base.debug.sdkVersion.SdkVersionFragment;
import com.ss.union.game.sdk.core.debug.IDebugService;

public class DebugServiceImpl implements IDebugService {

    /**
     * The holder class is initialised by the JVM only on the first getInstance call, which creates
     * the single instance then.
     */
    private static class SingletonHolder {
        private static final IDebugService INSTANCE = new DebugServiceImpl();
    }

    public static IDebugService getInstance() {
        return DebugServiceImpl.SingletonHolder.INSTANCE;
    }

    @Override
    public String getSdkVersion() {
        // The result is the fixed text "3020 - " followed by whatever TTAdComponent reports.
        return "3020" + " - " + TTAdComponent.getSDKVersion();
    }

    @Override
    public void showSdkVersion() {
        // Before a successful init this silently does nothing.
        if (!LGSDKCore.isSdkInitSuccess()) {
            return;
        }
        SdkVersionFragment.show();
    }
}
