/*
 * Continues a download after the storage permission request. When no permission was denied, it
 * records the URL with the fragment's download listener and starts the download for the id and
 * package bound in handleDownload. If anything is denied, nothing happens.
 */
package com.ss.union.game.sdk.core.base.diversion.fragment;

import com.ss.union.game.sdk.common.download.GameDownloadManager;
import com.ss.union.game.sdk.core.base.init.callback.LGRequestPermissionCallback;

import java.util.List;

class PermissionResultCallback implements LGRequestPermissionCallback {
    final DiversionFragment fragment;
    final String downloadUrl;
    final long downloadId;
    final String packageName;

    PermissionResultCallback(DiversionFragment fragment, String downloadUrl, long downloadId, String packageName) {
        this.fragment = fragment;
        this.downloadUrl = downloadUrl;
        this.downloadId = downloadId;
        this.packageName = packageName;
    }

    @Override
    public void onRequestPermissionResult(List<String> granted, List<String> denied) {
        // A null denied list counts the same as an empty one, meaning everything was granted.
        if (denied == null || denied.size() <= 0) {
            fragment.downloadListener.addUrl(downloadUrl);
            GameDownloadManager.download(fragment.getActivity(), downloadId, 0L, 0L, -1L, "", packageName);
        }
    }
}
