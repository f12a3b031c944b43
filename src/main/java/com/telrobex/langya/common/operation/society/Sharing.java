/*
 * Supplies the share payload type, the platform list and a bottom-anchored panel that lets the
 * user pick a platform and passes the payload to SharingManager. A caller builds a Content,
 * usually with buildContent, and sets up a PlatformsPanel through its chained setters. The panel's
 * onCreate builds a grid from defaultPlatforms or the given list. Tapping a cell dismisses the
 * panel, writes the current activity orientation into the Content, notifies a
 * SharePlatformListener if one was set, and forwards the payload to the singleton manager. The
 * platform list and extra view are read only in onCreate, while content and callback are read at
 * tap time.
 */
package com.telrobex.langya.common.operation.society;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.umzid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工具类
 */
public class Sharing {

    /**
     * Share payload passed to SharingManager.share; the fields below are filled by the caller, by
     * buildContent, or by PlatformsPanel on tap.
     */
    public static class Content implements Serializable {
        public static final int WEB        = 0;
        public static final int IMAGE      = 1;
        public static final int TEXT       = 2;
        public static final int VIDEO      = 3;
        public static final int MINI_PROGRAM      = 4;
        /**
         * One of WEB to MINI_PROGRAM; buildContent never sets it, so content built there keeps 0,
         * which is WEB.
         */
        public int     type;
        public String  title;
        public String  text;
        public String  url;
        public String imagePath;
        /**
         * buildContent fills either imageUrl or imageResource; when a URL is given, imageResource
         * stays 0.
         */
        public String  imageUrl;
        public int     imageResource;
        /**
         * Written by PlatformsPanel on each tap, as either SCREEN_ORIENTATION_LANDSCAPE or
         * SCREEN_ORIENTATION_PORTRAIT.
         */
        public int activityOrientation;
        public String idProgram;
        public String programPath;
    }

    /**
     * One grid cell: logo is a drawable resource id, name is a string resource id given to
     * setText, and value is the SharingManager PLATFORM_* code passed on to share.
     */
    public static class Platform implements Serializable {

        public int logo;
        public int name;
        public int value;

        public Platform(int logo, int name, int value) {
            this.logo = logo;
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Grid adapter over the public items list, which starts out filled with defaultPlatforms();
     * callers may clear and refill it before attaching it, as PlatformsPanel does.
     */
    public static class PlatformsAdapter extends BaseAdapter {
        protected Context context;
        /**
         * -1 marks keeping the layout's own text colour; as an ARGB int -1 is also opaque white,
         * so that exact colour is treated as the marker.
         */
        private int textColor;
        public final List<Platform> items = new ArrayList<>();

        public PlatformsAdapter(Context context) {
            this(context, -1);
        }

        public PlatformsAdapter(Context context, int textColor) {
            this.context = context;
            this.textColor = textColor;
            items.addAll(defaultPlatforms());
        }

        @Override
        public int getCount() {
            return items.size();
        }


        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call without reusing convertView, and with a null
            // parent, so the layout root's own layout params are not applied inside the grid.
            View view = LayoutInflater.from(parent.getContext()).inflate(com.dalrerio.xggj.R.layout.share_item_platform, null);
            ImageView imageView = view.findViewById(com.dalrerio.xggj.R.id.img_icon);
            TextView textView = view.findViewById(com.dalrerio.xggj.R.id.text_name);
            Platform platform = items.get(position);
            imageView.setImageResource(platform.logo);
            textView.setText(platform.name);
            if (textColor != -1) {
                textView.setTextColor(textColor);
            }
            return view;
        }
    }


    /**
     * Dialog-style panel whose setters return this for chaining; the platforms and extraView
     * fields must be set before the panel is first created to take effect.
     */
    @NBSInstrumented
    public static class PlatformsPanel extends Panel {

        private Content content;
        private ShareCallback callback;
        private View extraView;
        /**
         * Null keeps the adapter's defaults, while an empty non-null list clears the grid, because
         * the items are cleared before the empty list is added.
         */
        private List<Platform> platforms;
        
        public PlatformsPanel(@NonNull BaseActivity context) {
            super(context);
        }

        public static PlatformsPanel create(BaseActivity context) {
            return new PlatformsPanel(context);
        }

        public PlatformsPanel setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        public PlatformsPanel setExtraView(View view) {
            this.extraView = view;
            return this;
        }

        public PlatformsPanel setContent(Content content) {
            this.content = content;
            return this;
        }

        /**
         * The platforms the grid offers; null keeps defaultPlatforms().
         */
        public PlatformsPanel setPlatforms(List<Platform> platforms) {
            this.platforms = platforms;
            return this;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setCanceledOnTouchOutside(true);
            setContentView(com.dalrerio.xggj.R.layout.share_panel_bottom);
            GridView gridPlatform = findViewById(com.dalrerio.xggj.R.id.gridPlatform);
            PlatformsAdapter adapter = new PlatformsAdapter(getContext());
            // Only a list given through setPlatforms before onCreate replaces the defaults;
            // calling setPlatforms later does not change the grid.
            if (platforms != null) {
                adapter.items.clear();
                adapter.items.addAll(platforms);
            }
            gridPlatform.setAdapter(adapter);
            gridPlatform.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    NBSActionInstrumentation.onItemClickEnter(view, position);
                    // Dismisses first, so even a tap with no content closes the panel.
                    dismiss();
                    // The early return still calls the exit hooks, so each enter call made above
                    // stays paired with an exit call.
                    if(content == null) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        NBSActionInstrumentation.onItemClickExit();
                        return;
                    }

                    // activity is the hosting activity; only exact SCREEN_ORIENTATION_LANDSCAPE is
                    // kept, so for example SENSOR_LANDSCAPE or UNSPECIFIED is recorded as portrait
                    // in the caller's own Content object.
                    int currentOrientation = activity.getRequestedOrientation();
                    if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        content.activityOrientation =ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    }else {
                        content.activityOrientation =ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    }
                    // Reads from the adapter's items rather than from platforms, so the position
                    // matches the grid whichever list filled it.
                    Platform platform = adapter.items.get(position);
                    //点击时的交互
                    if(callback != null && callback instanceof SharePlatformListener) {
                        //点击的渠道
                        ((SharePlatformListener) callback).onPlatformSelected(platform.value);
                    }
                    // The selection is reported before sharing starts, and the same callback also
                    // goes to the manager for the start and result events.
                    SharingManager manager = SharingManager.getInstance();
                    if(manager != null) {
                        manager.share(platform.value, PlatformsPanel.this.content, PlatformsPanel.this.callback);
                    }else {
                        // With no manager initialised the tap shares nothing; the only feedback is
                        // a toast, and only while the privacy_agree flag in
                        // application_configurations is false.
                        SharedPreferences preferences = getContext().getSharedPreferences(
                                "application_configurations",Context.MODE_PRIVATE);
                        boolean isCheck = preferences.getBoolean("privacy_agree", false);
                        if (!isCheck){
                            Toast.makeText(getContext(), "请同意《隐私政策》及《用户协议》，才能使用此功能！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    NBSActionInstrumentation.onItemClickExit();
                }
            });
            // The complete text and the close icon both just dismiss the panel, each wrapped by
            // the same tracking calls.
            TextView textComplete = findViewById(com.dalrerio.xggj.R.id.textComplete);
            ImageView closeIv = findViewById(com.dalrerio.xggj.R.id.iv_close);
            closeIv.setOnClickListener(v -> onCloseClick(v));
            textComplete.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // extraView is added only at creation; it must not already have a parent, since
            // Android's addView throws for a child that already has one.
            if(extraView != null) {
                FrameLayout viewExtra = findViewById(com.dalrerio.xggj.R.id.viewExtra);
                viewExtra.addView(extraView, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            }
            // Anchors the window to the bottom of the screen at full width, with its height
            // following the content.
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = MATCH_PARENT;
            attributes.height = WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        @SensorsDataInstrumented
        private void onCloseClick(View view){
            NBSActionInstrumentation.onClickEventEnter(view);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }


    /**
     * 生成分享使用的标题、描述、网址和图片信息
     *
     * @param context 添加默认信息使用的上下文
     * @param title   分享标题
     * @param desc    分享描述文字
     * @param imgUrl  分享图片
     * @param linkUrl 分享跳转的网址
     * @return 分享信息对象
     */
    public static Content buildContent(Context context, String title, String desc, String imgUrl, String linkUrl) {
        // Example: buildContent(ctx, "", null, "", link) gives the app_name title, text " ",
        // imageResource pic_share, a null imageUrl, url link, and type 0.
        Content content = new Content();
        //标题为空时使用应用名
        String finalTitle = TextUtils.isEmpty(title) ? context.getResources().getString(R.string.app_name) : title;
        //文字为空时使用空格
        String finalDesc = TextUtils.isEmpty(desc) ? " " : desc;
        content.title = finalTitle;
        content.text = finalDesc;
        //图片网址
        if (!TextUtils.isEmpty(imgUrl)) {
            content.imageUrl = imgUrl;
        } else {
            // Bundled image used when no URL is given, so the content always has an image source.
            content.imageResource = com.dalrerio.xggj.R.mipmap.pic_share;
        }
        //分享的连接
        content.url = linkUrl;
        return content;
    }

    /**
     * Returns a new list on each call with two entries, WeChat first and WeChat moments second, so
     * callers may change it without affecting other callers.
     */
    public static List<Platform> defaultPlatforms() {
        List<Platform> platforms = new ArrayList<>();
        platforms.add(new Platform(com.dalrerio.xggj.R.mipmap.share_wechat, com.dalrerio.xggj.R.string.shareWechat, SharingManager.PLATFORM_WECHAT));
        platforms.add(new Platform(com.dalrerio.xggj.R.mipmap.share_wechatzone, com.dalrerio.xggj.R.string.shareWechatZone, SharingManager.PLATFORM_WECHAT_ZONE));
        return platforms;
    }

    /**
     * Does nothing, and reports nothing to the callback, when SharingManager.init has not run.
     */
    public static void share(int platform, Content content, ShareCallback callback) {
        SharingManager manager = SharingManager.getInstance();
        if(manager != null) {
            manager.share(platform, content, callback);
        }
    }

    /**
     * Maps a PLATFORM_* code to a fixed display label; PLATFORM_OTHER and unknown codes return
     * null, so callers must handle null.
     */
    public static String platformName(int platform) {
        switch (platform) {
            case SharingManager.PLATFORM_WECHAT:
                return "微信好友";
            case SharingManager.PLATFORM_WECHAT_ZONE:
                return "微信朋友圈";
            case SharingManager.PLATFORM_QQ:
                return "QQ";
            case SharingManager.PLATFORM_QZONE:
                return "QQ空间";
            case SharingManager.PLATFORM_WEIBO:
                return "微博";
        }
        return null;
    }

}
