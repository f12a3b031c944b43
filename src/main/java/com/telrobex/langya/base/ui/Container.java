/*
 * Configures how pull-to-refresh looks across the app. init stores the application context in a
 * lazily created singleton and registers a creator with ContainerLayout that builds a
 * LottieRefreshHeader and a classic footer for each refresh layout. Every header shares the
 * singleton's one text provider, so the rotating pull text, the per-layout refresh times and the
 * release vibration all live in that object. vibrate does nothing while the context is null, so
 * init must run first for vibration to work.
 */
package com.telrobex.langya.base.ui;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Container {

    /**
     * Set only by init and null until then; vibrate checks for that.
     */
    private Context appContext;

    /**
     * Built-in pull texts, used only when the runtime config key "refreshPullContent" yields no
     * non-empty list.
     */
    private final String[] tips =  {
            "投资看价值，财富才不止",
            "财富是一种思维方式",
            "财富偏爱有准备的头脑"
    };

    private void setAppContext(Context context) {
        // Keeps the application context rather than the one passed in, so the long-lived singleton
        // does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
    }

    /**
     * One provider is shared by every header built in init, so its pull counter and time map span
     * all refresh layouts. Layouts are told apart by the hash code each header passes in.
     */
    private final LottieRefreshHeader.RefreshTextProvider textProvider = new LottieRefreshHeader.RefreshTextProvider() {

        // Index of the next text, kept within 0..texts.size()-1 by getPullText.
        private int pullCount = 0;
        private final List<String> texts = new ArrayList<>();
        // Maps a layout's hashCode to the epoch millis of its last finished refresh.
        private final SparseArray<Long> refreshTimes = new SparseArray<>();
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        @Override
        public void onReleaseToRefresh(int hashCode) {
            vibrate();
        }

        @Override
        public void recordRefreshTime(int hashCode) {
            refreshTimes.put(hashCode, System.currentTimeMillis());
        }

        @Override
        public String getPullText(Context context, int hashCode) {
            // The list is filled once, on the first pull, and is never emptied, so later pulls
            // reuse it.
            if (texts.isEmpty()) {

                com.telrobex.platform.Runtime runtime = com.telrobex.platform.Runtime.getInstance();

                // Configured texts take precedence over the built-in tips
                List<String> serverText = runtime.getConfigValue("refreshPullContent", new TypeToken<List<String>>() {});

                if(serverText != null && !serverText.isEmpty()) {
                    texts.addAll(serverText);
                } else {
                    for (String value : tips) {
                        texts.add(value);
                    }
                }
            }
            // Cycle through the texts, one per pull
            int index = pullCount++ % texts.size();
            // Resetting when the counter reaches the size keeps it in range. With three texts,
            // pulls show indexes 0, 1 and 2; the counter then hits 3 and resets, so the fourth
            // pull shows index 0 again.
            if (pullCount >= texts.size()) {
                pullCount = 0;
            }
            return texts.get(index);
        }

        @Override
        public String getRefreshTimeText(Context context, int hashCode) {
            // A pull shows the time stored when that layout's previous refresh finished. A layout
            // that has never finished one gets an empty string.
            Long value = refreshTimes.get(hashCode);
            if (value != null && value > 0) {
                return context.getString(R.string.app_container_refresh_time, timeFormat.format(new Date(value)));
            }
            return "";
        }
    };

    private Container() {

    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, which
     * makes creation lazy and thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final Container INSTANCE = new Container();
    }


    public static Container getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static void init(Context context) {
        Container.getInstance().setAppContext(context);
        ContainerLayout.setup(new ContainerLayout.RefreshCreator() {

            @Override
            public @NonNull
            RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The first colour is the footer background and the second its foreground.
                layout.setPrimaryColorsId(R.color.transparent, R.color.text_hint);
                // Title size and icon size both come from the text_main dimension, read in pixels
                // and converted to dp for the setters.
                return new LDXClassicsFooter(context)
                        .setTextSizeTitle(DensityUtil.px2dp(context.getResources().getDimensionPixelOffset(R.dimen.text_main)))
                        .setDrawableSize(DensityUtil.px2dp(context.getResources().getDimensionPixelOffset(R.dimen.text_main)))
                        .setAccentColor(context.getResources().getColor(R.color.text_hint));
            }

            @Override
            public @NonNull
            RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout refreshLayout) {
                // Every header gets the same provider from the singleton.
                return new LottieRefreshHeader(context, getInstance().textProvider);
            }
        });
    }

    /**
     * Gives one 200 ms buzz. API 26 and later need a VibrationEffect; older versions take the
     * duration directly.
     */
    protected void vibrate() {
        if(appContext == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(200);
            }
        }
    }

    /**
     * Classic footer whose status labels are replaced right after the parent constructor runs,
     * with an empty label for the finish state.
     */
    protected static class LDXClassicsFooter extends ClassicsFooter {

        public LDXClassicsFooter(Context context) {
            // Both shorter constructors chain to the three-argument one, so the labels are set
            // whichever constructor is used.
            this(context, null);
        }

        public LDXClassicsFooter(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public LDXClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            this.mTextPulling = "上拉加载更多…";
            this.mTextLoading = "正在加载更多数据…";
            this.mTextFinish = "";
            this.mTextNothing = "已经全部加载完毕";
        }
    }
}
