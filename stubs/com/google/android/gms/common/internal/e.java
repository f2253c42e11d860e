package com.google.android.gms.common.internal;

/**
 * Plain stand-in for Google Play services' precondition helper: a(Object) checks for null.
 */
public class e {
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
