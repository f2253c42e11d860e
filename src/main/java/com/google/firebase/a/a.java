/*
 * Wraps a single client object, kept in a final field from construction.
 */
package com.google.firebase.a;

import com.google.android.gms.b.ie;
import com.google.android.gms.common.internal.e;

public final class a
{
    private final ie a;

    public a(final ie client) {
        e.a(client);
        this.a = client;
    }
}
