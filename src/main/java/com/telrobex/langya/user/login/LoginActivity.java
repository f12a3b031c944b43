/*
 * Runs the login screen: it gets a list of login methods from an activity-scoped view model and
 * turns each one into a login fragment. It shows one fragment as the current choice and lists the
 * rest as other options. A helper tracks which fragments have finished building, picks the default
 * once the callback is set, and updates the other-options list as more fragments finish. The login
 * button hands the request to the selected fragment only when the agreement box is checked.
 * Results come back through one shared callback, which sends analytics events and then finishes
 * the activity, binds a phone number, or logs the local user out.
 */
package com.telrobex.langya.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.user.UserIntents;
import com.telrobex.langya.user.model.LoginMethod;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.model.VerificationCodeType;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.library.widget.texts.ClickURLSpan;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.statistics.HashUtils;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.statistics.Tracker;
import com.telrobex.web.Webs;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 登录主界面
 */
@NBSInstrumented
@RouterUri(path = "/login")
public class LoginActivity extends BaseActivity {

    /**
     * Clicks on the login button that come less than this many milliseconds after the last
     * accepted click are ignored. For example, if a click at 5000 is accepted, a click at 5600 is
     * dropped, and a click at 6100 is accepted because the dropped click did not move the
     * reference time.
     */
    private static final long CLICK_INTERVAL_MS = 1000; // 按钮的单次点击间隔

    private CheckBox agreementCheckBox;         // 协议
    private TextView agreementText;              // 协议
    private View agreementLayout;               // 协议
    private LoadingButton loginButton;          // 登录
    private RecyclerView otherLoginList;          // 其他登录方式
    private LoginCondition loginCondition;      // 登录规则
    private LoginLoading loadingDialog;         // 登录等待
    /**
     * Opens the bind-phone screen after a login that has no phone number, and passes its result to
     * handleBindResult.
     */
    private ActivityResultLauncher activityResultLauncher;
    /**
     * Holds the fragments built from the current method list and the current selection. Many
     * methods below read its selectedFragment field directly.
     */
    private final LoginFragmentManager loginFragments = new LoginFragmentManager();
    private final LoginMethodAdapter loginMethodAdapter = new LoginMethodAdapter();
    /**
     * Time of the last accepted login click, or zero before the first one, so the first click
     * always passes the interval check.
     */
    private long lastClickTime = 0L;

    /**
     * Every login fragment and the verification-code fragment share this callback, so loading and
     * results are handled in one place whichever method the user chose.
     */
    private final LoginFragment.LoginCallback loginFragmentListener = new LoginFragment.LoginCallback() {
        @Override
        public void onLoadingChanged(boolean loading) {
            // Stopping the load always closes the dialog. Starting it opens the dialog only if it
            // is not already showing, so repeated true calls do not show it twice.
            if (!loading) {
                loadingDialog.dismiss();
                return;
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        @Override
        public void onLoginResult(User user) {
            loadingDialog.dismiss();

            // If nothing is selected the type is -1, which trackLoginResult ignores, so no
            // analytics event is sent.
            int fragmentType = loginFragments.selectedFragment != null ? loginFragments.selectedFragment.getLoginType() : -1;
            trackLoginResult(user, fragmentType);

            // A null user means login failed; the local user is logged out so no partial session
            // remains. A user with no phone (WeChat login) binds one first; otherwise the activity
            // returns RESULT_OK unless it is already finishing.
            if (user == null) {
                // 登录失败
                Toast.makeText(getActivity(), R.string.user_login_fail, Toast.LENGTH_SHORT).show();
                // The local user is logged out here and the activity stays open, so the user can
                // try again.
                LocalUser.getInstance().logout();
            } else if (!user.isMobile()) {
                // Success is not reported yet. handleBindResult decides whether to finish once the
                // bind screen returns.
                activityResultLauncher.launch(UserIntents.createBindPhoneIntent(getActivity()));
            } else if (!isFinishing()) {
                // 登录成功
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    /**
     * Runs each time the view model sends a list of login methods, and rebuilds the whole fragment
     * set from scratch. The position of each method in the list becomes its key, so the order of
     * the list decides which fragment becomes the default.
     */
    private final com.telrobex.platform.architecture.Character<List<LoginMethod>> loginMethodsObserver = new com.telrobex.platform.architecture.Character<List<LoginMethod>>() {
        @Override
        public void onValueReceived(@NonNull List<LoginMethod> loginMethods) {
            // Clears the old selection and both fragment maps before the new list is added.
            loginFragments.reset();

            int size = loginMethods.size();
            for (int i = 0; i < size; i++) {
                LoginMethod method = loginMethods.get(i);
                LoginFragment fragment = createLoginFragment(method);

                if (fragment == null) continue;
                fragment.setCallback(loginFragmentListener);
                fragment.onAttachActivity(getActivity());
                // The key is the list position i, not a count of added fragments, so a skipped
                // entry leaves a gap. Index 0 is still the preferred default.
                loginFragments.addFragment(i, fragment);
            }

            // The callback is set after the loop because setCallback at once selects the
            // lowest-index fragment that has already built. Fragments still building pick a
            // selection later, from addFragment's observer.
            loginFragments.setCallback(new SelectionListener() {
                @Override
                public void onUpdated() {
                    logDebug("onUpdated");
                    refreshOtherLoginMethods();
                }

                @Override
                public void onSelected(LoginFragment fragment) {
                    logDebug("onSelected %s", fragment != null ? fragment.getClass().getSimpleName() : "NULL");
                    if (fragment != null) {
                        // Closes the dialog shown in onCreate once there is a real fragment to
                        // show. A null selection leaves the dialog up while other fragments are
                        // still building.
                        loadingDialog.dismiss();
                    }
                    selectLoginFragment(fragment);
                }
            });
        }
    };

    private String mobileNumber = null; // 验证码登录获取到的手机号
    /**
     * Always true. Nothing in this class reads it.
     */
    private Boolean enabledFlag = true;
    VerificationCodeLoginFragment verificationCodeFragment = null; // 获取验证码页面, 再次发送时仅更新手机号和验证序列

    /**
     * 创建登录界面
     *
     * @param loginMethod 登录渠道
     * @return 界面实例
     */
    private LoginFragment createLoginFragment(LoginMethod loginMethod) {
        LoginFragment fragment;

        // Type 1 builds the WeChat fragment, type 2 the mine-mobile fragment and type 3 the
        // phone-number entry fragment. Any other value, including unknown ones, builds the
        // mini-program fragment, which also gets the method's extra parameters.
        switch (loginMethod.type) {
            case 1:
                WeChatLoginFragment weChatFragment = new WeChatLoginFragment();
                weChatFragment.setLogo(R.mipmap.user_login_wechat);
                weChatFragment.setTitle(loginMethod.name);
                weChatFragment.setLabel(loginMethod.action);
                weChatFragment.setSubLabel(loginMethod.desc);

                fragment = weChatFragment;
                break;
            case 2:
                MineMobileLoginFragment mineMobileFragment = new MineMobileLoginFragment();

                mineMobileFragment.setLogo(R.mipmap.user_login_mobile_unkown);
                mineMobileFragment.setTitle(loginMethod.name);
                mineMobileFragment.setLabel(loginMethod.action);
                mineMobileFragment.setSubLabel(loginMethod.desc);

                fragment = mineMobileFragment;
                break;

            case 3:
                MobileLoginFragment mobileFragment = new MobileLoginFragment();
                // Enables the login button only when the phone fragment says it can submit and the
                // agreement is checked. This is the same rule the checkbox listener in onCreate
                // applies, seen from the other side.
                mobileFragment.setTextListener(new MobileLoginFragment.TextListener() {
                    @Override
                    public void onMobileChanged(String mobile) {
                        // 检查所有的项目是否填写完毕
                        boolean enabled = mobileFragment.isSubmitEnabled()
                                && agreementCheckBox.isChecked();
                        loginButton.setEnabled(enabled);
                    }
                });
                mobileFragment.setLoginListener(new MobileLoginFragment.LoginListener() {
                    @Override
                    public void onMobileValidated(String mobile) {
                        // Keeps the validated number so onCodeSent can pass it to the
                        // verification-code page.
                        mobileNumber = mobile;
                    }

                    @Override
                    public void onCodeSent(String verifyUniqueSequence) {
                        // The first sent code creates the verification fragment with its arguments
                        // in a bundle. Later sends reuse that same instance and only update the
                        // number and sequence, so the page keeps its state across resends.
                        VerificationCodeLoginFragment p = verificationCodeFragment;
                        if (p == null) {
                            p = verificationCodeFragment = new VerificationCodeLoginFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("mobile_number_key", mobileNumber);
                            bundle.putString("verification_unique_key", verifyUniqueSequence);
                            bundle.putString("verification_code_type", VerificationCodeType.LOGIN.getType());
                            p.setArguments(bundle);
                            p.setCallback(loginFragmentListener);
                        } else {
                            p.setMobileNumber(mobileNumber);
                            p.setVerifyUniqueSequence(verifyUniqueSequence);
                        }
                        // showFragment reuses whatever fragment is already in the container, so on
                        // a resend the existing page is shown again.
                        showLoginFragment(p);
                    }
                });
                mobileFragment.setLogo(R.mipmap.user_login_mobile_unkown);
                mobileFragment.setTitle(loginMethod.name);
                mobileFragment.setLabel(loginMethod.action);
                mobileFragment.setSubLabel(loginMethod.desc);

                fragment = mobileFragment;
                break;
            default: {
                // 小程序
                WeChatProgramLoginFragment miniProgramFragment = new WeChatProgramLoginFragment();
                miniProgramFragment.setLogo(R.mipmap.user_login_wechat_program);
                miniProgramFragment.setTitle(loginMethod.name);
                miniProgramFragment.setLabel(loginMethod.action);
                miniProgramFragment.setSubLabel(loginMethod.desc);
                miniProgramFragment.setParams(loginMethod.extra);
                fragment = miniProgramFragment;
                break;
            }
        }
        return fragment;
    }

    /**
     * 创建用户进入登录页面的sessionId
     */
    private String createPageSessionId() {
        // Stays empty if anything fails. A missing "$device_id" key, a non-string value or a
        // hashing error all end in the catch block, so the empty id is returned.
        String pageSessionId = "";

        try {
            JSONObject presetProperties = SensorsDataAPI.sharedInstance().getPresetProperties();
            // Without preset properties the device part is empty, and the id comes only from the
            // class name and time.
            String originId = presetProperties != null ? (String) presetProperties.get("$device_id") : "";
            String className = this.getClass().getName();
            // Whole seconds, so ids built within the same second from the same device come out the
            // same.
            long timeStamp = System.currentTimeMillis() / 1000;
            originId += (className + timeStamp);
            // The hash input is the device id, the class name and the seconds value joined
            // together. For example, device "d", class "C" and time 1700000000 give
            // "dC1700000000".
            pageSessionId = HashUtils.hash(originId.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pageSessionId;
    }

    /**
     * 处理绑定页面返回结果
     */
    private void handleBindResult(ActivityResult activityResult) {
        // Only a RESULT_OK return is handled. If the user cancels the bind screen nothing happens,
        // and the login screen stays open with the user still logged in.
        if (activityResult.getResultCode() == RESULT_OK) {
            Intent data = activityResult.getData();
            if (data == null) {
                // A success with no data is treated as a failed bind, so the half-finished login
                // is undone.
                LocalUser.getInstance().logout();
                return;
            }

            String bindResult = data.getStringExtra("BIND_RESULT");
            // Only the value "1" finishes the activity. Any other value, or a missing one, leaves
            // it open without logging out.
            if (TextUtils.equals(bindResult, "1")) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * The other-options row shows the built fragments in index order, minus the one that is
     * selected now.
     */
    private void refreshOtherLoginMethods() {
        final List<LoginFragment> selections = new ArrayList<>();
        selections.addAll(loginFragments.getBuiltFragments());
        selections.remove(loginFragments.selectedFragment);
        loginMethodAdapter.setItems(selections);
    }

    public static void logDebug(String format, Object... args) {
        LoginFragment.logDebug(format, args);
    }

    private void trackLoginResult(User user, int fragmentType) {
        // Only fragment types 0, 1 and 3 are tracked. Type 2 and the -1 used when nothing is
        // selected send no events.
        if (fragmentType == 0
                || fragmentType == 1
                || fragmentType == 3) {
            String loginMethod = "";
            LoginFragment selectedFragment = loginFragments.selectedFragment;
            if (selectedFragment != null) {
                if (fragmentType == 3) {
                    loginMethod = "手机号";
                } else if (fragmentType == 1) {
                    loginMethod = "微信";
                } else if (fragmentType == 0) {
                    loginMethod = "微信小程序";
                }
            }

            // The same millisecond time is used for the first-report, last-report and report-time
            // fields, so they always match within one event.
            long timeStamp = System.currentTimeMillis();
            PropertyBuilder propertyBuilder = PropertyBuilder.newBuilder()
                    .putBoolean("is_success", user != null)
                    .putString("login_method", loginMethod)
                    .putString("page_code", "login_page")
                    .putString("page_session_id", createPageSessionId())
                    .putString("event_first_report_time", String.valueOf(timeStamp))
                    .putString("event_last_report_time", String.valueOf(timeStamp))
                    .putString("reportTime", String.valueOf(timeStamp))
                    .putString("behavior_event_code", "interactive_form_submit_event")
                    .putString("behavior_type_code", "interactive_authorization_login");
            // Sends the full form-submit event. The login_in and Tracker events below send shorter
            // sets of properties for the same result.
            SensorsTracker.trackWithProperties("interactive_authorization_login",
                    propertyBuilder.getProperties());

            PropertyBuilder builder = PropertyBuilder.newBuilder()
                    .putBoolean("is_success", user != null)
                    .putString("login_method", loginMethod);
            SensorsTracker.trackWithProperties("login_in", builder.getProperties());

            String name = "interactive_form_submit_event";
            PropertyBuilder originBuilder = PropertyBuilder.newBuilder()
                    .putString("login_method", loginMethod);
            String properties = originBuilder.getProperties().toString();
            String beCode = "interactive_authorization_login";
            String pageCode = "login_page";
            // Tracker takes its properties as a JSON string and gets the event, behavior and page
            // codes as separate arguments.
            Tracker.getInstance().trackEvent(name, properties, beCode, pageCode);
        }
    }

    /**
     * 显示选中的登录方式
     *
     * @param fragment 登录界面
     */
    private void selectLoginFragment(LoginFragment fragment) {
        // Switches only to a different, non-null fragment that manages to attach into the selected
        // area. If attaching fails, the old selection, button label and list stay as they were.
        if (fragment != null
                && loginFragments.selectedFragment != fragment
                && fragment.attachToContainer(this, R.id.layoutSelected)) {
            loginFragments.setSelectedFragment(fragment);

            if (loginFragments.selectedFragment != null) {
                // The login button text follows the label of the chosen method.
                loginButton.setText(loginFragments.selectedFragment.getLabel());
            }
            refreshOtherLoginMethods();
        }
    }

    // 显示一个fragment
    private void showFragment(Fragment fragment, int layoutId) {
        // If the container already holds a fragment, that fragment is shown and the argument is
        // ignored. So the first fragment added here stays in the container for the life of the
        // activity.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment keep = fragmentManager.findFragmentById(layoutId);
        if (keep != null) {
            // 显示保存的fragment
            fragmentManager.beginTransaction()
                    .show(keep)
                    .commitAllowingStateLoss();

        } else {
            // 首次添加fragment
            fragmentManager.beginTransaction()
                    .add(layoutId, fragment)
                    .commitAllowingStateLoss();
        }
    }

    // 切换为返回图标, 并显示参数中的登录界面
    private void showLoginFragment(LoginFragment frag) {
        // The navigation icon becomes the back arrow even when frag is null.
        Toolbar toolbar = findViewById(R.id.viewTool);
        toolbar.setNavigationIcon(R.drawable.icon_login_back);
        if (frag == null) return;
        showFragment(frag, R.id.fragment_container);
    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible verification-code page and puts the close icon back. Only
        // when that page is already hidden, or another page is showing, does the normal back
        // handling close the screen.
        Fragment pageShow = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (pageShow instanceof VerificationCodeLoginFragment) {
            if (pageShow.isHidden()) {

                super.onBackPressed();
            } else {
                // 隐藏验证码界面, 恢复关闭图标
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .hide(pageShow)
                        .commitAllowingStateLoss();
                Toolbar toolbar = findViewById(R.id.viewTool);
                toolbar.setNavigationIcon(R.drawable.icon_login_close);

            }
        } else {

            super.onBackPressed();
        }
    }

    //////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The instrumentation begin and end calls surround the whole of onCreate, so its timing
        // covers every setup step below.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_activity_login);

        Toolbar toolbar = findViewById(R.id.viewTool);
        setupActionBarWithTool(toolbar);

        // 协议
        agreementLayout = findViewById(R.id.layoutAgreement);
        // Tapping anywhere on the agreement row flips the checkbox, which fires the checkbox
        // listener below.
        agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 点击勾选状态刷新
                if (agreementCheckBox != null) {
                    agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        agreementCheckBox = findViewById(R.id.checkAgreement);
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button is enabled only when the box is checked and the selected fragment
                // reports it can submit. Unchecking always disables it.
                loginButton.setEnabled(
                        isChecked
                                && loginFragments.selectedFragment != null
                                && loginFragments.selectedFragment.isSubmitEnabled());

                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // 协议文字
        String html = String.format("<span>%s<a href='%s'>%s</a>%s<a href='%s'>%s</a></span>%s",
                getString(R.string.user_login_agreement_tip),
                Webs.concatBaseUrl("/html/xggj/syxy.html"),
                getString(R.string.user_login_agreement_use_tip),
                getString(R.string.user_login_agreement_tip1),
                Webs.concatBaseUrl("/html/xggj/yszc.html"),
                getString(R.string.user_login_agreement_privacy_tip),
                getString(R.string.user_login_agreement_agree));
        agreementText = findViewById(R.id.textAgreementPrivacy);
        agreementText.setText(Html.fromHtml(html));
        // 协议文字绑定链接点击
        ClickURLSpan.attach(agreementText, ColorUtils.getColor(this, R.color.colorAccent));

        // 其他登录方式
        otherLoginList = findViewById(R.id.recyclerOther);
        // The other-login-methods row scrolls horizontally.
        otherLoginList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        otherLoginList.setAdapter(loginMethodAdapter);

        // 登录按钮
        loginButton = findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                long clickTime = System.currentTimeMillis();
                // A dropped click still reports its click events and ends the instrumentation, as
                // every exit path in this handler must.
                if (clickTime - lastClickTime < CLICK_INTERVAL_MS) {
                    // 太频繁点击
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                lastClickTime = clickTime;

                // The agreement is checked again here, because the button can be enabled by paths
                // that do not look at the checkbox.
                if (!agreementCheckBox.isChecked()) {
                    // 未勾选阅读协议
                    Toast.makeText(v.getContext(), R.string.user_login_agreement_privacy_uncheck, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (loginFragments.selectedFragment != null) {
                    loginFragments.selectedFragment.submitLogin();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 登录等待
        loadingDialog = new LoginLoading(this);
        // Shown before any method list arrives, and closed by the first non-null selection or a
        // loading change.
        loadingDialog.show();

        // Registered during onCreate, because an activity result launcher must be registered
        // before the activity is started.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            handleBindResult(result);
        });

        // 加载登录方式列表
        loginCondition = ArchitectureUtil.getActivityViewModel(this, LoginCondition.class);
        // Subscribes before buildLoginMethods so the observer is in place when the list is
        // produced. The "mobileFirst" extra defaults to false when it is missing.
        loginCondition.loginMethods.subscribe(this, loginMethodsObserver);
        loginCondition.setFirstLogin(getIntent().getBooleanExtra("mobileFirst", false));
        loginCondition.buildLoginMethods();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Only calls the superclass. Nothing here is released on destroy.
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every touch to the instrumentation before normal dispatch. The return value still
        // comes from the superclass.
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
        // Each lifecycle override below only wraps the superclass call with instrumentation begin
        // and end hooks.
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

    //////////////////////////////////////////////////////////////

    /**
     * 登录界面容器
     * 记录构建完成的界面
     * 最小的index界面选中为默认界面
     */
    private class LoginFragmentManager {

        /**
         * Both maps are keyed by position in the method list. A fragment is in building while its
         * loading result is pending, and moves to built only if that result is true.
         */
        private final SparseArray<LoginFragment> buildingFragments = new SparseArray<>();
        private final SparseArray<LoginFragment> builtFragments = new SparseArray<>();
        private SelectionListener callback;
        private LoginFragment selectedFragment;

        void addFragment(int index, LoginFragment fragment) {
            // A fragment that already reports true from isLoading goes straight into built, and no
            // observer is attached.
            if (fragment.isLoading()) {
                logDebug("addBuild    %s %s", index, fragment.getClass().getSimpleName());
                builtFragments.put(index, fragment);
                return;
            }

            logDebug("addBuilding %s %s", index, fragment.getClass().getSimpleName());
            buildingFragments.put(index, fragment);

            fragment.observeLoading(getActivity(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isBuild) {
                    // Any loading result removes the fragment from building. A false result drops
                    // it entirely, so it is never offered as an option.
                    buildingFragments.remove(index);
                    if (isBuild) {
                        builtFragments.put(index, fragment);
                    }
                    logDebug("Building[%s] -> Build[%s] index%s %s",
                            buildingFragments.size(),
                            builtFragments.size(),
                            index,
                            fragment.getClass().getSimpleName());

                    // Results that come in before setCallback only update the maps. setCallback
                    // then makes the first selection from them.
                    if (callback == null)
                        return;

                    if (selectedFragment == null) {
                        LoginFragment first = builtFragments.get(0);
                        LoginFragment single = builtFragments.size() > 0 ? builtFragments.valueAt(0) : null;

                        // Index 0 is preferred. If it is not built and nothing is still building,
                        // the lowest built index is used instead. For example, with methods 0, 1
                        // and 2: 1 builds (first is null, so null is sent), 0 fails (still null),
                        // 2 builds (building is now empty, so fragment 1 is selected).
                        callback.onSelected(buildingFragments.size() == 0 && first == null ? single : first);
                    } else {
                        // Once something is selected, a newly built fragment only adds itself to
                        // the other-options row.
                        callback.onUpdated();
                    }
                }
            });
        }

        void reset() {
            selectedFragment = null;
            builtFragments.clear();
            buildingFragments.clear();
        }

        /**
         * Returns the built fragments in ascending key order, which is the order of the method
         * list. A new list is built on each call.
         */
        List<LoginFragment> getBuiltFragments() {
            int size = builtFragments.size();
            if (size > 0) {
                List<LoginFragment> fragments = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    fragments.add(builtFragments.valueAt(i));
                }
                return fragments;
            }
            return Collections.emptyList();
        }

        void setSelectedFragment(LoginFragment selectedFragment) {
            this.selectedFragment = selectedFragment;

            logDebug("selectedFragment %s", selectedFragment != null ? selectedFragment.getClass().getSimpleName() : "NULL");
        }

        void setCallback(SelectionListener callback) {
            this.callback = callback;
            if (callback != null) {
                // Fires at once with the lowest-index built fragment, or null when none has built
                // yet.
                callback.onSelected(builtFragments.size() > 0 ? builtFragments.valueAt(0) : null);
            }
        }
    }

    /**
     * Lets LoginFragmentManager report a default selection, or an updated set of built fragments,
     * back to the activity.
     */
    private interface SelectionListener {
        void onUpdated();

        void onSelected(LoginFragment fragment);
    }

    /**
     * 其他登录方式适配器
     */
    @NBSInstrumented
    private class LoginMethodAdapter extends RecyclerView.Adapter {

        final List<LoginFragment> fragments = new ArrayList<>();

        /**
         * Shows the fragment's sub label and logo. Tapping the item selects that fragment, and the
         * refresh that follows takes it out of this row.
         */
        public void bindItem(@NonNull LoginMethodViewHolder holder, int position) {
            final LoginFragment fragment = fragments.get(position);
            holder.nameText.setText(fragment.getSubLabel());
            holder.logoButton.setImageResource(fragment.getLogo());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    selectLoginFragment(fragment);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @NonNull
        @Override
        public LoginMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LoginMethodViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.user_login_item_selection, parent, false));
        }

        /**
         * Copies the given list into this adapter's own list, so later changes to the caller's
         * list do not affect the rows. A null list clears all rows.
         */
        void setItems(List<LoginFragment> selections) {
            this.fragments.clear();
            if (selections != null && !selections.isEmpty()) {
                this.fragments.addAll(selections);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            // The cast matches onCreateViewHolder, which only ever creates LoginMethodViewHolder
            // instances.
            bindItem((LoginMethodViewHolder) holder, position);
        }
    }

    /**
     * 登录方式列表项
     */
    private static class LoginMethodViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageButton logoButton;

        /**
         * Looks up the name text and logo button once when the holder is created, so binding a row
         * does not search the view again.
         */
        public LoginMethodViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textName);
            logoButton = itemView.findViewById(R.id.imgLogo);
        }
    }
}
