/*
 * Runs the app's launch screen. It decides whether the user can go straight to the main page;
 * otherwise it asks for privacy consent, obtains a device identifier, initializes app-wide
 * services and shows an optional splash ad before leaving. Control goes from onCreate or
 * onNewIntent into checkAndLaunch, then through showPrivacyPanelIfNeeded and initAppConfig. When
 * LaunchCondition publishes an identifier, deviceIdListener calls initializeServices, which
 * requests the ad. The ad classes in this package read the view fields, handler and skipCountdown
 * directly, and they end in openMainPage, which clears the handler and finishes the activity.
 */
package com.telrobex.langya.main.launcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.App;
import com.telrobex.langya.base.AppLogger;
import com.telrobex.langya.base.DeviceInfoProvider;
import com.telrobex.langya.common.CustomToast;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.langya.common.operation.society.umeng.ShareManager;
import com.telrobex.langya.main.MainActivity;
import com.telrobex.langya.main.SimpleActivity;
import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.main.model.WhiteHost;
import com.telrobex.langya.shortcut.ShortcutManager;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Logger2;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.platform.utils.DeviceUtils;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.platform.utils.StatusBarUtils;
import com.telrobex.push.PushManager;
import com.telrobex.statistics.HashUtils;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.statistics.Tracker;
import com.telrobex.stock.quote.QuoteUtils;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@NBSInstrumented
public class LaunchActivity extends BaseActivity {

    /**
     * Looked up in onCreate and toggled by the ad classes in this package; each is null until
     * those lookups run.
     */
    protected View rootLayout;
    protected View skipButton;
    protected View detailButton;
    protected View bottomBlankView;
    protected View footerView;
    protected TextView skipText;
    protected ImagerView adImage;

    /**
     * View model assigned in onCreate; it holds the device-id Plot and the persisted configured
     * marker, so it must be set before checkAndLaunch reads it.
     */
    protected LaunchCondition launchCondition;
    /**
     * Filled lazily by getPreferences, so code should read it through that method, since the field
     * stays null until first use.
     */
    protected SharedPreferences preferences;
    protected PrivacyPanel privacyPanel; //隐私政策弹窗

    /**
     * Uses the looper of the thread that builds the activity and is shared with the countdown and
     * jump runnables; openMainPage and onDestroy remove all its callbacks, which is how a pending
     * countdown is cancelled.
     */
    protected final Handler handler = new Handler(); //广告消息处理器
    /**
     * Seconds shown on the skip label; AdImageListener resets it to 5 and CountdownRunnable lowers
     * it by one per tick.
     */
    protected int skipCountdown = 5;

    protected final Runtime runtime = Runtime.getInstance();

    private final List<String> pages = new ArrayList<>();

    /**
     * Called when LaunchCondition publishes a device identifier; this is how a fetch started by
     * initAppConfig leads on to initializeServices.
     */
    private final Character<DeviceIdentifier> deviceIdListener = new Character<DeviceIdentifier>() {

        @Override
        public void onValueReceived(DeviceIdentifier d) {
            LogUtils.logDefault("----------update Configurations--------------- [%s] %s", d.type, d.value );
            initializeServices();
        }
    };

    /**
     * 生成会话id
     */
    private String generateSessionId(){
        // Stays empty if anything below throws, for example when the preset properties lack the
        // device id key, so callers may receive an empty session id.
        String sessionId ="";
        try {
            JSONObject presetProperties = SensorsDataAPI.sharedInstance().getPresetProperties();
            String deviceId ="";
            if (null !=presetProperties){
                deviceId =(String) presetProperties.get("$device_id");
            }
            // The hashed input changes once per second: device id, this class's name and the epoch
            // time in whole seconds, e.g. 1234567 ms contributes 1234.
            sessionId = HashUtils.hash((deviceId+getClass().getName()+System.currentTimeMillis()/1000L).getBytes());
        }catch (Exception e){
            e.printStackTrace();
        }
        return sessionId;
    }

    //是否满足进入主页的条件
    private boolean isReadyToLaunch() {
        LogUtils.logDefault( "isReady %s %s" ,getPreferences().getBoolean("privacy_agree", false),!launchCondition.needsConfig());
        // Requires both the stored consent flag and the configured marker; a fresh install has
        // neither, so it goes through consent and configuration first.
        return getPreferences().getBoolean("privacy_agree", false) && !launchCondition.needsConfig();
    }

    //初始化服务
    private void initializeServices() {

        LogUtils.logDefault("onConfigurations");

        //吐司
        ToastUtils.setHandler(CustomToast::showToast);

        //快捷方式
        ShortcutManager.setup(this);

        //加载广告
        requestAd();

        //加载hyBrid白名单
        loadWhiteList();

        //初始化推送
        PushManager.init(getApplicationContext(), false);

        //初始化数据统计
        DeviceInfoProvider provider = new DeviceInfoProvider();
        // Both trackers get the same provider, and both must be ready before reportLaunchEvent and
        // upload below use them.
        SensorsTracker.init(getApplicationContext(), provider);
        Tracker.getInstance().init(getApplicationContext(), provider);

        //初始化行情库
        QuoteUtils.initTimeZoneLabels(getApplicationContext());

        //设置日志
        Logger2.setSink(new AppLogger(false));

        //性能监控
        NBSAppAgent.setLicenseKey("YOUR_TINGYUN_LICENSE_KEY")
                .setRedirectHost("wkrt.tingyun.com")
                .start(getApplicationContext());
        LocalUser.getInstance().updateUserIdentifier();
        //保存启动成功判定
        launchCondition.markConfigured();

        //触发启动事件
        reportLaunchEvent();

        // Sends the tracking data queued so far, including the launch event recorded just above.
        Tracker.getInstance().upload();

        // Cleared only after reportLaunchEvent has read App.ready, so the reported launch_type
        // reflects the value it had on entry.
        App.ready = false;

        //绑定页面列
        bindPageTags();
    }

    //显示隐私政策
    private void showPrivacyPanelIfNeeded() {

        // The activation channel is written only when no value is stored, so later launches keep
        // the first recorded channel; commit writes synchronously before the flow continues.
        SharedPreferences preferences = getPreferences();

        //保存激活渠道, 慎用改代码
        String channel_active = preferences.getString("channel_active", null);

        if(TextUtils.isEmpty(channel_active)) {

            //激活渠道, 慎用改代码
            channel_active = DeviceUtils.getChannel(getApplicationContext());

            preferences.edit().putString("channel_active", channel_active).commit();
        }

        // When consent was already given, the panel is skipped and configuration continues
        // directly.
        if(preferences.getBoolean("privacy_agree", false)) {
            initAppConfig();
            return;
        }
        // Prevents a second panel when checkAndLaunch runs again, for example from onNewIntent,
        // while one is still showing.
        if(privacyPanel != null && privacyPanel.isShowing()) {
            return;
        }
        // Each panel outcome ends differently: simple mode opens SimpleActivity, dismissal
        // finishes and exits the process, and agreement stores the flag and then continues with
        // initAppConfig.
        PrivacyPanel.PrivacyCallback callback = new PrivacyPanel.PrivacyCallback() {

            @Override
            public void onSimpleMode() {
                startActivity(new Intent(getActivity(), SimpleActivity.class));
                finish();
            }

            @Override
            public void onDismissed() {
                finish();
                System.exit(0);
            }

            @Override
            public void onAgreed() {
                // Written synchronously so that isReadyToLaunch and openMainPage, which both read
                // this flag, see the consent.
                preferences.edit().putBoolean("privacy_agree", true).commit();
                initAppConfig();
            }
        };
        privacyPanel = new PrivacyPanel(this, callback);
        privacyPanel.show();
    }

    //检测并准备启动
    private void checkAndLaunch() {

        // A user who has consented and whose setup is done skips the consent, device-id and ad
        // steps entirely.
        if(isReadyToLaunch()) {
            openMainPage(null);
            return;
        }
        //监听deviceid变化
        launchCondition.deviceIdPlot.observeCharacter(this, deviceIdListener);
        showPrivacyPanelIfNeeded();
    }

    //上报应用启动事件
    private void reportLaunchEvent() {

        MMKV mmkv = MMKV.defaultMMKV();

        // Defaults to true when the key is absent, so only the run before the flag is written
        // reports a first launch.
        boolean isFirstLaunch = mmkv.decodeBool("app_isFirstLaunch", true);

        // launch_type is "0" when App.ready is true and "1" otherwise; the second event below
        // encodes it the same way.
        Tracker.getInstance().trackEvent("interactive_start_event",  //事件编码
                PropertyBuilder.newBuilder()
                .putString( "launch_type", (App.ready ? "0" : "1" )) //启动类型
                .putBoolean("if_first_launch", isFirstLaunch) //是否首次启动
                .getProperties().toString(), "interactive_start_application", "launch_page");

        // Cleared between the two events, but both use the local copy read above, so they carry
        // the same value.
        mmkv.encode("app_isFirstLaunch", false);
        long currentTimeMillis = System.currentTimeMillis();
        // One timestamp fills the first, last and report time fields, so all three are equal for
        // this event.
        SensorsTracker.trackWithProperties("interactive_start_application",  //事件编码
                PropertyBuilder.newBuilder()
                        .putString("page_code", "launch_page") //启动页编码
                        .putBoolean("behavior_metadata_if_first_launch", isFirstLaunch) //是否首次启动应用
                        .putString("behavior_metadata_launch_type", (!App.ready ? "1" : "0" )) //启动类型
                        .putString("event_first_report_time",currentTimeMillis+"") //事件首次上报时间
                        .putString("event_last_report_time",currentTimeMillis+"") //事件最后合并上报时间
                        .putString( "reportTime",currentTimeMillis+"") //上报时间：同event_first_report_time
                        .putString( "page_session_id", generateSessionId()) //页面会话id
                        .putString( "behavior_event_code","interactive_start_event") //行为事件编码
                        .putString( "behavior_type_code","interactive_start_application") // 	行为事件类型编码
                        .getProperties());
    }

    // 绑定采集页面列
    private void bindPageTags() {
        Logger2 logger = Logger2.create("启动页");
        for (int i = 0; i < pages.size(); i++) {
            logger.debug(pages.get(i));
        }
    }

    /**
     * 获取深度链接
     */
    protected Uri getDeepLinkUri(Intent intent) {

        // A push extra takes priority; its JSON must hold n_extras.deepLink. Malformed JSON or a
        // missing key throws, the exception is ignored, and the intent's data URI is returned
        // instead.
        String notifyMessage = intent.getStringExtra("JMessageExtra");

        if(!TextUtils.isEmpty(notifyMessage)) try {

            String notifyUri = new JSONObject(notifyMessage).getJSONObject("n_extras").getString("deepLink");

            return Uri.parse(notifyUri);

        }catch (Exception ignore) {}

        return intent.getData();
    }

    protected SharedPreferences getPreferences() {

        if(preferences == null) {
            preferences = getSharedPreferences("application_configurations", MODE_PRIVATE);
        }
        return preferences;
    }


    /**
     * 初始化app配置
     */
    protected void initAppConfig() {

        LogUtils.logDefault("------------initialConfigurations-------------- [%s] %s %s", launchCondition.needsConfig(), runtime.getCustomValue("D-Id-Type"), runtime.getCustomValue("D-Id"));

        // There are three outcomes: if already configured, go to the main page; if an identifier
        // is already in the Plot, run initializeServices now; otherwise start a fetch and let
        // deviceIdListener continue the flow when it completes.
        if(launchCondition.needsConfig()) {

            LogUtils.logDefault("launchCondition.hasConfig()= " + launchCondition.hasConfig());
            if(launchCondition.hasConfig()) {
                initializeServices();
                return;
            }
            launchCondition.fetchDeviceId();

            ShareManager shareManager = ShareManager.getOrCreateInstance();
            SharingManager.init(getApplicationContext(), shareManager, false);

        } else {
            openMainPage(null);
        }
    }

    // 请求广告图
    protected void requestAd() {

        LogUtils.logDefault("请求广告 开始");

        // A new Plot is created per call; SplashAdCallback either loads the ad image or opens the
        // main page.
        Plot<Jumper> adPlot = launchCondition.fetchSplashAd();
        adPlot.observeCharacter(this, new SplashAdCallback(this));
    }

    /**
     * 打开首页
     */
    protected void openMainPage(Uri uri) {

        // Stops any pending countdown or jump runnable, so this method's navigation is not
        // repeated by a later tick.
        handler.removeCallbacksAndMessages(null);

        // Without stored consent, the user is sent to SimpleActivity instead of the main page.
        if( !getPreferences().getBoolean("privacy_agree", false)){

            startActivity(new Intent(getActivity(), SimpleActivity.class));

        }else{

            if (uri == null) {
                uri = getDeepLinkUri(getIntent());
            }
            // A bare MainActivity start is used only when there is no deep link and the runtime
            // reports no activity created yet; otherwise the intent carries the URI, which may
            // still be null.
            if (uri == null && !runtime.hasCreatedActivity()) {
                startActivity(new Intent(this, MainActivity.class));
            }else {
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                intent.setData(uri);
                startActivity(intent);
            }
        }
        // Runs on every path, so the launch screen is closed whichever page was opened.
        finish();
    }
    // 加载hybrid加白名单
    protected void loadWhiteList() {

        // A missing or empty whiteList config does nothing; each entry's value is passed to
        // Router.notifyMessage.
        List<WhiteHost> whiteHostList =  runtime.getConfigValue("whiteList",new TypeToken<List<WhiteHost>>(){});
        if (whiteHostList!=null&&!whiteHostList.isEmpty()){
            for (WhiteHost whiteHost: whiteHostList){
                Router.notifyMessage(whiteHost.getValue());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparentWindow(getWindow(),true);
         setContentView(R.layout.app_launch_activity_launcher);

        // Must be assigned before checkAndLaunch below, which reads it immediately.
        launchCondition = ArchitectureUtil.getActivityViewModel(this, LaunchCondition.class);

        //引用
        rootLayout = findViewById(R.id.layoutRoot);
        skipText = (TextView) findViewById(R.id.textSkip);
        skipButton = findViewById(R.id.btnSkip);
        detailButton = findViewById(R.id.btnDetail);
        bottomBlankView = findViewById(R.id.bottomBlankView);
        footerView = findViewById(R.id.viewFooter);
        adImage = (ImagerView)findViewById(R.id.viewAdvert);

        //检测并配置
        checkAndLaunch();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {

        // Removes queued countdown ticks and jumps so none runs against this activity after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        Tracker.getInstance().flush();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets openMainPage and getDeepLinkUri see the new deep link
        // when the check runs again.
        setIntent(intent);
        checkAndLaunch();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
