/*
 * Shows the user's profile screen and lets the user change the avatar, start WeChat binding, copy
 * the ID, open the nickname and phone screens, and open the account cancellation panel. onStart
 * fetches the activity-scoped UserCondition, renders from the LocalUser session, and requests a
 * reload after attaching userObserver to userCondition.user. An avatar change runs in order:
 * permission request, chooser popup, camera or gallery, onActivityResult, uploadAvatar,
 * updateAvatar. The loading dialog stays up from upload to the end of that chain. Event-bus
 * handlers reload the user or close the screen after a phone change.
 */
package com.telrobex.langya.user.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrobex.langya.base.LDXActivity;
import com.telrobex.langya.common.event.MobileBindEvent;
import com.telrobex.langya.common.event.UserInfoChangedEvent;
import com.telrobex.langya.user.UserCondition;
import com.telrobex.langya.user.UserIntents;
import com.telrobex.langya.user.cancellation.UserCancelPanel;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.model.WechatLoginRequest;
import com.telrobex.langya.util.AppUtils;
import com.telrobex.langya.util.PhoneCaller;
import com.telrobex.langya.wxapi.WeChatApi;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.helper.OnlineParamsConfig;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.permissions.PermissionGroups;
import com.telrobex.platform.common.permissions.PermissionRequest;
import com.telrobex.platform.common.permissions.PermissionRequester;
import com.telrobex.platform.utils.ImageCompressor;
import com.telrobex.platform.utils.LoadingDialogUtil;
import com.telrobex.platform.utils.UriConverter;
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
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
@RouterUri(path = "/user")
public class ProfileActivity extends LDXActivity implements UserCancelPanel.PhoneSelectCallback {
    /**
     * The two codes must stay distinct, since onActivityResult picks the image source from the
     * code alone.
     */
    private static final int REQUEST_CODE_CAMERA  = 11;
    private static final int REQUEST_CODE_PICK    = 22;

    @BindView(R.id.view_tool)
    Toolbar viewTool;
    @BindView(R.id.img_avatar)
    ImagerView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    //uid
    @BindView(R.id.tv_id)
    TextView tvId;
    //微信号
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.layout_root)
    View layoutRoot;
    //绑定微信图标
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    private UserCancelPanel cancelPanel;
    @BindView(R.id.arrow_avatar)
    View arrowAvatar;
    private UserCondition userCondition;
    /**
     * Session singleton that every render reads; the shown texts come from it, not from the User
     * objects the observer receives.
     */
    private LocalUser userSession= LocalUser.getInstance();
    @BindView(R.id.layout_name)
    View layoutName;
    @BindView(R.id.img_mobile_ed)
    ImageView imgMobileEd;
    @BindView(R.id.img_wechat_ed)
    ImageView imgWechatEd;
    @BindView(R.id.ivHeadPortraitExamine)
    ImageView ivHeadPortraitExamine;
    @BindView(R.id.ivNickNameExamine)
    ImageView ivNickNameExamine;
    @BindView(R.id.layout_avatar)
    View layoutAvatar;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Storage permission must be granted before the chooser opens; a denial leaves the screen
     * unchanged.
     */
    private void requestAvatarPicker() {
        requestPermissionThen(() -> showAvatarChooser(), PermissionGroups.getStoragePermission());
    }

    /**
     * Builds one request from the varargs names and passes the requester's boolean result to
     * runIfGranted, which runs grantRunnable only on true.
     */
    @SuppressLint("CheckResult")
    private void requestPermissionThen(Runnable grantRunnable, String... permissionName) {
        PermissionRequester requester = new PermissionRequester(this);
        PermissionRequest request = new PermissionRequest();
        request.addPermissions(permissionName);
        requester
                .request(request)
                .subscribe(granted -> runIfGranted(grantRunnable, granted));
    }

    /**
     * Needs the userCondition set in onStart and a non-null file; otherwise it returns before any
     * dialog appears.
     */
    private void uploadAvatar(File file) {
        if (null == userCondition) {
            return;
        }
        if (file == null) {
            return;
        }
        File uploadFile = null;
        try {
            // Caps the image at 800 by 800 pixels at quality 100 before upload.
            ImageCompressor.setMaxHeight(800);
            ImageCompressor.setMaxWidth(800);
            ImageCompressor.setQuality(100);
            uploadFile = ImageCompressor.compress(this, file.getPath());
        } catch (Exception e) {
            // compression failed: the original file is uploaded instead
        }
        // From here each outcome dismisses the dialog: a null plot below, an upload error, or the
        // branches inside updateAvatar.
        LoadingDialogUtil.INSTANCE.showLoading(this, "上传中...");
        Plot<String> plot = userCondition
                .uploadFile(null != uploadFile ? uploadFile : file);
        if (plot == null) {
            LoadingDialogUtil.INSTANCE.dismissLoading();
            return;
        }
        // Unlike the other observers here, this one is registered without a lifecycle owner; the
        // uploaded file's result string goes to updateAvatar as the new avatar URL.
        plot.observeCharacterForever(new Character<String>() {
            @Override
            public void onErrorReceived(Throwable throwable) {
                super.onErrorReceived(throwable);
                LoadingDialogUtil.INSTANCE.dismissLoading();

            }

            @Override
            public void onValueReceived(@NonNull String result) {
                updateAvatar(result);
            }
        });
    }
    /**
     * Output file of the last camera launch; startCamera sets it and onActivityResult reads it for
     * REQUEST_CODE_CAMERA.
     */
    File tempImageFile=null;
    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // Name is JPEG_, local time to the second and an underscore; createTempFile adds a unique
        // part and .jpg, and uses the system temp directory if getExternalFilesDir returns null.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName,  /* 前缀 */
                ".jpg",         /* 后缀 */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* 文件夹 */
        );
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK); // 打开相册
        intentFromGallery.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The picked image's URI returns in onActivityResult under REQUEST_CODE_PICK.
        startActivityForResult(intentFromGallery, REQUEST_CODE_PICK);
    }

    protected boolean autoRefresh =true;

    /**
     * Declared to throw Exception so it can serve as the subscriber lambda's body; false skips the
     * action, and a null runnable is ignored.
     */
    private static void runIfGranted(Runnable runnable, Boolean granted) throws Exception {
        if (!granted) {
            return;
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Only a non-null response with errCode 0 continues; any other code returns without feedback.
     */
    private void handleWechatAuth(BaseResp resp) {
        if (resp == null) {
            return;
        }

        if (resp.errCode != 0) {
            return;
        }

        // The cast expects a SendAuth login response; its one-time code plus the WEIXIN_APPID
        // manifest meta-data form the login request, and success calls loadUser so the bound state
        // is shown again.
        SendAuth.Resp result = (SendAuth.Resp) resp;
        String code = result.code;
        String app_id = AppUtils.getMetaData(this, "WEIXIN_APPID");
        userCondition.wechatLogin(new WechatLoginRequest(app_id,code)).observeCharacter(this, new Character<HttpResult<String>>() {
            @Override
            public void onValueReceived(@NonNull HttpResult<String> httpResult) {
                userCondition.loadUser();
            }
        });
    }



    /**
     * Gets the same attributes object showAvatarChooser dimmed, sets alpha back to fully opaque
     * and reapplies it.
     */
    private void restoreWindowAlpha(WindowManager.LayoutParams attributes) {
        attributes.alpha = 1;
        getWindow().setAttributes(attributes);
    }

    /**
     * Camera needs storage and CAMERA permission; the popup closes right after the request starts,
     * without waiting for the answer.
     */
    @SensorsDataInstrumented
    private void onCameraChosen(PopupWindow popupWindow, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        requestPermissionThen(() -> startCamera(), PermissionGroups.getStoragePermission(), Manifest.permission.CAMERA);
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @SensorsDataInstrumented
    private void onAlbumChosen(PopupWindow popupWindow, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        requestPermissionThen(() -> openGallery(), PermissionGroups.getStoragePermission());
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @SensorsDataInstrumented
    private static void onCancelChosen(PopupWindow popupWindow, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        initLayout(R.layout.user_profile_activity_profile);
        setupActionBarWithTool(viewTool);
        // While publishing, the arrow is INVISIBLE, keeping its space, and onViewClicked also
        // ignores avatar taps.
        if(OnlineParamsConfig.INSTANCE.isPublishing()){
            arrowAvatar.setVisibility(View.INVISIBLE);
        }else{
            arrowAvatar.setVisibility(View.VISIBLE);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Draws the avatar as a circle, with the default image as placeholder and on load error.
     */
    private void showUserInfo(String headPortraitUrl, String nickname) {
        imgAvatar.asCircle()
                .setErrorRes(R.mipmap.app_user_avatar_default)
                .setPlaceholder(R.mipmap.app_user_avatar_default)
                .loadUrl(headPortraitUrl);
        tvName.setText(nickname);
        // Badges show and both rows are disabled, so their taps never reach onViewClicked, when
        // email or user id is non-empty; for example, empty email with user id 42 locks both rows.
        if(TextUtils.isEmpty(userSession.getEmail()) && TextUtils.isEmpty(userSession.getUserId())){
            ivHeadPortraitExamine.setVisibility(View.GONE);
            ivNickNameExamine.setVisibility(View.GONE);
            layoutAvatar.setEnabled(true);
            layoutName.setEnabled(true);
        }else{
            ivHeadPortraitExamine.setVisibility(View.VISIBLE);
            ivNickNameExamine.setVisibility(View.VISIBLE);
            layoutAvatar.setEnabled(false);
            layoutName.setEnabled(false);
        }
    }
    /**
     * One observer kept in a field, so each onStart registers the same object; every User value
     * re-renders from userSession and refreshes the WeChat state.
     */
    private com.telrobex.platform.architecture.Character<User> userObserver = new com.telrobex.platform.architecture.Character<User>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
        }
        @Override
        public void onValueReceived(@NonNull User user) {
            showUserInfo(userSession.getUserIdWithFallback(), userSession.getIdentifierWithFallback());
            refreshWechatState();
        }
    };

    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        // Renders cached session values at once, before the view model is fetched or the reload
        // requested.
        showUserInfo(userSession.getUserIdWithFallback(), userSession.getIdentifierWithFallback());
        String mobile= userSession.getAccessToken();
        // The view model is fetched on every onStart and must exist before uploadAvatar,
        // handleWechatAuth or updateAvatar use it.
        this.userCondition = ArchitectureUtil.getActivityViewModel(this, UserCondition.class);
        userCondition.user.observeCharacter(this,userObserver);
        // An empty value shows the unbound label and hides the edit icon; otherwise the value is
        // shown with the icon.
        if (TextUtils.isEmpty(mobile)) {
            tvMobile.setText(getResources().getString(R.string.user_profile_no_bind));
            imgMobileEd.setVisibility(View.GONE);
        } else {
            tvMobile.setText(mobile);
            imgMobileEd.setVisibility(View.VISIBLE);
        }
        refreshWechatState();
        // Text is the fixed 888 prefix plus getUserType(); tapping layout_id copies exactly this
        // text.
        tvId.setText(String.format("888%s", userSession.getUserType()));
        // Rebuilt on each onStart; it must exist before loadCustomerPhone writes the phone number
        // into it.
        cancelPanel = new UserCancelPanel(this);
        cancelPanel.setCallback(this);
        loadCustomerPhone();
        if(null!=userCondition) {
            userCondition.loadUser();
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reads customer_phone from the private application_configurations preferences; a missing
     * entry gives an empty string, which the panel receives unchanged.
     */
    private void loadCustomerPhone() {
        SharedPreferences configPreferences = getActivity()
                .getSharedPreferences("application_configurations", Context.MODE_PRIVATE);
        String phone = configPreferences.getString("customer_phone", "");
        cancelPanel.setPhoneNumber(phone);
    }

    /**
     * Shows a bottom popup and dims the window to half opacity while it is open; the transparent
     * background with outside-touchable and focusable lets a tap outside or Back close it.
     */
    private void showAvatarChooser() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_chooese_image, null);
        TextView btn_camera = contentView.findViewById(R.id.btn_camera);
        TextView btn_photo  = contentView.findViewById(R.id.btn_photo);
        TextView btn_cancel = contentView.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(layoutRoot, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        // Every dismissal, from a button or a tap outside, restores the alpha through this
        // listener.
        popupWindow.setOnDismissListener(() -> restoreWindowAlpha(attributes));
        btn_camera.setOnClickListener(v -> onCameraChosen(popupWindow, v));
        btn_photo.setOnClickListener(v -> onAlbumChosen(popupWindow, v));
        btn_cancel.setOnClickListener(v -> onCancelChosen(popupWindow, v));
    }

    /**
     * The file is created first because the camera writes straight into it; if the field is still
     * null, no camera starts.
     */
    private void startCamera() {
        try {
            tempImageFile = createImageFile();
        } catch (IOException e) {

        }
        if (tempImageFile == null) {
            return;
        }
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //7.0以上安卓版本适配
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intentCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.dalrerio.xggj.fileprovider", tempImageFile);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
        }
        startActivityForResult(intentCamera, REQUEST_CODE_CAMERA);
    }

    /**
     * Called only from the upload callback while the loading dialog is up; each branch here
     * dismisses it.
     */
    private void updateAvatar(String headPortraitUrl) {
        if (TextUtils.isEmpty(headPortraitUrl)) {
            LoadingDialogUtil.INSTANCE.dismissLoading();
            return;
        }
        if(null==userCondition) {
            LoadingDialogUtil.INSTANCE.dismissLoading();
            return;
        }
        userCondition.updateHeadImage(headPortraitUrl).observeCharacter(this, new Character<HttpResult<Object>>() {
            @Override
            public void onErrorReceived(Throwable throwable) {
                super.onErrorReceived(throwable);
                LoadingDialogUtil.INSTANCE.dismissLoading();
                ToastUtil.showShort(ProfileActivity.this,"头像修改失败 "+throwable.toString());
            }
            @Override
            public void onValueReceived(@NonNull HttpResult<Object> objectHttpResult) {
                LoadingDialogUtil.INSTANCE.dismissLoading();
                // A response can arrive without error yet be unsuccessful; only success reloads
                // the user, otherwise its message is shown.
                if (objectHttpResult.isSuccess()) {
                    //更新用户信息
                    if (null != userCondition)
                        userCondition.loadUser();
                } else {
                    ToastUtil.showShort(ProfileActivity.this,"头像修改失败 "+ objectHttpResult.message);
                }
            }
        });
    }

    /**
     * Authenticated sessions show getCity() and the bound icon, others the unbound label and icon;
     * the edit icon is hidden in both cases.
     */
    private void refreshWechatState() {
        if (userSession.isAuthenticated()) {
            tvWechat.setText(userSession.getCity());
            ivWechat.setImageResource(R.mipmap.icon_wechat_bind);
            imgWechatEd.setVisibility(View.GONE);
        } else {
            tvWechat.setText(getResources().getString(R.string.user_profile_no_bind));
            ivWechat.setImageResource(R.mipmap.icon_wechat_unbind);
            imgWechatEd.setVisibility(View.GONE);
        }
    }

    /**
     * Butter Knife routes the listed ids here; rows disabled by showUserInfo never arrive.
     */
    @OnClick({R.id.layout_avatar, R.id.layout_wechat, R.id.layout_cancellation, R.id.layout_id, R.id.layout_mobile, R.id.tv_copy, R.id.layout_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_cancellation:
                if(!cancelPanel.isShowing()) {
                    cancelPanel.show();
                }
                break;
            case R.id.layout_id:
                copyToClipboard(tvId.getText().toString());
                break;
            case R.id.layout_avatar:
                if(OnlineParamsConfig.INSTANCE.isPublishing())return ;
                requestAvatarPicker();
                break;
            case R.id.layout_wechat:
                // Authenticated sessions skip login; otherwise the SDK result comes back through
                // handleWechatAuth.
                if(userSession.isAuthenticated())return;
                WeChatApi.getInstance().login(resp -> handleWechatAuth(resp));
                break;
            case R.id.layout_name:
                Intent intent=new Intent(this, ModifyNickNameActivity.class);
                // The current identifier is passed under the extra key tag_nick_name.
                intent.putExtra("tag_nick_name", userSession.getIdentifierWithFallback());
                startActivity(intent);
                break;
            case R.id.layout_mobile:
                // Opens only when getAccessToken() is non-empty, the same value onStart shows as
                // the number.
                if (TextUtils.isEmpty(userSession.getAccessToken())) return ;
                startActivity(UserIntents.createExchangePhoneIntent(this));
                break;
        }
    }

    /**
     * Replaces the current clipboard content with a plain-text clip labelled Label, then confirms
     * with a short toast.
     */
    protected void copyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(this, getResources().getString(R.string.user_profile_copy_text), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPhoneSelected(final String phoneNumber) {
        layoutRoot.postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                PhoneCaller.getInstance()
                        .attach(ProfileActivity.this)
                        .call(phoneNumber);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMobileBindChanged(MobileBindEvent mobileBindEvent) {
        AppUtils.showToast(getString(mobileBindEvent.isUnbind() ?
                R.string.unbind_mobile_success :
                R.string.exchange_mobile_success));
        EventBus.getDefault().post(new AppEvents.QuoteTabEvent(0));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserInfoChangedEvent userInfoChangedEvent) {
        if (null != userCondition)
            userCondition.loadUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK continues; cancelled or failed picks and captures end here.
        if (resultCode != RESULT_OK) {
            return;
        }

        File file=null;
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // With EXTRA_OUTPUT set, the image is in the file prepared by startCamera, so data
                // is not read.
                file =tempImageFile;
                break;
            case REQUEST_CODE_PICK:
                if (data == null || data.getData() == null){
                    return ;
                }
                Uri pickedImagUri = data.getData();
                // A URI that cannot become a File leaves file null and nothing uploads; unknown
                // request codes end the same way.
                File fileImg=  UriConverter.getFileFromUri(this,pickedImagUri);
                if (null != fileImg) {
                    file = fileImg;
                }

                break;
        }
        if (null != file) {
            uploadAvatar(file);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch and key events pass through instrumentation hooks before normal dispatch.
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
        // Each lifecycle override wraps the super call in instrumentation begin and end hooks;
        // onStop reports only before super.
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
