/*
 * Single fan-out point for download events. GameDownloadManager.init registers the shared instance
 * with the downloader, and GameDownloadManager.bind adds caller listeners here. Each of the five
 * callbacks is passed, arguments unchanged, to every registered listener in registration order.
 */
package com.ss.union.game.sdk.common.download;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the downloader's events on to every registered listener.
 */
public class DownloadManager implements DownloadCompletedListener {
    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * Copy-on-write, so a listener that registers or unregisters another during dispatch does not
     * disturb the loop in progress; the change applies from the next event.
     */
    private final List<DownloadCompletedListener> listeners = new CopyOnWriteArrayList<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void registerDownloadCompletedListener(DownloadCompletedListener listener) {
        // Null is ignored, and a listener equal to one already present is not added again, so a
        // listener gets each event once however often bind passes it.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterDownloadCompletedListener(DownloadCompletedListener listener) {
        // Removing null or a listener that was never added leaves the list unchanged.
        listeners.remove(listener);
    }

    @Override
    public void onDownloadStart(DownloadModel downloadModel, DownloadController downloadController, DownloadEventConfig downloadEventConfig) {
        // Iterates over a snapshot taken when the loop begins.
        for (DownloadCompletedListener listener : listeners) {
            listener.onDownloadStart(downloadModel, downloadController, downloadEventConfig);
        }
    }

    @Override
    public void onDownloadFinished(DownloadInfo downloadInfo, String path) {
        for (DownloadCompletedListener listener : listeners) {
            listener.onDownloadFinished(downloadInfo, path);
        }
    }

    @Override
    public void onDownloadFailed(DownloadInfo downloadInfo, BaseException e, String message) {
        for (DownloadCompletedListener listener : listeners) {
            listener.onDownloadFailed(downloadInfo, e, message);
        }
    }

    @Override
    public void onCanceled(DownloadInfo downloadInfo) {
        for (DownloadCompletedListener listener : listeners) {
            listener.onCanceled(downloadInfo);
        }
    }

    @Override
    public void onInstalled(DownloadInfo downloadInfo, String packageName) {
        for (DownloadCompletedListener listener : listeners) {
            listener.onInstalled(downloadInfo, packageName);
        }
    }
}
