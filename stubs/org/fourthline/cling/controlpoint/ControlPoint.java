package org.fourthline.cling.controlpoint;

/**
 * Stand-in for Cling's ControlPoint (Cling is served by no registry).
 */
public interface ControlPoint {

    void search();
}
