/*
 * Maps each supported ad network to an id, a short name and an adapter class that is loaded by
 * reflection when the enum is initialised. Each constant is itself an AdFactory that forwards
 * every create and init call to the loaded adapter. If loading failed, the create methods return
 * null and init does nothing. findById turns a numeric id back into a constant.
 */
package com.ss.union.game.sdk.ad.adn.error;

import android.content.Context;

import com.ss.union.game.sdk.ad.adn.rit.AdnConfig;
import com.ss.union.game.sdk.ad.bidding.adapter.AdFactory;
import com.ss.union.game.sdk.ad.bidding.adapter.BannerAd;
import com.ss.union.game.sdk.ad.bidding.adapter.FullScreenAd;
import com.ss.union.game.sdk.ad.bidding.adapter.InterstitialAd;
import com.ss.union.game.sdk.ad.bidding.adapter.NativeExpressAd;
import com.ss.union.game.sdk.ad.bidding.adapter.RewardAd;
import com.ss.union.game.sdk.ad.client_bidding.util.CBLogger;

public enum AdNetworkType implements AdFactory {
    YLH(2, "ylh", "com.ss.union.game.sdk.ad.ylh.YLHAdNetwork"),
    KS(5, "ks", "com.ss.union.game.sdk.ad.ks.KSAdNetwork");

    public final int adnId;
    public final String adnName;
    private final AdFactory adapter;

    AdNetworkType(int adnId, String adnName, String adapterClass) {
        this.adnId = adnId;
        this.adnName = adnName;
        // Runs once per constant during enum class initialisation; a missing or failing adapter
        // class leaves adapter null instead of throwing.
        this.adapter = loadAdapter(adapterClass);
    }

    /**
     * 根据 adn id 查找广告平台实例
     *
     * @param id id
     * @return AdNetworkType
     * @throws Exception 抛出异常 如果没有找到指定的 id
     */
    public static AdNetworkType findById(int id) throws Exception {
        // Compares the id against each constant in turn, so id 5 yields KS, while an id with no
        // match, such as 3, ends in a checked Exception.
        if (YLH.adnId == id) {
            return YLH;
        } else if (KS.adnId == id) {
            return KS;
        }

        throw new Exception("Not find ADN type " + id);
    }

    @Override
    public BannerAd createBannerAd() {
        // Returns null when the adapter class could not be loaded, so callers must handle a null
        // banner; the other create methods follow the same rule.
        if (adapter != null) {
            return adapter.createBannerAd();
        }

        return null;
    }

    @Override
    public FullScreenAd createFullScreenAd() {
        if (adapter != null) {
            return adapter.createFullScreenAd();
        }

        return null;
    }

    @Override
    public InterstitialAd createInterstitialAd() {
        if (adapter != null) {
            return adapter.createInterstitialAd();
        }

        return null;
    }

    @Override
    public NativeExpressAd createNativeExpressAd() {
        if (adapter != null) {
            return adapter.createNativeExpressAd();
        }

        return null;
    }

    @Override
    public RewardAd createRewardAd() {
        if (adapter != null) {
            return adapter.createRewardAd();
        }

        return null;
    }

    @Override
    public void init(Context context, AdnConfig adnConfig) {
        // Skipped silently without an adapter, so a network whose class could not be loaded is
        // never initialised.
        if (adapter != null) {
            adapter.init(context, adnConfig);
        }
    }

    @Override
    public String toString() {
        return "ADNType{" +
                "adnId=" + adnId +
                ", adnName='" + adnName + '\'' +
                '}';
    }

    private AdFactory loadAdapter(String adapterClass) {
        try {
            // Needs a public no-argument constructor and a class implementing AdFactory; catching
            // Throwable logs missing classes, linkage errors or a failed cast instead of aborting
            // enum initialisation.
            AdFactory adapter = (AdFactory) Class.forName(adapterClass).newInstance();
            CBLogger.log("CBAdnType", "find adn success", adapterClass);
            return adapter;
        } catch (Throwable e) {
            CBLogger.log("CBAdnType", "find adn fail", adapterClass, e);
        }

        return null;
    }
}
