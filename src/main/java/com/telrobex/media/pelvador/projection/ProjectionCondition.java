/*
 * Casts media to DLNA renderers on the local network. The constructor binds the UPnP service; once
 * connected, observeUpnpService adds the registry listener, reports known renderers and starts a
 * search, with each change sent through deviceList. bindPlayer records the source and either opens
 * SelectActivity or reuses the chosen device. connectDevice then builds a DMCControl whose
 * callbacks become playbackState values. Playback commands are ignored until a DMCControl exists.
 * onCleared drops the device and unbinds the service.
 */
package com.telrobex.media.pelvador.projection;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.session.PlaybackState;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.media.MediaLog;
import com.telrobex.media.control.MediaSource;
import com.telrobex.media.pelvador.PelvadorSource;
import com.telrobex.media.pelvador.projection.model.DeviceDescriptor;
import com.telrobex.media.pelvador.projection.model.SourceDescriptor;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.pelvador.business_support.dlna.DMCControl;
import com.pelvador.business_support.dlna.DMCControlListener;
import com.pelvador.business_support.dlna.DeviceDisplay;

import java.util.Collection;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

import io.reactivex.functions.Consumer;

/**
 * 投影条件
 */
public class ProjectionCondition extends Condition implements ServiceConnection {

  /**
   * Created by connectDevice; play, stop and pause do nothing while it is null.
   */
  protected DMCControl dmcControl;
  /**
   * Chosen renderer; non-null means a device is selected, even if connecting failed.
   */
  protected DeviceDisplay deviceDisplay;
  // 设备侦听器
  protected DeviceRegistryListener registryListener = new DeviceRegistryListener();
  // 设备变化
  public final MutableLiveData<DeviceDescriptor> deviceList = new MutableLiveData<>();
  // 播放状态
  public final MutableLiveData<PlaybackState> playbackState = new MutableLiveData<>();
  // UPNP服务
  protected final MutableLiveData<AndroidUpnpService> upnpService = new MutableLiveData<>();
  // DMC事件侦听
  protected DMCControlListener dmcListener = new DMCControlListener() {
    @Override
    public void onStart() {
      MediaLog.logProjection("DMCControlListener onStart");
      playbackState.postValue(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build());
    }

    @Override
    public void onStop() {
      MediaLog.logProjection("DMCControlListener onStop");
      playbackState.postValue(new PlaybackState.Builder().setState(PlaybackState.STATE_STOPPED, 0L, 1f).build());
    }

    @Override
    public void onPause() {
      MediaLog.logProjection("DMCControlListener onPause");
      playbackState.postValue(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0L, 1f).build());
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
      MediaLog.logProjection("DMCControlListener onError:%s", errorMsg);
      playbackState.postValue(new PlaybackState.Builder().setState(PlaybackState.STATE_ERROR, 0L, 1f)
        .setErrorMessage(errorMsg).build());
    }

    @Override
    public void currentPosition(String curTIme, String duration) {
      MediaLog.logProjection("DMCControlListener currentPosition curTIme:%s duration:%s", curTIme, duration);
      playbackState.postValue(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build());
    }
  };

  /**
   * 源描述
   */
  protected SourceDescriptor selectedSource;

  public ProjectionCondition(@NonNull Application application) {
    super(application);
    // The binding is released in onCleared; the service arrives later through onServiceConnected.
    application.bindService(new Intent(application, AndroidUpnpServiceImpl.class), this, Context.BIND_AUTO_CREATE);
    playbackState.postValue(new PlaybackState.Builder().setState(PlaybackState.STATE_NONE, 0L, 1f).build());
  }

  // 播放
  public void play() {
    if (dmcControl == null) {
      return;
    }
    dmcControl.play();
  }

  // 停止
  public void stop() {
    if (dmcControl == null) {
      return;
    }
    dmcControl.stop();
  }

  public void pause() {
    if (dmcControl == null) {
      return;
    }
    dmcControl.pause();
  }

  /**
   * 投屏至指定设备
   */
  public void connectDevice(DeviceDisplay deviceDisplay) {
    // The device is stored before the checks, so it counts as selected even when no control is
    // built.
    this.deviceDisplay = deviceDisplay;

    if (selectedSource == null) {
      ToastUtils.show(getApplication(), R.string.mediaProjectionNotStarting);
      return;
    }

    AndroidUpnpService upnpService = this.upnpService.getValue();
    if (upnpService == null) {
      return;
    }

    // A new control is built on each call, so the same device can be reconnected with a new
    // source.
    dmcControl = new DMCControl(this.deviceDisplay, upnpService, selectedSource.originUrl, selectedSource.webinarInfo);
    dmcControl.setDMCControlListener(this.dmcListener);
  }

  public DeviceDisplay getDeviceDisplay() {
    return deviceDisplay;
  }

  /**
   * 绑定播放器
   *
   * @param activity 上下文
   * @param source   源
   * @param select   是否弹出选择界面
   */
  public void bindPlayer(BaseActivity activity, MediaSource source, boolean select) {
    SourceDescriptor descriptor = toSourceDescriptor(source);
    // A source that cannot be converted or is invalid shows a toast and leaves the previous source
    // and device unchanged.
    if (descriptor == null || descriptor.isInvalid()) {
      ToastUtils.show(getApplication(), R.string.mediaProjectionNotStarting);
      return;
    }

    MediaLog.logProjection("bindPlayer[%s]\noriginUrl:%s\nwebinarInfo:%s", !descriptor.equals(selectedSource), descriptor.originUrl, descriptor.webinarInfo);

    if (!descriptor.equals(selectedSource)) {
      selectedSource = descriptor;
    }

    MediaLog.logProjection("bindPlayer[select:%s] deviceDisplay:%s", select, deviceDisplay != null);

    if (select) {
      // SelectActivity calls connectDevice and returns RESULT_OK on a pick; playback starts only
      // if both hold. Backing out gives a non-OK result, so nothing plays.
      ActivityResultRequester.launch(activity, new Intent(activity, SelectActivity.class), null).subscribe(new Consumer<RxResult>() {
        @Override
        public void accept(RxResult rxResult) throws Exception {
          MediaLog.logProjection("oNext connect:%s rxResult:%s", isDeviceSelected(), rxResult.isOK);
          if (isDeviceSelected() && rxResult.isOK) {
            play();
          }
        }
      });
      return;
    }

    // Without the picker, the last chosen device is reconnected with the current source and played
    // at once.
    if (!isDeviceSelected()) {
      return;
    }

    connectDevice(deviceDisplay);
    play();
  }

  /**
   * 转换
   */
  public SourceDescriptor toSourceDescriptor(MediaSource source) {
    // Only PelvadorSource can be cast; other source types, or null, return null, which callers treat
    // as "cannot cast".
    if (source == null || !(source instanceof PelvadorSource)) {
      return null;
    }
    PelvadorSource.SourceInfo sourceInfo = ((PelvadorSource) source).getSourceInfo();
    return new SourceDescriptor(sourceInfo.getWebinarInfo(), sourceInfo.getOriginUrl());
  }

  /**
   * A match needs both the UPnP namespace and the MediaRenderer type; the version is not checked.
   */
  protected boolean isMediaRenderer(DeviceType type) {
    if (type == null) {
      return false;
    }
    return TextUtils.equals("schemas-upnp-org", type.getNamespace()) && TextUtils.equals("MediaRenderer", type.getType());
  }

  protected boolean isDeviceSelected() {
    return deviceDisplay != null;
  }

  @Override
  protected void onCleared() {
    MediaLog.logProjection("onCleared");
    // The device is dropped first, so isDeviceSelected is false from here on.
    deviceDisplay = null;
    AndroidUpnpService upnpService = this.upnpService.getValue();
    try {
      // The binding made in the constructor is always released. The exception is swallowed so that clearing
      // always continues.
      getApplication().unbindService(this);
    } catch (Exception e) {
    }
    if (upnpService != null) {
      // Only possible if the service was delivered; the listener is removed before the value is
      // cleared.
      upnpService.getRegistry().removeListener(registryListener);
      this.upnpService.setValue(null);
    }
    super.onCleared();
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    // The binder from AndroidUpnpServiceImpl is cast to AndroidUpnpService; postValue delivers it
    // on the main thread.
    this.upnpService.postValue((AndroidUpnpService) iBinder);
  }

  @Override
  public void onServiceDisconnected(ComponentName componentName) {
    this.upnpService.postValue(null);
  }

  protected void observeUpnpService(LifecycleOwner owner) {
    // Removing earlier observers of this owner first keeps the registry callback from being added
    // twice for one screen.
    upnpService.removeObservers(owner);
    upnpService.observe(owner, new Observer<AndroidUpnpService>() {
      @Override
      public void onChanged(AndroidUpnpService androidUpnpService) {
        if (androidUpnpService == null) {
          return;
        }
        Registry registry = androidUpnpService.getRegistry();
        if (registry != null) {
          registry.addListener(registryListener);
          // Devices that are already known are sent one by one. setValue is used on the main thread
          // because postValue keeps only the latest pending value, so posts made in a burst can collapse.
          Collection<Device> devices = registry.getDevices(new UDADeviceType("MediaRenderer"));
          if (devices != null && !devices.isEmpty()) {
            for (Device device : devices) {
              deviceList.setValue(new DeviceDescriptor(device, true));
            }
          }
        }
        // Search runs even without a registry; renderers it finds reach deviceList through
        // registryListener.
        androidUpnpService.getControlPoint().search();
      }
    });
  }

  /**
   * postValue lets these callbacks run on any thread.
   */
  protected class DeviceRegistryListener extends DefaultRegistryListener {

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
      if (remoteDevice == null) {
        return;
      }
      if (isMediaRenderer(remoteDevice.getType())) {
        deviceList.postValue(new DeviceDescriptor(remoteDevice, true));
      }
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
      // Removals are sent for every device type; the list removes only entries it holds.
      deviceList.postValue(new DeviceDescriptor(device, false));
    }
  }

}
