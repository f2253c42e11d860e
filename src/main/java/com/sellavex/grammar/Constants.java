/*
 * Final class with a public constructor and no members; it defines no values.
 */
package com.sellavex.grammar;

public final class Constants {

    public Constants() {
    }
}
