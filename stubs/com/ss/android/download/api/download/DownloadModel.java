// Stand-in for the download SDK's download model (com.ss.android.download.api.download.DownloadModel):
// what a bound download fetches and which app package it brings.
package com.ss.android.download.api.download;

public class DownloadModel {
    private final String downloadUrl;
    private final String packageName;
    private final String name;

    public DownloadModel(String downloadUrl, String packageName, String name) {
        this.downloadUrl = downloadUrl;
        this.packageName = packageName;
        this.name = name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
