/*
 * Network request info for a splash load. The slot id comes from the DTO's defaultAdRitId and the
 * app id from AdMediationConfig.appId. Both are read each time a getter is called, not captured at
 * construction, so later changes to either field are seen.
 */
package com.ss.union.game.sdk.ad.ad_mediation.impl;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.ss.union.game.sdk.ad.ad_mediation.AdMediationConfig;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdSplashAdDTO;

class SplashRequestInfo extends GMNetworkRequestInfo {
    final LGMediationAdSplashAdDTO dto;
    final LGMediationAdServiceImpl service;

    SplashRequestInfo(LGMediationAdServiceImpl service, LGMediationAdSplashAdDTO dto) {
        this.service = service;
        this.dto = dto;
    }

        @Override
        public String getAdNetworkSlotId() {
            return dto.defaultAdRitId;
        }

        @Override
        public String getAppId() {
            return AdMediationConfig.appId;
        }
    }
