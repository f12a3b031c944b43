/*
 * Drives the personal-center screen. onViewReady looks up the views, fetches four view models from
 * hostActivity, registers observers on their values, wires click handlers and starts the banner,
 * so it must run before any handler or onCurrent touches those fields. Login state comes from the
 * LocalUser singleton: refreshUserState and updateUserViews switch the header between signed-in
 * and signed-out layouts, and each user value redraws the header and reloads the unread count.
 * Most entries open in-app pages through Router with URLs from Webs.concatBaseUrl, dial a
 * configured number or start the login screen. The ad banner is filled from the jumpers observable
 * and reloaded whenever the bootstrap reports a connection.
 */
package com.telrobex.langya.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.common.dialog.MessagePanel;
import com.telrobex.langya.main.MainCondition;
import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.version.UpdateChecker;
import com.telrobex.langya.user.login.LoginActivity;
import com.telrobex.langya.user.messages.MessageCondition;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.model.WechatLoginRequest;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.util.AppUtils;
import com.telrobex.langya.util.CompatUtils;
import com.telrobex.langya.wxapi.WeChatApi;
import com.telrobex.library.widget.AvatarView;
import com.telrobex.library.widget.item.OptionView;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.helper.OnlineParamsConfig;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.common.widgets.MsgTipsView;
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.vip.VIPMember;
import com.telrobex.vip.VipCondition;
import com.telrobex.web.Webs;
import com.telrobex.widget.viewpager.extension.BannerView;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import com.telrobex.langya.user.profile.AppEvents.QuoteTabEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心fragment
 */

@NBSInstrumented
public class UserFragment extends BaseFragment {

    /**
     * Position key passed to reloadJumpers, both in setupBanner and on reconnect, to choose which
     * jumper list feeds this banner.
     */
    public static final String BANNER_KEY = "wode_banner";
    private DotBannerView banner;

    private MainCondition mainCondition;
    private UserCondition userCondition;
    private VipCondition vipCondition;
    private MessageCondition messageCondition;

    private AvatarView avatar;

    private OptionView userIdView;
    private MsgTipsView msgTips;

    private OptionView returnVisitView;
    private OptionView contactServiceView;

    private OptionView complaintPhoneView;
    private OptionView versionView;
    private OptionView systemSettingsView;
    private OptionView complaintSuggestionView;
    private TextView nameText;

    private View userInfoBgView;

    private TextView mobileText;

    /**
     * Singleton session read by every login-dependent branch; calling logout on it is what makes
     * updateUserViews draw the signed-out layout.
     */
    private final LocalUser session = LocalUser.getInstance();

    private View changeUserView;
    private View bindWechatView;
    private View afterSalesView;
    private View investorProtectionView;
    private View agreementLayout;
    private View courseLayout;
    /**
     * Defaults that stay unless onViewReady finds a non-blank config value for the matching key;
     * dialPhone picks one of the two by its boolean flag.
     */
    private String complaintPhone = "400-0000-000";//投诉电话
    private String reportPhone = "000-00000000";//我要举报电话

    @Override
    public void onBackward() {
        super.onBackward();
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        avatar = (AvatarView) view.findViewById(R.id.img_avatar);
        avatar.setLabel(R.mipmap.app_user_tips, R.dimen.space_small, false);
        nameText = (TextView) view.findViewById(R.id.text_name);
        mobileText = (TextView) view.findViewById(R.id.text_mobile);
        userIdView = (OptionView) view.findViewById(R.id.view_userid);
        banner = (DotBannerView) view.findViewById(R.id.viewBanner);
        afterSalesView = view.findViewById(R.id.afterSalesServiceView);
        investorProtectionView = view.findViewById(R.id.investorProtectionView);
        agreementLayout = view.findViewById(R.id.ll_agree_layout);
        courseLayout = view.findViewById(R.id.ll_course_layout);
        bindWechatView = view.findViewById(R.id.bindWechatView);

        msgTips = (MsgTipsView) view.findViewById(R.id.userMsgTips);
        returnVisitView = (OptionView) view.findViewById(R.id.returnVisitView);
        contactServiceView = (OptionView) view.findViewById(R.id.contactCustomerServiceView);
        complaintPhoneView = (OptionView) view.findViewById(R.id.complaintTelephoneView);
        versionView = (OptionView) view.findViewById(R.id.versionNumberView);
        systemSettingsView = (OptionView) view.findViewById(R.id.systemSettingsView);
        complaintSuggestionView = (OptionView) view.findViewById(R.id.complaintSuggestionView);
        userInfoBgView = view.findViewById(R.id.userInfoBgView);
        changeUserView = view.findViewById(R.id.tvChangeUser);

        // Each view model is requested against hostActivity; the observers registered below and
        // setupBanner both depend on these fields being assigned first.
        mainCondition = ArchitectureUtil.getActivityViewModel(hostActivity, MainCondition.class);
        userCondition = ArchitectureUtil.getActivityViewModel(hostActivity, UserCondition.class);
        vipCondition = ArchitectureUtil.getActivityViewModel(hostActivity, VipCondition.class);
        messageCondition = ArchitectureUtil.getActivityViewModel(hostActivity, MessageCondition.class);

        // All four observers use this fragment as owner; the user observer goes through
        // observeCharacter while the others use observe.
        userCondition.user.observeCharacter(this, userCallback);
        messageCondition.unreadCount.observe(this, unreadCallback);
        userCondition.ready.observe(this, loginCallback);
        vipCondition.userLoadPlot.observe(this, vipCallback);
        bindClickListeners();

        setupBanner();

        // The TypeToken tells getConfigValue to return a String. A null or whitespace-only value
        // keeps the default, e.g. "  " trims to empty and is ignored, while " 400 " passes the
        // check and is stored untrimmed.
        TypeToken<String> telType = new TypeToken<String>() {};
        //投诉电话
        String telProperty = Runtime.getInstance().getConfigValue("complaintsTelprompt", telType);
        if (telProperty != null && !TextUtils.isEmpty(telProperty.trim())) {
            complaintPhone = telProperty;
        }
        //我要举报电话
        String reportTelProperty = Runtime.getInstance().getConfigValue("reportTelprompt", telType);
        if (reportTelProperty != null && !TextUtils.isEmpty(reportTelProperty.trim())) {
            reportPhone = reportTelProperty;
        }

        //是否上架构建
        if (OnlineParamsConfig.INSTANCE.isPublishing()) {
            // The feedback entry is hidden while OnlineParamsConfig reports publishing and shown
            // otherwise; this is decided once per onViewReady.
            complaintSuggestionView.setVisibility(View.GONE);
        } else {
            complaintSuggestionView.setVisibility(View.VISIBLE);
        }

        // Reads the label of versionView, not of complaintPhoneView, and sets fixed text on it; a
        // null label leaves it untouched.
        TextView complaintPhoneLabel = versionView.getLabel();
        if (complaintPhoneLabel != null) {
            complaintPhoneLabel.setText("1.25.0");
        }
        // Each true emission from the bootstrap's connection observable requests the banner list
        // again through refreshBannerIfNeeded.
        Runtime.getInstance().getBootstrap().observeConnected(this, this::refreshBannerIfNeeded);
    }

    @Override
    public void onCurrent() {
        // Runs when this page becomes current: redraws from the session, requests the app ad and,
        // when the token is valid, the user.
        refreshUserState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_user;
    }

    /**
     * On a CodeException carrying either listed code the session is cleared and the header redrawn
     * signed-out; other errors only get the base handling.
     */
    private final Character<User> userCallback = new Character<User>() {

        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            if (error instanceof CodeException) {
                CodeException codeException = (CodeException) error;
                if (codeException.getCode() == 20002 || codeException.getCode() == 2011) {
                    //清理session
                    LocalUser.getInstance().logout();
                    updateUserViews();
                }
            }
        }

        @Override
        public void onValueReceived(@NonNull User data) {
            // The header is redrawn from the session singleton, not from the received User; the
            // unread reload that follows reports back through unreadCallback.
            updateUserViews();
            messageCondition.loadUnreadCount();
        }
    };

    /**
     * Any emitted value, true or false, opens the login screen; the Boolean itself is never
     * inspected.
     */
    private final Character<Boolean> loginCallback = new Character<Boolean>() {

        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
        }

        @Override
        public void onValueReceived(@NonNull Boolean data) {
            startLogin();
        }
    };

    /**
     * 未读消息回调
     */
    private final Character<Integer> unreadCallback = new Character<Integer>() {

        @Override
        public void onValueReceived(@NonNull Integer unread) {
            msgTips.setCount(unread);
        }
    };

    /**
     * vip信息加载回调
     */
    private final Character<VIPMember> vipCallback = new Character<VIPMember>() {

        @Override
        public void onValueReceived(@NonNull VIPMember vipUser) {
            // Only a user that is neither VIP nor paused posts QuoteTabEvent(2) on the default
            // EventBus; a VIP or paused user gets the rights page opened with the flag set.
            if (!vipUser.isVip() && !vipUser.isPause()) {
                EventBus.getDefault().post(new QuoteTabEvent(2));
            } else {
                //跳转到VIP详情
                String url = Webs.concatBaseUrl("/ldx/vip/myRights?navbar=0");
                Router.openUrlWithFlag(hostActivity, url, true);
            }
        }
    };

    /**
     * Creator for one banner page: it keeps the jumper to show, names the item layout, and passes
     * itself to the holder so the holder can read that jumper.
     */
    private static class AdBannerItem extends BannerView.BannerHolderCreator {

        Jumper jumper;

        public AdBannerItem(Jumper jumper) {
            this.jumper = jumper;
        }

        @Override
        public int getLayoutId() {
            return R.layout.main_user_item_banner_ad;
        }

        @Override
        public BannerView.BannerHolder createHolder(View itemView) {
            return new AdBannerHolder(itemView, this);
        }
    }

    /**
     * 广告
     */
    private static class AdBannerHolder extends BannerView.BannerHolder<AdBannerItem> {

        private final RelativeLayout container;

        @SuppressWarnings("unchecked")
        public AdBannerHolder(View view, AdBannerItem bannerHolder) {
            super(view, bannerHolder);
            ImagerView imgBanner = (ImagerView) view.findViewById(R.id.img_banner);
            container = (RelativeLayout) view.findViewById(R.id.relayout_banner);
            // A null creator or jumper leaves the page with no image load and no click handler.
            if (bannerHolder != null && bannerHolder.jumper != null) {
                // The corner radius comes from cardCorner; the resource callback toggles the
                // container, and its false return is handed back to the image loader.
                imgBanner.roundCorners(imgBanner.getResources().getDimensionPixelOffset(R.dimen.cardCorner))
                        .setResourceCallback(this::updateBannerVisibility)
                        .loadUrl(bannerHolder.jumper.image);
                imgBanner.setOnClickListener(v -> onAdClick(bannerHolder, v));
            }
        }

        // 图片为空时隐藏广告容器
        private boolean updateBannerVisibility(@Nullable Drawable placeholderDrawable) {
            // A null drawable makes the container INVISIBLE, so it keeps its space in the layout
            // instead of collapsing as GONE would.
            if (placeholderDrawable == null) {
                container.setVisibility(View.INVISIBLE);
            } else {
                container.setVisibility(View.VISIBLE);
            }
            return false;
        }

        @SensorsDataInstrumented
        private void onAdClick(AdBannerItem adBannerItem, View v) {
            // adv_position_sort reports dataCount inherited from BannerHolder, and the three
            // section properties are sent as empty strings; the jumper URL opens after tracking.
            SensorsTracker.trackWithProperties("interactive_click_advertisingspace", PropertyBuilder.newBuilder()
                    .putString("adv_position_name", adBannerItem.jumper.advPositionName)          //广告位名称 String
                    .putString("adv_position_id", adBannerItem.jumper.advPositionId)              //广告位编码 String
                    .putString("adv_position_sort", String.valueOf(dataCount))                 //广告位在区块内的顺序 String
                    .putString("section_name", "")                                                       //所属区块名称 String
                    .putString("section_code", "")                                                       //所属区块编码 String
                    .putString("section_sort", "")                                                       //广告位所属区块的顺序 String
                    .getProperties());
            Router.openUrl(v.getContext(), adBannerItem.jumper.url);
        }
    }

    /**
     * Registers the jumper observer, then requests the list under BANNER_KEY, then raises the dot
     * indicator by space_medium.
     */
    private void setupBanner() {
        Character<List<Jumper>> jumperCallback = new Character<List<Jumper>>() {

            @Override
            public void onValueReceived(@NonNull final List<Jumper> data) {
                // An empty list returns early, so the banner keeps its current visibility and
                // pages; three jumpers become three AdBannerItem pages in the same order, with
                // autoplay on.
                if (data.isEmpty()) return;
                banner.setVisibility(View.VISIBLE);
                List<AdBannerItem> bannerConditionList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    bannerConditionList.add(new AdBannerItem(data.get(i)));
                }
                banner.setDataList(bannerConditionList);
                banner.setAutoPlay(true);
            }
        };

        mainCondition.jumpers.observe(this, jumperCallback);
        mainCondition.reloadJumpers(BANNER_KEY);

        //调整位置
        LinearLayout indicator = banner.getIndicator();
        // The cast requires the indicator's layout params to be FrameLayout params; any other type
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.space_medium);
        indicator.setLayoutParams(layoutParams);
    }

    /**
     * Every field used here is assigned in onViewReady, so this must not run before those lookups.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        userInfoBgView.setOnClickListener(this::onUserInfoClick);
        courseLayout.setOnClickListener(this::onVipClick);
        agreementLayout.setOnClickListener(this::onAgreementClick);
        afterSalesView.setOnClickListener(this::onRefundClick);

        returnVisitView.setOnClickListener(this::onInterviewClick);
        contactServiceView.setOnClickListener(this::onCustomerServiceClick);

        complaintPhoneView.setOnClickListener(this::onComplaintPhoneClick);

        versionView.setOnClickListener(this::onVersionClick);
        systemSettingsView.setOnClickListener(this::onSettingsClick);

        msgTips.setOnClickListener(this::onMessageCenterClick);
        bindWechatView.setOnClickListener(this::onBindWechatClick);
        complaintSuggestionView.setOnClickListener(this::onFeedbackClick);
        changeUserView.setOnClickListener(this::onChangeUserClick);

        /*投资者保护*/
        investorProtectionView.setOnClickListener(this::onSafeguardClick);

        userIdView.setOnClickListener(this::onUserIdClick);

    }

    /**
     * 用户信息
     *
     * @param v
     */
    @SensorsDataInstrumented
    private void onUserInfoClick(View v) {
        // Without a valid token the header tap opens login instead of the profile page.
        if (!session.isTokenValid()) {
            startLogin();
        } else {
            startActivity(UserIntents.createProfileIntent(hostActivity));
        }
    }

    @SensorsDataInstrumented
    private void onComplaintPhoneClick(View v) {
        // Passes false, so dialPhone uses reportPhone.
        dialPhone(false);
    }

    /**
     * 拨打电话
     */
    private void dialPhone(boolean isNeedTel) {
        // ACTION_DIAL only fills the dialer and the user still places the call; with false and no
        // config override the data is tel:000-00000000.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + (isNeedTel ? complaintPhone : reportPhone)));
        startActivity(intent);

    }

    @SensorsDataInstrumented
    private void onVersionClick(View v) {
        UpdateChecker.getInstance().checkUpdateWithMarket(hostActivity, true, true);
    }

    /**
     * The fully qualified router name is needed because Router is already imported from the
     * platform package.
     */
    @SensorsDataInstrumented
    private void onSettingsClick(View v) {
        //跳转系统设置
        com.sankuai.waimai.router.Router.startUri(getContext(), "/setting");
    }

    /**
     * 消息中心
     *
     * @param v
     */
    @SensorsDataInstrumented
    private void onMessageCenterClick(View v) {

        SensorsTracker.track("interactive_click_messagecenter");

        // The message route is built by the platform router after the click is tracked.
        String url = Router.newRequest("/msg").build();
        Router.openUrlWithFlag(hostActivity, url, true);
    }

    private void onWechatAuth(BaseResp resp) {
        // Only ERR_OK is handled; a null, cancelled or failed response is silently ignored. The
        // cast throws if a response of another type arrives here.
        if (resp != null && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;
            // The code is sent together with the WEIXIN_APPID meta-data value; any value from the
            // returned observable refreshes user state, whatever the result body holds.
            userCondition
                    .wechatLogin(new WechatLoginRequest(AppUtils.getMetaData(requireContext(), "WEIXIN_APPID"), code))
                    .observe(this, new Character<HttpResult<String>>() {
                        @Override
                        public void onValueReceived(@NonNull HttpResult<String> stringHttpResult) {
                            refreshUserState();
                        }
                    });
        }
    }

    @SensorsDataInstrumented
    private void onBindWechatClick(View view) {
        // onWechatAuth receives the authorization response.
        WeChatApi.getInstance().login(this::onWechatAuth);
    }


    /**
     * 意见反馈
     *
     * @param v
     */
    @SensorsDataInstrumented
    private void onFeedbackClick(View v) {
        openFeedback();
    }

    @SensorsDataInstrumented
    private void onLogoutConfirmed(View v) {
        // Runs only from the confirm button of the change-account panel; the session is cleared
        // before login opens.
        LocalUser.getInstance().logout();
        startLogin();
    }

    @SensorsDataInstrumented
    private void onChangeUserClick(View view) {
        // The panel needs a BaseActivity; under any other host the tap does nothing.
        if (getActivity() instanceof BaseActivity) {
            new MessagePanel((BaseActivity) getActivity())
                    .setMessage(R.string.user_change_account)
                    .setDialogTitle(getString(R.string.user_profile_logout_title))
                    .setSureListener(this::onLogoutConfirmed)
                    .show();
        }
    }

    /**
     * Result of the login started by onVipClick: OK reloads VIP data, any other result does
     * nothing.
     */
    private void onVipResult(RxResult result) throws Exception {
        if (result.isOK) {
            if (vipCondition != null) {
                vipCondition.loadUserOnly();
            }
        }
    }

    @SensorsDataInstrumented
    private void onVipClick(View v) {
        // Signed in: reload VIP data now. Signed out: launch login for a result and reload only
        // when it returns OK.
        if (session.isTokenValid()) {
            if (vipCondition != null) {
                vipCondition.loadUserOnly();
            }
        } else {
            Intent intent = new Intent(requireActivity(), LoginActivity.class);
            ActivityResultRequester.launch(requireActivity(), intent, null).subscribe(this::onVipResult);
        }
    }

    /**
     * 服务协议
     * @param view
     */
    @SensorsDataInstrumented
    private void onAgreementClick(View view) {
        // The agreement page is wrapped in the /h5 route with the full URL as its url parameter,
        // whereas the safeguard and refund entries open their URLs directly.
        String url = Router.newRequest("/h5")
                .withParam("url", Webs.concatBaseUrl("/ldx/order/agreement"))
                .build();
        Router.openUrlWithFlag(hostActivity, url, true);
    }

    @SensorsDataInstrumented
    private void onSafeguardClick(View view) {
        Router.openUrlWithFlag(hostActivity, Webs.concatBaseUrl("/ldx/safeguard-rights"), true);
    }

    @SensorsDataInstrumented
    private void onRefundClick(View v) {
        Router.openUrlWithFlag(hostActivity, Webs.concatBaseUrl("/ldx/order/refund/list"), true);
    }


    /**
     * 用户ID
     *
     * @param v
     */
    @SensorsDataInstrumented
    private void onUserIdClick(View v) {
        // Signed in: copies the user type value, the same value formatted into the id label.
        // Signed out: the tap counts toward handleSecretTap.
        if (session.isTokenValid()) {
            copyToClipboard(String.valueOf(session.getUserType()));
        } else {
            handleSecretTap();
        }
    }

    /**
     * 回访
     *
     * @param v
     */
    @SensorsDataInstrumented
    private void onInterviewClick(View v) {
        Router.openUrlWithFlag(hostActivity, Webs.concatBaseUrl("/ldx/order/interview"), true);
    }

    /**
     * 客服
     *
     * @param v
     */
    @SensorsDataInstrumented
    private void onCustomerServiceClick(View v) {
        // Passes true, so dialPhone uses complaintPhone.
        dialPhone(true);
    }

    /**
     * Reloads only on true; false does nothing, and a null Boolean would throw on unboxing.
     */
    private void refreshBannerIfNeeded(Boolean kickoff) {
        if (kickoff) {
            mainCondition.reloadJumpers(BANNER_KEY);
        }
    }

    /**
     * Tap-sequence state for handleSecretTap, reset when a sequence completes or when a tap falls
     * outside the window.
     */
    private long lastTapTime = 0;
    private int tapCount = 0;

    /**
     * 登录
     */
    @SuppressLint("CheckResult")
    private void startLogin() {
        // Started directly on hostActivity rather than through a result launcher, so no result
        // comes back to this fragment.
        Intent intent = new Intent(hostActivity, UserIntents.getLoginActivityClass());
        hostActivity.startActivity(intent);
    }

    private void openFeedback() {
        String url = Router.newRequest("/h5")
                .withParam("url", Webs.concatBaseUrl("/ldx/appeal/feedback?channel_scene=Android_YHFK"))
                .build();
        Router.openUrlWithFlag(hostActivity, url, true);


        // nick_name is filled from getCity and nick_name_ucenter from getIdentifierWithFallback.
        PropertyBuilder props = PropertyBuilder.newBuilder()
                .putString("nick_name", session.getCity())
                .putString("nick_name_ucenter", session.getIdentifierWithFallback())
                ;
        SensorsTracker.trackWithProperties("mine_feedback", props.getProperties());

    }

    /**
     * lastTapTime moves only when a sequence starts or completes, so the 15000 ms window runs from
     * the first tap, not the previous one. From rest: a tap at t=100000 sets lastTapTime and a
     * count of 0; six more taps before t=115000 raise the count to 6, which resets state and opens
     * login with mobileFirst true. A tap after the window restarts the sequence.
     */
    private void handleSecretTap() {
        long now = System.currentTimeMillis();
        if (now - lastTapTime < 15000) {
            if (++tapCount == 6) {
                lastTapTime = now;
                tapCount = 0;
                Intent intent = new Intent(hostActivity, UserIntents.getLoginActivityClass());
                intent.putExtra("mobileFirst", true);
                hostActivity.startActivity(intent);
            }
        } else {
            lastTapTime = now;
            tapCount = 0;
        }
    }

    /**
     * Redraws and requests the app ad every time; the user fetch runs only when the token is
     * valid.
     */
    private void refreshUserState() {
        updateUserViews();
        userCondition.loadAppAd();
        if (!session.isTokenValid()) {
            return;
        }
        userCondition.loadUser();
    }

    private void updateUserViews() {
        // Signed in: name, id label and second text come from the session, change-account is
        // shown, and bind-WeChat shows only while isAuthenticated is false. Signed out: the id
        // label is cleared and login prompts are shown.
        if (session.isTokenValid()) {
            nameText.setText(session.getIdentifierWithFallback());
            String copyTip = getString(R.string.copy);
            // With user type 5 and a copy string "Copy" the text is "8885 Copy"; the span runs
            // from length minus the copy string's length to the end, so only the trailing copy
            // word is tinted colorPrimary.
            @SuppressLint("StringFormatMatches") Spannable wrap = new SpannableString(String.format("888%s %s", session.getUserType(), copyTip));
            wrap.setSpan(new ForegroundColorSpan(CompatUtils.getColorCompat(hostActivity, R.color.colorPrimary)), wrap.length() - copyTip.length(), wrap.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userIdView.getLabel().setText(wrap);
            mobileText.setText(session.getAccessToken());
            if (session.isAuthenticated()) {
                bindWechatView.setVisibility(View.GONE);
            } else {
                bindWechatView.setVisibility(View.VISIBLE);
            }
            changeUserView.setVisibility(View.VISIBLE);
        } else {
            bindWechatView.setVisibility(View.GONE);
            userIdView.getLabel().setText("");
            nameText.setText(R.string.user_login_now);
            mobileText.setText(R.string.user_login_welcome);
            changeUserView.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text and a detached fragment both return without touching the clipboard;
     * otherwise the text replaces the primary clip under the label "Label" and a toast confirms
     * it.
     */
    protected void copyToClipboard(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(activity, getResources().getString(R.string.user_profile_copy_text), Toast.LENGTH_SHORT).show();
    }
}
