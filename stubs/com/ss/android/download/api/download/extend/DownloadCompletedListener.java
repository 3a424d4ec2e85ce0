// Stand-in for the download SDK's download event listener
// (com.ss.android.download.api.download.extend.DownloadCompletedListener).
package com.ss.android.download.api.download.extend;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface DownloadCompletedListener {
    void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController, DownloadEventConfig downloadEventConfig);

    void onDownloadFinished(DownloadInfo downloadInfo, String path);

    void onDownloadFailed(DownloadInfo downloadInfo, BaseException e, String message);

    void onCanceled(DownloadInfo downloadInfo);

    /**
     * downloadInfo is null when the installed package came from no known download.
     */
    void onInstalled(DownloadInfo downloadInfo, String packageName);
}
