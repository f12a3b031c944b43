/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the chart's description text.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
