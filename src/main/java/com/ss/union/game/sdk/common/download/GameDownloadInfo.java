package com.ss.union.game.sdk.common.download;

/**
 * The state of one game download; status 4 means it is running.
 */
public class GameDownloadInfo {
    /**
     * Copied once by getDownloadInfo. Later status changes are not reflected here.
     */
    public int status;
}
