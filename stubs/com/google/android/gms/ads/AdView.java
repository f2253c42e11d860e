package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the ads SDK's banner view: an empty view that loads and shows nothing.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads and shows nothing, unlike the SDK's banner, which requests an ad and shows it.
     */
    public void loadAd(AdRequest request) {
    }
}
