// Stand-in for Google's mobile ads banner view: it loads nothing and prints what it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        System.out.println("Ads: banner loadAd " + request);
    }
}
