/*
 * Contract for battery-related trackers that EventManager resets, updates and flushes by key.
 */
package com.networkbench.agent.impl.coulometry.wakelock;

public interface CoulometryEvent {
   void reset();

   void update();

   void onFlush(boolean reset);
}
