/*
 * Drives the settings screen. ButterKnife binds the views in onCreate, a single onClick dispatches
 * every bound row by view id, and onResume refreshes the notification and resurfacing labels each
 * time the screen returns. Rows for notification and permission management send a user without a
 * valid token to the login screen, and sign-out and account cancellation are hidden for such
 * users. Cancellation runs through an activity-result launcher whose OK result closes this screen,
 * and the cancel panel's phone callback dials a number loaded from preferences. The lifecycle,
 * touch, key and click handlers call NBS instrumentation hooks around their work.
 */
package com.telrobex.langya.user.setting;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrobex.langya.common.dialog.MessagePanel;
import com.telrobex.langya.version.UpdateChecker;
import com.telrobex.langya.user.UserIntents;
import com.telrobex.langya.user.cancellation.IdentifyCancelActivity;
import com.telrobex.langya.user.cancellation.UserCancelPanel;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.util.PhoneCaller;
import com.telrobex.langya.util.SpUtils;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.utils.FileUtils;
import com.telrobex.push.PushManager;
import com.telrobex.web.Webs;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
@RouterUri(path = "/setting")
public class SettingActivity extends BaseActivity implements UserCancelPanel.PhoneSelectCallback {

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    @BindView(R.id.view_tool)
    Toolbar viewTool;

    @BindView(R.id.text_cache)
    TextView textCache;

    @BindView(R.id.btn_sign_out)
    Button btnSignOut;

    @BindView(R.id.cb_push)
    CheckBox cbPush;

    @BindView(R.id.layout_cancellation)
    RelativeLayout layoutCancel;

    @BindView(R.id.layout_message_notice_manage)
    RelativeLayout layoutMessageNoticeManage;

    @BindView(R.id.text_permission_manage)
    TextView textPermissionManage;

    @BindView(R.id.textResurfacing)
    TextView textResurfacing;

    @BindView(R.id.websiteRecordNumberView)
    View websiteRecordNumberView;

    private UserCancelPanel cancelPanel;

    /**
     * Registered in onCreate; it starts IdentifyCancelActivity and hands that activity's result to
     * onCancelResult.
     */
    private ActivityResultLauncher cancelLauncher;

    /**
     * True while a cache clean is running. It is set on the UI thread in clearCache and reset by
     * the delayed UI runnable, so taps made during a clean are ignored.
     */
    private boolean isCleaningCache;

    private boolean hasPendingState;

    /**
     * 获取缓存大小
     */
    private String getCacheLabel() {
        // Any exception from measuring the cache falls back to a zero label, so the screen still
        // opens when measuring fails.
        try {
            return "当前缓存" + FileUtils.getCacheSizeText(this);
        } catch (Exception e) {
            return "当前缓存0M";
        }
    }

    /**
     * 清理缓存
     */
    private void clearCache() {
        // The initial label carries the '当前缓存' prefix, so this test only matches the bare '0M'
        // written after a finished clean. A second tap then does nothing until the activity is
        // created again.
        if (isCleaningCache || TextUtils.equals(textCache.getText(), "0M")) {
            return;
        }
        isCleaningCache = true;
        // Shows the in-progress text before the background work starts.
        textCache.setText(R.string.cache_cleaning);
        // The cache directories are deleted off the main thread, and only the label update is
        // posted back to the UI.
        new Thread(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                FileUtils.clearCacheDirs(SettingActivity.this);
                final TextView textView = textCache;
                // If the views are already unbound, textCache is null and the worker ends without
                // posting anything, so isCleaningCache stays true.
                if (textView == null) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // postDelayed runs this on the UI thread after 1500 ms. For example, a clean that
                // takes 200 ms keeps the cleaning text visible for about 1.7 s in total.
                textView.postDelayed(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        textCache.setText("0M");
                        isCleaningCache = false;
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                }, 1500);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }).start();
    }

    private void onCancelResult(ActivityResult activityResult) {
        // Only RESULT_OK from the cancellation flow closes settings; any other result code leaves
        // this screen open.
        if (activityResult.getResultCode() == RESULT_OK) {
            finish();
        }
    }

    /**
     * The binding class wires every listed id to this method, and the case is chosen by
     * view.getId(). The tracking calls at the end run for every id, including sign-out before its
     * dialog is confirmed.
     */
    @OnClick({
            R.id.btn_sign_out,
            R.id.layout_about, R.id.layout_cache,
            R.id.cb_push, R.id.layout_cancellation,
            R.id.layout_disclaimer, R.id.layout_permit,
            R.id.layout_privacy, R.id.layout_permission_manage,
            R.id.layoutResurfacing, R.id.layout_message_notice_manage
    })
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        switch (view.getId()) {
            case R.id.layout_message_notice_manage:
                // Without a valid token the user is sent to the login screen instead, and the
                // permission branch below follows the same rule.
                if (LocalUser.getInstance().isTokenValid()) {
                    startActivity(new Intent(getActivity(), NotificationManagerActivity.class));
                } else {
                    startActivity(new Intent(this, UserIntents.getLoginActivityClass()));
                }
                break;
            case R.id.layout_permission_manage:
                if (LocalUser.getInstance().isTokenValid()) {
                    try {
                        // Opens this app's system detail page. If no activity handles it,
                        // startActivity throws ActivityNotFoundException and the general
                        // application list is opened instead.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(this, UserIntents.getLoginActivityClass()));
                }
                break;
            case R.id.layout_disclaimer:
                // The static pages are resolved against the web base URL and opened through the
                // router.
                Router.openUrl(this, Webs.concatBaseUrl("/html/xggj/mzsm.html"));
                break;

            case R.id.layout_about:
                Router.openUrl(this, Webs.concatUrl(6, "/about"));
                break;
            case R.id.layout_cache:
                clearCache();
                break;
            case R.id.layout_cancellation:
                // Goes through the launcher so that the result reaches onCancelResult.
                cancelLauncher.launch(new Intent(this, IdentifyCancelActivity.class));
                break;
            case R.id.layout_permit:
                Router.openUrl(this, Webs.concatBaseUrl("/html/xggj/syxy.html"));
                break;
            case R.id.layout_privacy:
                Router.openUrl(this, Webs.concatBaseUrl("/html/xggj/yszc.html"));
                break;
            case R.id.cb_push:
                // By the time the click fires the checkbox has already toggled, so isChecked is
                // the new state. That state is applied to push and stored under 'jpush', which
                // onCreate reads back with a default of true.
                boolean checked = cbPush.isChecked();
                PushManager.getInstance().setPushEnabled(checked);
                SpUtils.putBoolean(this, "jpush", checked);
                break;
            case R.id.layoutResurfacing:
                startActivity(new Intent(getActivity(), ResurfacingActivity.class));
                break;
            case R.id.btn_sign_out:
                // Logout and finish run only from the panel's sure listener, so opening the panel
                // alone changes nothing.
                MessagePanel panel = new MessagePanel(this);
                panel.setMessage(R.string.user_profile_logout_sure).setDialogTitle(getString(R.string.user_profile_logout_title)).setSureListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        LocalUser.getInstance().logout();
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).show();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);

        // The layout must be set before ButterKnife.bind, because bind looks up every required
        // view and throws if one is absent.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        setSupportActionBar(viewTool);
        // Hides the default title; the toolbar's navigation icon is wired below to finish the
        // screen.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The panel must exist before loadCustomerPhone, which passes it the stored number. This
        // activity receives the panel's phone selection through onPhoneSelected.
        cancelPanel = new UserCancelPanel(this);
        cancelPanel.setCallback(this);

        viewTool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The label is computed only here; clearCache later replaces it with '0M'.
        textCache.setText(getCacheLabel());

        // Logged-out users cannot sign out or cancel an account, so both entries are hidden. The
        // login state is checked only at creation.
        if (!LocalUser.getInstance().isTokenValid()) {
            btnSignOut.setVisibility(View.GONE);
            layoutCancel.setVisibility(View.GONE);
        }

        // Push counts as enabled when the 'jpush' flag was never stored.
        cbPush.setChecked(SpUtils.getBoolean(this, "jpush", true));
        // Activity-result launchers must be registered before the activity is started, which is
        // why this happens in onCreate and not at click time.
        cancelLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResult -> {
            onCancelResult(activityResult);
        });
        loadCustomerPhone();
        // This view is not in the onClick list and gets its listener here; a tap copies the user
        // identifier.
        websiteRecordNumberView.setOnClickListener(this::onRecordNumberClick);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Read again on each resume because the user may change the notification permission in
        // system settings and come back. When notifications are off, the message-notice entry is
        // hidden.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        textPermissionManage.setText(enabled ? "通知已开启" : "通知未开启");
        layoutMessageNoticeManage.setVisibility(enabled ? View.VISIBLE : View.GONE);

        // Chooses the resurfacing label from the current night state, refreshed on every resume.
        textResurfacing.setText(getString(isNight() ? R.string.user_setting_resurfacing_black : R.string.user_setting_resurfacing_white));
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @SensorsDataInstrumented
    private void onRecordNumberClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        copyDeviceInfo();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void loadCustomerPhone() {
        // A missing "customer_phone" value yields "", which the panel receives as-is.
        SharedPreferences preferences = getActivity().getSharedPreferences("application_configurations", Context.MODE_PRIVATE);
        String phoneNumber = preferences.getString("customer_phone", "");
        cancelPanel.setPhoneNumber(phoneNumber);
    }

    //检测升级
    public void checkUpdate() {
        UpdateChecker.getInstance().checkUpdate(this, true);
    }

    protected void copyDeviceInfo() {
        try {
            String identifier = LocalUser.getInstance().getUserIdentifier();
            // An empty identifier leaves the clipboard untouched and shows no toast.
            if (TextUtils.isEmpty(identifier)) {
                return;
            }
            ClipboardManager cbm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip carries the identifier as plain text under the label 'TY'.
            ClipData clip = ClipData.newPlainText("TY", identifier);
            cbm.setPrimaryClip(clip);
            ToastUtils.show(getActivity(), getResources().getString(R.string.user_device_copy_text));
        } catch (Exception ex) {
            // Any failure while copying is only logged, so the tap never crashes the screen.
            ex.printStackTrace();
        }
    }

    @Override
    public void onPhoneSelected(String phone) {
        // The call is deferred 300 ms on the root view's handler, so it runs on the UI thread
        // after this callback has returned.
        layoutRoot.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // PhoneCaller is attached to this activity before it dials the selected number.
                PhoneCaller.getInstance().attach(SettingActivity.this).call(phone);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 300);
    }

    @Override
    protected void onStart() {
        // This and the overrides below only wrap or precede the superclass call with NBS hooks;
        // the super call itself is always made.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
