// Stand-in for the download SDK's download controller type
// (com.ss.android.download.api.download.DownloadController); the SDK only passes it along.
package com.ss.android.download.api.download;

public interface DownloadController {
}
