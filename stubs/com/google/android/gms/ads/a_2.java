package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's ad listener under its short name; the stand-in ads never call
 * it.
 */
public class a_2 {
    public void c() {
    }
}
