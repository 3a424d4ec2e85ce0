// Stand-in for the downloader's record of one download
// (com.ss.android.socialbase.downloader.model.DownloadInfo): its url, package, file and status.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    public static final int STATUS_RUNNING = 4;
    public static final int STATUS_SUCCEEDED = 5;
    public static final int STATUS_FAILED = 6;
    public static final int STATUS_CANCELED = 7;

    private final String url;
    private final String packageName;
    private final String savePath;
    private volatile int status;

    public DownloadInfo(String url, String packageName, String savePath) {
        this.url = url;
        this.packageName = packageName;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
