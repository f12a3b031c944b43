package com.obrerix.ikvstockchart.drawing;

/**
 * The time chart's volume pane.
 */
public class q_2 extends VolumeBars {
}
