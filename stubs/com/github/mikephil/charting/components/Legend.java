/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay, which no registry serves):
 * the chart's legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
