// Stand-in for the second ad network SDK's ad description (com.qq.e.comm.pi.AdData): the ad's
// pattern (2 is a video ad) and its texts.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();

    String getTitle();

    String getDesc();
}
