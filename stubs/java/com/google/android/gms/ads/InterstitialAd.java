// Stand-in for Google's mobile ads interstitial: it loads nothing and prints what it was given.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        System.out.println("Ads: interstitial " + adUnitId + " loadAd " + request);
    }
}
