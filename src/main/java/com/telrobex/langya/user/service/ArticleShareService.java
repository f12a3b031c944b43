/*
 * Bridges the information module's ArticleStockHelper contract to this app's login, privacy,
 * sharing and image services, and registers it with the router under "info_service". openArticle
 * checks a stored privacy flag, builds mini-program share content from an InfoUi and shows the
 * platform panel. bindArticle shows the flash-card panel and sends its rendered bitmap either to
 * the gallery, behind a storage permission, or to a cache file. Both panels report each finished
 * share through recordShareEvent. The login helpers read LocalUser, and the optional-icon pair
 * creates and drives a looping Lottie view.
 */
package com.telrobex.langya.user.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrerio.xggj.R;
import com.telrobex.information.article.ArticleStockHelper;
import com.telrobex.information.model.InfoUi;
import com.telrobex.information.model.StockNewsInfo;
import com.telrobex.information.repository.InformationRepository;
import com.telrobex.langya.common.AppConfig;
import com.telrobex.langya.common.operation.society.ShareFlashListener;
import com.telrobex.langya.common.operation.society.SharePlatformListener;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.information.ShareFlashPanel;
import com.telrobex.langya.main.MainCondition;
import com.telrobex.langya.main.launcher.LaunchActivity;
import com.telrobex.langya.main.launcher.PrivacyPanel;
import com.telrobex.langya.user.login.LoginActivity;
import com.telrobex.langya.user.model.User;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.extensions.FirstBlockObserver;
import com.telrobex.platform.common.image.ImageSaver;
import com.telrobex.platform.common.permissions.PermissionGroups;
import com.telrobex.platform.common.permissions.PermissionRequest;
import com.telrobex.platform.common.permissions.PermissionRequester;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.sankuai.waimai.router.annotation.RouterService;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

@RouterService(interfaces = ArticleStockHelper.class, key = "info_service")
public class ArticleShareService implements ArticleStockHelper {

    /**
     * Prefix of the mini-program page path; openArticle appends the URL-encoded article link after
     * "url=", so the whole link travels as one query value.
     */
    private String sharePagePath = "/pages/web-view-share/web-view-share?url=";

    /**
     * Sends the share report for the given article id on the IO scheduler through a Plot; nothing
     * here reads the response.
     */
    private void recordShareEvent(String infoId) {
        new Plot<String>()
                .subscribeSingle(new InformationRepository()
                        .shareInfo(infoId)
                        .subscribeOn(Schedulers.io()));
    }

    @NonNull
    private static PrivacyPanel createPrivacyPanel(final Context context) {
        // The context must be a BaseActivity, since it is cast here and in onAgreed; the
        // simple-mode and dismiss callbacks do nothing.
        PrivacyPanel panel = new PrivacyPanel((BaseActivity) context, new PrivacyPanel.PrivacyCallback() {
            @Override
            public void onSimpleMode() {

            }

            @Override
            public void onDismissed() {

            }

            @Override
            public void onAgreed() {
                // commit writes synchronously, so the relaunched LaunchActivity already sees
                // "privacy_agree" as true; openArticle reads the same file and key, so later calls
                // skip this panel.
                context.getSharedPreferences("application_configurations", Context.MODE_PRIVATE).edit().putBoolean("privacy_agree", true).commit();
                // Restarts from LaunchActivity and then finishes the current activity.
                Intent intent = new Intent(context, LaunchActivity.class);
                context.startActivity(intent);
                ((BaseActivity) context).finish();
            }
        });
        panel.setRefusable(false);
        return panel;
    }

    /**
     * 将位图保存到缓存目录并返回文件路径
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap, String fileName) {
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, fileName);
        // Opening the stream truncates any existing file of this name, and try-with-resources
        // closes it even if compress or flush fails; on IOException the method returns null
        // instead of a path.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 保存图片到相册
     */
    @SuppressLint("CheckResult")
    private void saveBitmapWithPermission(Context context, Bitmap bitmap) {
        try {
            // Requests the storage permission group through the BaseActivity context; any
            // exception here, including a failed cast, is caught and only printed.
            PermissionRequester requester = new PermissionRequester((BaseActivity) context);
            PermissionRequest request = new PermissionRequest();
            request.setPermissions(new String[]{PermissionGroups.storage()});
            // A failed request becomes a plain false, so it reaches onImageSaved and nothing is
            // saved or shown. The error handler then only receives exceptions thrown inside
            // onImageSaved, such as from saveToGallery.
            requester.request(request).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                @Override
                public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                    return Observable.just(false);
                }
            }).subscribe(result -> onImageSaved(context, bitmap, result), t -> onWritePermissionDenied(context, t));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saves only when permission was granted, naming the image "wxzt_flash_" followed by the
     * current millisecond timestamp, then shows a "saved to album" toast.
     */
    private static void onImageSaved(Context context, Bitmap bitmap, Boolean result) throws Exception {
        if (result) {
            ImageSaver.saveToGallery(context, bitmap, "wxzt_flash_" + System.currentTimeMillis());
            ToastUtil.showLong(context, "图片已保存到相册");
        }
    }

    /**
     * Shows a toast asking for file read/write permission; the throwable is not inspected.
     */
    private static void onWritePermissionDenied(Context context, Throwable t) throws Exception {
        ToastUtil.showLong(context, "请授予示例APP文件读写权限");
    }


    @Override
    public void observeLoading(LifecycleOwner owner, Observer<Boolean> observer) {
        // Seeds a local LiveData with the current token validity so the wrapped observer has an
        // initial value, then follows LocalUser's user changes.
        LocalUser user = LocalUser.getInstance();
        MutableLiveData<Boolean> checkedLogin = new MutableLiveData<>(user.isTokenValid());
        checkedLogin.observe(owner, new FirstBlockObserver<>(observer, true));
        user.observeUser(owner, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null stored value counts as logged out, and login means a non-null user. A
                // value is posted only when the state flips, so two successive non-null users post
                // true just once.
                boolean current = checkedLogin.getValue() != null ? checkedLogin.getValue() : false;
                boolean newLoggedIn = user != null;
                if (newLoggedIn != current) {
                    checkedLogin.postValue(newLoggedIn);
                }
            }
        });
    }

    @Override
    public void loadStockNews(Context context, BooleanCallback callback) {
        // With a valid token the callback gets false at once and no screen opens. Otherwise
        // LoginActivity runs for a result, and the callback gets true only if that result is OK,
        // so a cancelled login never calls back.
        if (LocalUser.getInstance().isTokenValid()) {
            callback.onResult(false);
        } else {
            ActivityResultRequester.launch((FragmentActivity) context, new Intent(context, LoginActivity.class), null)
                    .subscribe(new Consumer<RxResult>() {
                        @Override
                        public void accept(RxResult rxResult) throws Exception {
                            if (rxResult.isOK) {
                                callback.onResult(true);
                            }
                        }
                    });
        }
    }

    @Override
    public void openArticle(InfoUi info, Context context) {
        try {
            // Until "privacy_agree" is stored, the non-refusable privacy panel is shown instead of
            // sharing; its onAgreed sets the flag.
            SharedPreferences preferences = context.getSharedPreferences("application_configurations", Context.MODE_PRIVATE);
            boolean privacyChecked = preferences.getBoolean("privacy_agree", false);
            if (!privacyChecked) {
                //弹窗
                PrivacyPanel panel = createPrivacyPanel(context);
                panel.show();
                return;
            }
            Sharing.Content content = new Sharing.Content();
            content.type = 4;
            content.text = info.getContentText();
            String url = info.getDetailUrl();
            String encoderUrl = URLEncoder.encode(url, "UTF-8");
            content.programPath = sharePagePath + encoderUrl;
            content.idProgram = AppConfig.appSettings.getMiniProgramId();
            content.title = info.getTitleText();
            // An empty title falls back to the resume text of the info's data, which the
            // platform-5 branch later relies on.
            if (TextUtils.isEmpty(info.getTitleText())) {
                content.title = info.getData().getResume();
            }
            content.url = url;
            content.imageResource = R.mipmap.icon_mini_program;
            // Uses the second share-list entry as the image; a list with fewer than two entries
            // throws and ends in the failure toast.
            content.imageUrl = info.getShareList().get(1);
            new Sharing.PlatformsPanel((BaseActivity) context)
                    .setContent(content)
                    .setPlatforms(null)
                    .setCallback(new SharePlatformListener() {
                        @Override
                        public void onPlatformSelected(int platform) {
                            // For platform code 5 the content switches to type 0 and the first
                            // share-list image. When the title came from the fallback, it is
                            // appended to the URL as "&title=". The change is made to the same
                            // content object set on the panel.
                            if (platform == 5) {
                                content.type = 0;
                                if (TextUtils.isEmpty(info.getTitleText())) {
                                    content.url = url + "&title=" + content.title;
                                }
                                content.imageUrl = info.getShareList().get(0);
                            }
                        }

                        @Override
                        public void onShareStart(int platform) {
                        }

                        @Override
                        public void onShareResult(int platform, boolean result) {
                            // Records the share for every reported result, successful or not.
                            recordShareEvent(info.getInfoId());
                        }
                    }).show();
        } catch (Exception e) {
            // Any exception while building or showing the share, including a context that is not a
            // BaseActivity, is printed and reported with a "share failed" toast.
            e.printStackTrace();
            ToastUtil.showLong(context, "分享失败");
        }
    }

    @Override
    public void setOptionalIcon(AppCompatImageView icon, boolean start) {
        // The icon must be a LottieAnimationView such as createOptionalIcon returns; stopping
        // cancels and rewinds to progress 0, so the next start plays from the first frame.
        LottieAnimationView animation = (LottieAnimationView) icon;
        if (start) {
            animation.playAnimation();
        } else {
            animation.cancelAnimation();
            animation.setProgress(0);
        }
    }

    @Override
    public AppCompatImageView createOptionalIcon(Context context) {
        LottieAnimationView animation = new LottieAnimationView(context);
        // A 20dp square converted to pixels for a LinearLayout parent; the repeat count of -1
        // makes the animation loop until cancelled.
        int width = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20);
        int height = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        animation.setLayoutParams(layoutParams);
        animation.setAnimation(R.raw.app_flash_refresh);
        animation.setRepeatCount(-1);
        return animation;
    }

    @Override
    public Observable<List<StockNewsInfo>> fetchStockNews(BaseFragment fragment) {
        // Takes the fragment's MainCondition view model and returns its news observable for the
        // "gegu_zixun_banner" key.
        MainCondition condition = ArchitectureUtil.getFragmentViewModel(fragment, MainCondition.class);
        return condition.loadNewsInfos("gegu_zixun_banner");
    }

    @Override
    public void bindArticle(InfoUi info, Context context) {
        // This type 1 content goes to the flash panel and later receives the cached image path.
        Sharing.Content content = new Sharing.Content();
        content.type = 1;
        ShareFlashPanel.with(((BaseActivity) context))
                .setContent(content)
                .setInfo(info)
                .setPlatforms(null)
                .setListener(new ShareFlashListener() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap, int platform) {
                        // Platform code 6 saves the bitmap to the gallery after the permission
                        // check. Any other platform writes "share_image_" plus the millisecond
                        // timestamp plus ".png" into the cache and stores that path on the
                        // content, or null if the write failed.
                        if (platform == 6) {
                            saveBitmapWithPermission(context, bitmap);
                        } else {
                            String imgPath = saveBitmapToCache(context, bitmap, "share_image_" + System.currentTimeMillis() + ".png");
                            content.imagePath = imgPath;
                        }
                    }

                    @Override
                    public void onShareStart(int platform) {
                    }

                    @Override
                    public void onShareResult(int platform, boolean result) {
                        // As with the article panel, the share is recorded whatever the result.
                        recordShareEvent(info.getInfoId());
                    }
                })
                .show();
    }
}
