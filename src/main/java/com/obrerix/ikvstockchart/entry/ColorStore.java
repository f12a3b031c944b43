/*
 * Lets drawings read and write colours under string keys.
 */
package com.obrerix.ikvstockchart.entry;

/**
 * Colours kept by key, such as "MA1" or "BOLL-up", for the drawings that share one chart style.
 */
public interface ColorStore {

    int getColor(String key);

    void setColor(String key, int color);
}
