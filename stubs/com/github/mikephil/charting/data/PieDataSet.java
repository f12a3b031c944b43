/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the slices of a pie, with where and how their values are written.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private float sliceSpace;
    private float selectionShift = 18f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Space between slices, in dp. */
    public void setSliceSpace(float space) {
        // Kept as given here; the library clamps it to between 0 and 20 dp and stores it in
        // pixels, so getSliceSpace returns pixels there.
        sliceSpace = space;
    }

    @Override
    public float getSliceSpace() {
        return sliceSpace;
    }

    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    @Override
    public ValuePosition getXValuePosition() {
        // This getter and the fixed value-line getters below give the library's defaults, which
        // the library lets setters change.
        return ValuePosition.INSIDE_SLICE;
    }

    @Override
    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    @Override
    public int getValueLineColor() {
        return Color.BLACK;
    }

    @Override
    public float getValueLineWidth() {
        return 1f;
    }

    @Override
    public float getValueLinePart1OffsetPercentage() {
        return 75f;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    @Override
    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    @Override
    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    @Override
    public boolean isValueLineVariableLength() {
        return true;
    }
}
