/*
 * Extends the player manager with configuration that holds one shared ProjectionCondition.
 * bindCondition creates that condition on first use and clears it again when the binding activity
 * is destroyed. The other methods act on it only while it is set.
 */
package com.telrobex.media.pelvador.projection;

import android.app.Application;

import com.telrobex.media.MediaLog;
import com.telrobex.media.MediaContext;
import com.telrobex.media.control.MediaSource;
import com.telrobex.media.pelvador.PelvadorManager;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * vhall的扩展
 */
public class PelvaDorExtManager extends PelvadorManager {

  // 获取扩展配置
  public static ExtConfigurations getExtConfigurations() {
    // The configurations held by MediaContext must be an ExtConfigurations, or the cast throws
    // ClassCastException.
    return (ExtConfigurations) MediaContext.getInstance().getConfigurations();
  }

  public static abstract class ExtConfigurations extends BaseConfigurations {

    /**
     * Null until bindCondition runs, and again after clearCondition or the bound activity's
     * destruction.
     */
    protected ProjectionCondition projectionCondition;

    public ExtConfigurations(Application application) {
      super(application);
    }

    // 清除投屏生命周期控制类
    public void clearCondition() {
      this.projectionCondition = null;
    }

    // 获取投屏生命周期控制类
    public ProjectionCondition getProjectionCondition() {
      return projectionCondition;
    }

    /**
     * 绑定生命周期并绑定播放器
     */
    public ProjectionCondition bindCondition(BaseActivity activity, MediaSource source, boolean select) {
      if (projectionCondition == null) {
        // Scoped to the activity, so it lives as long as that activity's view models; the observer
        // drops the reference on destroy.
        projectionCondition = ArchitectureUtil.getActivityViewModel(activity, ProjectionCondition.class);
        activity.getLifecycle().addObserver(new LifecycleListener() {
          @Override
          public void onDestroy() {
            MediaLog.logProjection("onDestroy");
            projectionCondition = null;
          }
        });
      }
      // Runs on every call, so a later call with a new source rebinds the existing condition.
      projectionCondition.bindPlayer(activity, source, select);
      return projectionCondition;
    }

    /**
     * 控制播放
     * true 表示stop
     * false 表示pause
     */
    public void controlPlayback(boolean pauseOrPlay) {
      if (null == projectionCondition){
        return;
      }

      // false pauses and true stops the remote playback.
      if (!pauseOrPlay){
        projectionCondition.pause();
      } else {
        projectionCondition.stop();
      }
    }

  }

}
