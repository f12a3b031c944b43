/*
 * Callback contract that reports the classes it handles and receives the activity, plot and
 * throwable when a plot fails.
 */
package app.callbacks;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.base.BaseActivity;

public interface PlotErrorHandler {
  Class[] getHandledClasses();
  void onPlotError(BaseActivity activity, Plot plot, Throwable throwable);
}
