package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ads SDK's interstitial ad under its short name: a(String) sets the unit
 * id, a(a_2) the listener and a(d_2) loads, which loads nothing; a() says whether an ad is loaded,
 * never, and b() would show it.
 */
public class j {

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
    }

    public void a(d_2 request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
