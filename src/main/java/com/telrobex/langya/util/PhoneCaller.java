/*
 * A process-wide phone dialer that asks for the CALL_PHONE permission before opening the dialer.
 * attach must be called before call, and the activity is held only weakly. call stores the number
 * and checks the permission. When it is granted, requestCallPermission runs the permission request
 * and dials on success. When it is not, a MessagePanel explains the need, and its confirm button
 * either asks again or opens the app's system settings. The choice depends on a denial timestamp
 * kept under "phone_permission" in the "app_info" preferences.
 */
package com.telrobex.langya.util;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrobex.langya.common.dialog.MessagePanel;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.permissions.PermissionRequester;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class PhoneCaller {
    /**
     * 当前拨打号码
     */
    private String phoneNumber;
    /**
     * A weak reference, so the singleton does not keep a finished Activity alive. call bails out
     * once it has been cleared.
     */
    private WeakReference<BaseActivity> activityRef;
    /**
     * 权限申请对话框
     */
    private MessagePanel permissionPanel;

    /**
     * The holder class creates the instance on the first getInstance call, using JVM class
     * initialization.
     */
    public static PhoneCaller getInstance() {
        return PhoneCaller.SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final PhoneCaller INSTANCE = new PhoneCaller();
    }

    /**
     * Returns this so that attach(activity).call(number) can be chained.
     */
    public PhoneCaller attach(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        return this;
    }

    /**
     * 打电话
     *
     * @param phoneNumber 电话号码
     */
    public void call(String phoneNumber) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // An unattached caller, a collected activity or an empty number returns silently. The
        // instrumentation exit still runs on this path.
        if (activityRef == null || activityRef.get() == null || TextUtils.isEmpty(phoneNumber)) {
            NBSRunnableInstrumentation.sufRunMethod(this);
            return;
        }
        // Stored on the shared instance because dialPhone runs later, after the asynchronous
        // permission result, and reads it from here.
        this.phoneNumber = phoneNumber;
        // Even when the permission is already held, dialing goes through requestCallPermission,
        // which dials once the request emits true.
        if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            // 有拨打电话权限直接拨打电话
            requestCallPermission();
        } else {
            // 无权限弹对话框提示请求权限
            if ((permissionPanel != null) && permissionPanel.isShowing()) {
                // Skips creating a second panel while one is already on screen.
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            permissionPanel = createPermissionPanel();
            if (!permissionPanel.isShowing())
                permissionPanel.show();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * 创建权限对话框
     *
     * @return 对话框实例
     */
    private MessagePanel createPermissionPanel() {
        // The confirm button chooses by the stored denial time. A value of 0 (never denied) or a
        // denial more than 48 hours old triggers a new request; anything newer opens the app
        // details settings page.
        return new MessagePanel(activityRef.get()).setMessage(R.string.user_profile_phone_permission)
                .setSureListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // 拨打电话授权（首次弹窗点击确定按钮，发起授权回调）
                        // 获取本地授权
                        SharedPreferences sp = activityRef.get().getSharedPreferences("app_info", activityRef.get().MODE_PRIVATE);
                        // Written by requestCallPermission on denial. It shares the "app_info"
                        // file with SpUtils, so SpUtils.getLong reads the same value.
                        Long oldTime = sp.getLong("phone_permission", 0L);
                        // 第一次（拨打电话权限授权）
                        if (oldTime == 0L) {
                            // For example, a denial 10 hours ago is under 60*60*1000*48 =
                            // 172,800,000 ms, so the settings branch runs instead of another
                            // request. The trailing L keeps the product a long.
                            requestCallPermission();
                        }
                        // 权限禁止-弹窗提示
                        else if (System.currentTimeMillis() - oldTime > 60 * 60 * 1000 * 48L) {
                            // 超过48小时重新弹框申请权限
                            requestCallPermission();
                        } else {
                            // 引导到系统设置界面进行授权
                            try {
                                // Failures to open the settings page are swallowed, so the tap
                                // then has no visible effect.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + activityRef.get().getPackageName()));
                                activityRef.get().startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * 打电话（打开系统拨号面板）
     */
    private void dialPhone() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        activityRef.get().startActivity(intent);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * 申请拨打电话权限
     */
    private void requestCallPermission() {
        final SharedPreferences sp = activityRef.get().getSharedPreferences("app_info", activityRef.get().MODE_PRIVATE);
        // The request emits a Boolean. Any error is turned into false by onErrorResumeNext, so a
        // failed request counts as a denial.
        new PermissionRequester(activityRef.get())
                .request(Manifest.permission.CALL_PHONE)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                    @Override
                    public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                        return Observable.just(false);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean flag) throws Exception {
                        // A denial records the current time, which drives the 48-hour rule in the
                        // panel. A grant goes straight to the dialer.
                        if (!flag) {
                            // 拨打电话授权（申请权限被拒绝，记录时间）
                            sp.edit().putLong("phone_permission", System.currentTimeMillis()).apply();
                            return;
                        }
                        dialPhone();
                    }
                });
    }
}
