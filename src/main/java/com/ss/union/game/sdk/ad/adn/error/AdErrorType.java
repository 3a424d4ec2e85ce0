/*
 * Enumerates client-bidding ad failures, each pairing a numeric code from 40000 to 40004 with a
 * log message held in public fields.
 */
package com.ss.union.game.sdk.ad.adn.error;

/**
 * 客户端竞价广告错误码
 */
public enum AdErrorType {
    LOAD_ERROR(40000, "LGClientBidding "),

    AD_ERROR(40001, "LGClientBidding ad error"),

    VIDEO_ERROR(40002, "LGClientBidding video error"),

    RENDER_FAIL(40003, "LGClientBidding render fail"),

    SHOW_ERROR(40004,"LGClientBidding video error");

    public int code;
    public String message;

    AdErrorType(int code,String message){
        this.code = code;
        this.message = message;
    }
}
