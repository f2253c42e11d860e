package com.google.android.gms.b;

/**
 * Plain stand-in for the client class of Google Play services that com.google.firebase.a.a holds.
 */
public class ie {
}
