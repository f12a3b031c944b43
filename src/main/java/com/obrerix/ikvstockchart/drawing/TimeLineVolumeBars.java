package com.obrerix.ikvstockchart.drawing;

/**
 * The time chart's volume pane.
 */
public class TimeLineVolumeBars extends VolumeBars {
}
