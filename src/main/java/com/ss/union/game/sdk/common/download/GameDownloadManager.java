package com.ss.union.game.sdk.common.download;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ss.android.download.api.Downloader;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.extend.DownloadCompletedListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Game package downloads (used by the diversion screens), through the download SDK when the game
 * ships it. Its events reach the listeners registered with DownloadManager.
 */
public class GameDownloadManager {
    /**
     * Named as a string so the check works without linking the class.
     */
    private static final String DOWNLOADER_CLASS = "com.ss.android.download.api.Downloader";

    private static Application application;

    public static void init(Application app) {
        // Stored before the check, so download can fall back to it even without the download SDK.
        application = app;
        if (hasDownloadComponent()) {
            Downloader.getInstance().init(app);
            // Registering the shared DownloadManager is what lets listeners passed to bind receive
            // events.
            Downloader.getInstance().addCompletedListener(DownloadManager.getInstance());
        }
    }

    public static boolean hasDownloadComponent() {
        try {
            Class.forName(DOWNLOADER_CLASS);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * null when this URL was never downloaded.
     */
    public static GameDownloadInfo getDownloadInfo(String url) {
        // This call needs the download SDK present; check hasDownloadComponent first. The status
        // is copied unchanged.
        DownloadInfo info = Downloader.getInstance().getDownloadInfo(url);
        if (info == null) {
            return null;
        }
        GameDownloadInfo gameDownloadInfo = new GameDownloadInfo();
        gameDownloadInfo.status = info.getStatus();
        return gameDownloadInfo;
    }

    /**
     * Binds the download id to the URL and the game it brings; a listener given here also gets
     * the download events.
     */
    public static void bind(Activity activity, long id, String url, String packageName, String appName,
                            String iconUrl, DownloadCompletedListener listener) {
        Downloader.getInstance().bind(id, new DownloadModel(url, packageName, appName));
        if (listener != null) {
            // The listener stays registered until it is unregistered on DownloadManager. Binding
            // it again adds nothing.
            DownloadManager.getInstance().registerDownloadCompletedListener(listener);
        }
    }

    public static void setAutoInstall(Activity activity, boolean autoInstall) {
        Downloader.getInstance().setAutoInstall(autoInstall);
    }

    /**
     * An installed game is opened; otherwise the bound download starts.
     */
    public static void download(Activity activity, long id, long adId, long extValue, long expectedSize,
                                String logExtra, String packageName) {
        // With a null activity the Application from init is used, so init must have run.
        Context context = activity != null ? activity : application;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch);
            return;
        }
        Downloader.getInstance().start(id);
    }
}
