/*
 * Lifecycle observer with an empty destroy hook; subclasses override onDestroy to react.
 */
package com.telrobex.media.pelvador.projection;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 监听器
 */
public class LifecycleListener implements LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {

  }

}
