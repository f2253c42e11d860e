package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's ad request under its short name; it carries nothing.
 */
public class d_2 {
}
