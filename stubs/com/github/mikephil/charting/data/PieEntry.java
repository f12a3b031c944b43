/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * one slice's value, with no label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public String getLabel() {
        return null;
    }
}
