package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's request builder under its short name: a() builds the request.
 */
public class f {
    public d_2 a() {
        return new d_2();
    }
}
