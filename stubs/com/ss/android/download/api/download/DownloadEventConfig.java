// Stand-in for the download SDK's event config type
// (com.ss.android.download.api.download.DownloadEventConfig); the SDK only passes it along.
package com.ss.android.download.api.download;

public interface DownloadEventConfig {
}
