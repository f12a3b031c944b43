/*
 * Screen that lists DLNA renderers and lets the user pick one for casting. It reads the shared
 * ProjectionCondition from the extended configuration, starts UPnP discovery with it and keeps the
 * list in step with deviceList events. Tapping a device connects the condition to it, returns
 * RESULT_OK and closes, which bindPlayer waits for to start playback. If no condition is bound,
 * the list stays empty and taps do nothing.
 */
package com.telrobex.media.pelvador.projection;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.telrobex.media.pelvador.projection.model.DeviceDescriptor;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelvador.business_support.dlna.DeviceDisplay;

/**
 * 选择设备页
 */
@NBSInstrumented
public class SelectActivity extends BaseActivity {

  protected Toolbar toolbar;
  protected ContainerLayout container;
  protected ListView listView;

  protected ArrayAdapter<DeviceDisplay> adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    NBSAppInstrumentation.activityCreateBeginIns(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.media_projection_activity_select);

    toolbar = findViewById(R.id.viewTool);

    setupActionBarWithTool(toolbar);

    container = findViewById(R.id.viewContainer);
    // Each row uses the device item layout, with the item's text shown in the textDevice view.
    adapter = new ArrayAdapter<>(this, R.layout.media_projection_item_device, R.id.textDevice);

    LayoutInflater inflater = LayoutInflater.from(this);

    listView = findViewById(R.id.viewList);
    // Header and footer rows shift list positions and have no DeviceDisplay, so clicks on them
    // fail the instanceof check below.
    listView.addHeaderView(inflater.inflate(R.layout.media_projection_item_devices, null));
    listView.addFooterView(inflater.inflate(R.layout.media_projection_item_guide, null));
    listView.setAdapter(adapter);

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position);
        // The condition is read at click time, so a cleared condition ignores the tap and the
        // screen stays open.
        ProjectionCondition condition = PelvaDorExtManager.getExtConfigurations().getProjectionCondition();
        Object item = adapterView.getItemAtPosition(position);
        if (condition != null && item instanceof DeviceDisplay) {
          condition.connectDevice((DeviceDisplay) item);
          // RESULT_OK is what bindPlayer checks before calling play.
          setResult(RESULT_OK);
          finish();
        }
        // Tracking runs for every click, whether or not a device was connected.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        NBSActionInstrumentation.onItemClickExit();
      }
    });

    ProjectionCondition condition = PelvaDorExtManager.getExtConfigurations().getProjectionCondition();
    if (condition != null) {
      // Starts the service observer and discovery with this screen as owner, so both stop when it
      // is destroyed.
      condition.observeUpnpService(this);
      condition.deviceList.observe(this, deviceObserver);
    }

    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * Keeps at most one entry per device: an equal entry is removed first, then added back only for
   * add events. For example, device A announced twice leaves one row; a removal event for A leaves
   * none, and removing a device not listed changes nothing.
   */
  protected Observer<DeviceDescriptor> deviceObserver = new Observer<DeviceDescriptor>() {
    @Override
    public void onChanged(DeviceDescriptor descriptor) {
      // Null or empty descriptors are ignored.
      if (descriptor == null || descriptor.isEmpty()) {
        return;
      }

      // Guards events that could arrive before the adapter is built in onCreate.
      if (adapter == null) {
        return;
      }
      // Matching relies on DeviceDisplay equality, as the entry removed is a new object.
      DeviceDisplay deviceDisplay = new DeviceDisplay(descriptor.source);

      if (adapter.getPosition(deviceDisplay) >= 0) {
        adapter.remove(deviceDisplay);
      }

      if (!descriptor.isAdd()) {
        return;
      }

      adapter.add(deviceDisplay);
    }
  };

  /**
   * This and the lifecycle overrides below only wrap the superclass calls with monitoring hooks;
   * their behavior is the superclass's.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    NBSGestureInstrument.dispatchTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode);
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this);
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this);
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  public void onStart() {
    NBSAppInstrumentation.activityStartBeginIns(this);
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  public void onStop() {
    NBSAppInstrumentation.activityStop(this);
    super.onStop();
  }

}
