/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the left, top, right and bottom of each bar of a data set, in values.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {

    public final float[] buffer;
    private float phaseY = 1f;
    private float barWidth = 1f;
    private boolean inverted;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    /**
     * phaseX is ignored in this stub, unlike the library, where it limits how many entries feed
     * writes into the buffer.
     */
    public void setPhases(float phaseX, float phaseY) {
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void feed(IBarDataSet data) {
        int count = Math.min(data.getEntryCount(), buffer.length / 4);
        for (int i = 0; i < count; i++) {
            float x = data.getEntryForIndex(i).getX();
            float y = data.getEntryForIndex(i).getY() * phaseY;
            buffer[i * 4] = x - barWidth / 2f;
            buffer[i * 4 + 1] = inverted ? 0f : y;
            buffer[i * 4 + 2] = x + barWidth / 2f;
            buffer[i * 4 + 3] = inverted ? y : 0f;
        }
    }

    public int size() {
        return buffer.length;
    }
}
