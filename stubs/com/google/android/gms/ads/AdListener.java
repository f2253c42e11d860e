package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's ad listener; the stand-in ads never call it. c() keeps the
 * short name of the one callback that the app overrides, since nothing shows which one it is.
 */
public class AdListener {
    public void c() {
    }
}
