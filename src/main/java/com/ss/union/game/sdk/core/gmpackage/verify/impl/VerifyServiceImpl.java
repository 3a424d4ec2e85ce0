/*
 * Sends one verification request per call to the verify-code URL. The request carries the package
 * name, the activation code and the package record id. The reply goes through
 * VerifyResponseAdapter to the caller's callback.
 */
package com.ss.union.game.sdk.core.gmpackage.verify.impl;

import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.gmpackage.GmPackageManager;
import com.ss.union.game.sdk.core.gmpackage.callback.VerifyCallback;
import com.ss.union.game.sdk.core.gmpackage.constant.GmPackageUris;
import com.ss.union.game.sdk.core.gmpackage.verify.api.VerifyService;

import vendor.sdk.common.base.lib.core.net.NetClient;

public class VerifyServiceImpl implements VerifyService {
    @Override // com.ss.union.game.sdk.core.gmpackage.verify.api.VerifyService
    public void verify(String str, VerifyCallback verifyCallback) {
        // The callback may be null; the adapter then drops the result.
        NetClient.request(GmPackageUris.VERIFY_CODE_URL).param("package", ConfigManager.PackageConfig.getPackageName()).param("active_code", str).param("pack_record_id", GmPackageManager.getRecordId()).execute(new VerifyResponseAdapter(this, verifyCallback));
    }
}
