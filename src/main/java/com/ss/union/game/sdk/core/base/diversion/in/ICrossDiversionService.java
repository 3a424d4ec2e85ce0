/*
 * Cross-diversion contract: fetch the diversion info, ask whether the entrance may show, and open
 * a web view from a URL, either actively or passively.
 */
package com.ss.union.game.sdk.core.base.diversion.in;

import com.ss.union.game.sdk.core.base.diversion.callback.LGCrossDiversionInfoCallback;
import com.ss.union.game.sdk.core.base.diversion.callback.LGCrossDiversionShowCallback;

/**
 * 交叉导流服务
 */
public interface ICrossDiversionService {
    void fetchCrossDiversionInfo(LGCrossDiversionInfoCallback callback);

    void requestShowEntranceIsActive(boolean isEntranceOnShow, LGCrossDiversionShowCallback callback);

    void activeShowWebViewWithURL(String activeWebviewUrl);

    void passiveShowWebViewWithURL(String passiveWebviewUrl);
}
