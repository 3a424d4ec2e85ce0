/*
 * Reports cross-diversion download events (start, cancel, failure, finish, install) to
 * CrossDiversionEventReporter, but only for downloads whose URL was registered through addUrl. The
 * download library calls these methods for the downloads it tracks, and the URL set acts as the
 * filter, so a URL must be added before its download starts for the start event to be reported.
 * Each event is reported with the download's package name.
 */
package com.ss.union.game.sdk.core.base.download;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.game.sdk.core.base.coupon.event.CrossDiversionEventReporter;
import com.ss.union.game.sdk.core.base.utils.LogCoreUtils;

import java.util.HashSet;
import java.util.Set;

public class DiversionDownloadListener implements DownloadCompletedListener {
    /**
     * Registered download URLs; as a HashSet, adding the same URL twice keeps one entry, so each
     * event is still reported once.
     */
    private final Set<String> urls = new HashSet<>();

    public void addUrl(String url) {
        urls.add(url);
    }

    @Override
    public void onCanceled(@NonNull DownloadInfo downloadInfo) {
        if (urls.contains(downloadInfo.getUrl())) {
            CrossDiversionEventReporter.reportDownloadCanceled(downloadInfo.getPackageName());
            LogCoreUtils.logDiversionDownload("DiversionDownloadListener onCanceled ");
        }
    }

    @Override
    public void onDownloadFailed(@NonNull DownloadInfo downloadInfo, BaseException e, String message) {
        if (urls.contains(downloadInfo.getUrl())) {
            CrossDiversionEventReporter.reportDownloadFailed(downloadInfo.getPackageName());
            LogCoreUtils.logDiversionDownload("DiversionDownloadListener onDownloadFailed " + downloadInfo.getPackageName());
        }
    }

    @Override
    public void onDownloadFinished(@NonNull DownloadInfo downloadInfo, String path) {
        if (urls.contains(downloadInfo.getUrl())) {
            CrossDiversionEventReporter.reportDownloadFinished(downloadInfo.getPackageName());
            LogCoreUtils.logDiversionDownload("DiversionDownloadListener onDownloadFinished " + downloadInfo.getPackageName());
        }
    }

    @Override
    public void onDownloadStart(@NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController, @Nullable DownloadEventConfig downloadEventConfig) {
        // Start events carry a DownloadModel rather than a DownloadInfo, so the URL and package
        // come from getDownloadUrl and getPackageName on the model.
        if (urls.contains(downloadModel.getDownloadUrl())) {
            CrossDiversionEventReporter.reportDownloadStart(downloadModel.getPackageName());
            LogCoreUtils.logDiversionDownload("DiversionDownloadListener onDownloadStart " + downloadModel.getPackageName());
        }
    }

    @Override
    public void onInstalled(@Nullable DownloadInfo downloadInfo, String packageName) {
        // downloadInfo is nullable here, so it and its URL are checked first; the reported package
        // comes from downloadInfo, not from the packageName argument.
        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getUrl()) && urls.contains(downloadInfo.getUrl())) {
            CrossDiversionEventReporter.reportDownloadInstalled(downloadInfo.getPackageName());
            LogCoreUtils.logDiversionDownload("DiversionDownloadListener onInstalled " + downloadInfo.getPackageName());
        }
    }
}
