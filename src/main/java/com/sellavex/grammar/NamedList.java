/*
 * Pairs a name with a raw ArrayList; getItems hands back the very list given to the constructor,
 * not a copy.
 */
package com.sellavex.grammar;

import java.util.ArrayList;

public class NamedList {
    private String name;
    private ArrayList items;

    public NamedList(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public ArrayList getItems() {
        return items;
    }
}
