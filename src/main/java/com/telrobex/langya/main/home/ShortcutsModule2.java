/*
 * Builds a home-screen block with a horizontal row of shortcut icons, five to a screen width, and
 * an optional banner image, loaded from two repository calls. loadData zips the shortcut and
 * advert requests into one CombinedData and passes it to the combinedData Plot; each request runs
 * on the io scheduler and turns any error into an empty list. createView builds a ShortcutsView,
 * registers an observer that forwards each CombinedData to setData, then calls release, which
 * starts a load. ShortcutsView hides the whole block when there are no shortcuts; banner data
 * changes the list background and shows the first banner.
 */
package com.telrobex.langya.main.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.common.utils.DeviceUtils;
import com.telrobex.langya.App;
import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.main.repository.MainRepository;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.configable.Module;
import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShortcutsModule2 extends Module {

    /**
     * Divisor for the width of each shortcut cell; see the itemWidth calculation in
     * JumperViewHolder.
     */
    private static final int ITEMS_PER_ROW = 5;

    /**
     * Holds the zipped result; loadData feeds it and the observer registered in createView reads
     * it.
     */
    private final Plot<CombinedData> combinedData = new Plot<>();
    private final MainRepository mainRepository;
    private ShortcutsModule2.ShortcutsView shortcutsView;

    public ShortcutsModule2(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }

    /**
     * Error fallback for the shortcut request: a CodeException with code 20005 also shows a long
     * toast, and every error resumes with an empty list, so the zip still emits and the block is
     * hidden instead of the stream failing.
     */
    private static ObservableSource handleKingkongError(Throwable e) throws Exception {
        if (e instanceof CodeException) {
            CodeException exception = (CodeException) e;
            // user is not authorized
            if (exception.getCode() == 20005) {
                ToastUtil.showLong(App.instance, App.instance.getResources().getString(R.string.user_no_authorized));
            }
        }
        return Observable.just(Collections.emptyList());
    }

    /**
     * Error fallback for the banner request: any error becomes an empty list, which setData treats
     * as no banner.
     */
    private static ObservableSource handleBannerError(Throwable e) throws Exception {
        return Observable.just(Collections.emptyList());
    }

    /**
     * Zip combiner; the first list is the shortcuts and the second the banners, matching the order
     * of the sources in loadData.
     */
    private static CombinedData combineData(List<Jumper> jumpers, List<Jumper> jumpers2) throws Exception {
        CombinedData data = new CombinedData();
        data.shortcuts = jumpers;
        data.banners = jumpers2;
        return data;
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        // zip emits only after both requests have produced a value, so the view updates once with
        // both lists; because both sources recover from errors, one failed request still yields a
        // result with an empty list on that side.
        Observable<CombinedData> observable = Observable.zip(mainRepository.getShortcuts("index_first_kingkong1").onErrorResumeNext((Throwable throwable) -> handleKingkongError(throwable)).subscribeOn(Schedulers.io()), mainRepository.getAdverts("shouye_banner1").onErrorResumeNext((Throwable throwable) -> handleBannerError(throwable)).subscribeOn(Schedulers.io()), (list, list2) -> combineData((List<Jumper>) list, (List<Jumper>) list2));
        combinedData.subscribeSingle(observable);
    }

    @Override
    public View createView(Context context, LifecycleOwner lifecycleOwner) {
        shortcutsView = new ShortcutsView(context);
        // Observers from an earlier createView on the same owner are dropped first, so each value
        // goes to the current view rather than once per past registration.
        combinedData.removeAllObservers(lifecycleOwner);
        combinedData.observeCharacter(lifecycleOwner, new com.telrobex.platform.architecture.Character<CombinedData>(){
            @Override
            public void onValueReceived(@NonNull CombinedData data) {
                if(shortcutsView != null){
                    shortcutsView.setData(data);
                }
            }
        });
        // release runs loadData, so each new view starts its own fetch after its observer is in
        // place.
        release();
        return shortcutsView;
    }

    @Override
    public void release() {
        loadData();
    }

    private static class CombinedData {
        List<Jumper> shortcuts;
        List<Jumper> banners;
    }

    /**
     * Holds one shortcut cell and keeps the icon's width in step with the loaded image's aspect
     * ratio; loadedUrl and loaded record which image was requested and whether its resize has been
     * scheduled.
     */
    private static class JumperViewHolder extends RecyclerView.ViewHolder {

        private final int itemWidth;
        private final View iconContainer;
        private final ImagerView icon;
        private final TextView name;
        private String loadedUrl;
        private boolean loaded;

        public JumperViewHolder(@NonNull View itemView) {
            super(itemView);
            // Screen width minus 16dp, divided into ITEMS_PER_ROW cells with integer division;
            // e.g. a 1080px screen at density 3 gives (1080 - 48) / 5 = 206px.
            itemWidth = (DeviceUtils.getScreenWidth(itemView.getContext()) - DeviceUtils.dpToPx(itemView.getContext(),16f))/ITEMS_PER_ROW;
            iconContainer = itemView.findViewById(R.id.iconContainer);
            icon = itemView.findViewById(R.id.imgIcon);
            name = itemView.findViewById(R.id.textName);
            loadedUrl = null;
            loaded = false;
        }

        /**
         * Keeps the drawable's aspect ratio at the icon's laid-out height, capped at itemWidth;
         * e.g. a 120x60 drawable in a 90px-high icon gives round(120 * 1.5) = 180px, under a 206px
         * cap. Nothing changes while either height is zero, as before layout.
         */
        private void resizeIcon(int height, int width) {
            int targetHeight = icon.getHeight();
            if (height > 0 && targetHeight > 0) {
                int targetWidth = Math.round(width * ((float) targetHeight / height));
                targetWidth = Math.min(targetWidth, itemWidth);
                ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                // Layout params are reassigned only when the width differs, so repeated resizes
                // with the same result do not request another layout.
                if (layoutParams.width != targetWidth) {
                    layoutParams.width = targetWidth;
                    icon.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Reads the drawable's intrinsic size and posts the resize to the view's message queue, so
         * it runs after pending layout has given the icon a height.
         */
        private void resizeWhenMeasured() {
            Drawable drawable = icon.getDrawable();
            if (drawable != null) {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                icon.post(() -> resizeIcon(height, width));
            }
        }

        /**
         * Image-load callback; the loaded flag limits scheduling to the first non-null drawable
         * for each URL. It returns false in every case.
         */
        private boolean onImageLoaded(Drawable drawable) {
            if (drawable != null && !loaded) {
                loaded = true;
                scheduleResize();
            }
            return false;
        }

        /**
         * Posts resizeWhenMeasured instead of calling it, so the drawable and the icon size are
         * read after the current message finishes.
         */
        public void scheduleResize() {
            if (icon == null) {
                return;
            }
            icon.post(() -> resizeWhenMeasured());
        }

        /**
         * Skips null URLs and the URL already requested, so rebinding a recycled holder with the
         * same item does not reload it; a new URL clears loaded so its image gets its own resize.
         */
        public void loadImage(String image) {
            if (image != null) {
                if (!image.equals(loadedUrl)) {
                    loadedUrl = image;
                    loaded = false;
                    icon.setPlaceholder(0)
                            .setResourceCallback(drawable -> onImageLoaded(drawable))
                            .loadUrl(image);
                }
            }
        }
    }




    /**
     * Adapter for the horizontal shortcut list; it keeps its own list of the items and binds each
     * one to a JumperViewHolder.
     */
    @NBSInstrumented
    private static class JumperAdapter extends RecyclerView.Adapter{

        private final List<Jumper> jumpers = new ArrayList<>();

        @SensorsDataInstrumented
        private static void onItemClick(Jumper item, View v){
            NBSActionInstrumentation.onClickEventEnter(v);
            Router.openUrlWithFlag(v.getContext(), item.url, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * A null entry leaves the holder as it was; image and description are applied only when
         * non-null.
         */
        public void bindJumper(@NonNull JumperViewHolder holder, int position) {
            Jumper jumper = jumpers.get(position);
            if (jumper == null) return;

            String image = jumper.image;
            if (image != null) {
                holder.loadImage(image);
            }

            if (jumper.description != null) {
                holder.name.setText(jumper.description);
            }

            holder.itemView.setOnClickListener(v -> onItemClick(jumper, v));
        }

        @NonNull
        @Override
        public JumperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each new cell sets the icon container and the icon to itemWidth and stretches the
            // icon to the parent's height, so cells line up at one fifth of the usable width
            // before any image arrives; resizeIcon later narrows the icon to fit the image.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_main_home_shortcuts_item_list2, parent, false);
            JumperViewHolder viewHolder = new JumperViewHolder(view);
            ViewGroup.LayoutParams lp = viewHolder.iconContainer.getLayoutParams();
            lp.width = viewHolder.itemWidth;
            viewHolder.iconContainer.setLayoutParams(lp);

            lp = viewHolder.icon.getLayoutParams();
            lp.width = viewHolder.itemWidth;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.icon.setLayoutParams(lp);
            return viewHolder;
        }

        /**
         * Replaces the contents with the given items; null or empty leaves the adapter with zero
         * items. The whole list is redrawn afterwards.
         */
        public void setJumpers(List<Jumper> items){
            jumpers.clear();
            if(items != null && !items.isEmpty()){
                jumpers.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return jumpers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindJumper((JumperViewHolder) holder, position);
        }
    }

    /**
     * View holding the shortcut list, banner image, banner background and placeholder; setData is
     * the entry point and calls the other public methods.
     */
    @NBSInstrumented
    public static class ShortcutsView extends ConstraintLayout {
        protected RecyclerView recycler;
        protected View bannerBackground;
        protected ImagerView banner;
        protected View placeHolder;


        /**
         * Constructors chain down to the three-argument one, which inflates the layout into this
         * view and looks up its children.
         */
        public ShortcutsView(Context context) {
            this(context, null);
        }

        public ShortcutsView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ShortcutsView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            inflate(context, R.layout.app_main_home_shortcuts2, this);

            recycler = findViewById(R.id.viewRecycler);
            bannerBackground = findViewById(R.id.jgqBg);
            banner = findViewById(R.id.ivBanner2);
            placeHolder = findViewById(R.id.bgPlaceHolder);
        }

        // The placeholder is hidden only when the banner image has an aspect ratio of about 1.95
        private boolean updateBannerVisibility(Drawable drawable) {
            // A null drawable or one without a positive intrinsic size also hides the placeholder;
            // e.g. 390x200 gives 1.95 and hides it, while 400x200 gives 2.0 and shows it. It
            // returns false in every case.
            if (drawable != null) {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                if (width > 0 && height > 0) {
                    float r = (float) width / height;
                    if (r > 1.94f && r < 1.96f) {
                        placeHolder.setVisibility(GONE);
                    } else {
                        placeHolder.setVisibility(VISIBLE);
                    }
                } else {
                    placeHolder.setVisibility(GONE);
                }
            } else {
                placeHolder.setVisibility(GONE);
            }
            return false;
        }

        /**
         * showJumpers runs first and hides the whole view when there are no shortcuts; the banner
         * is updated only when shortcuts exist, and only the first banner entry is used.
         */
        public void setData(CombinedData data){
            List<Jumper> items = data.shortcuts;
            boolean haveBanner2Data = data.banners != null && !data.banners.isEmpty();
            showJumpers(items,haveBanner2Data);

            if(data.shortcuts!=null && !data.shortcuts.isEmpty()){
                if(data.banners!=null && !data.banners.isEmpty()){
                    setBanner2Data(data.banners.get(0).image,data.banners.get(0).url);
                }else {
                    if(banner != null){
                        banner.setVisibility(View.GONE);
                    }
                }
            }
        }

        /**
         * With shortcuts present, the view is shown and the background depends on the banner: with
         * one, the list is transparent and bannerBackground is hidden; without one, the list gets
         * the primary colour and bannerBackground is shown.
         */
        public void showJumpers(List<Jumper> jumpers,boolean isHaveBanner2Data){
            if(jumpers!=null && !jumpers.isEmpty()){
                this.setVisibility(VISIBLE);
                if(isHaveBanner2Data){
                    recycler.setBackgroundColor(Color.TRANSPARENT);
                    bannerBackground.setVisibility(GONE);
                }else {
                    recycler.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                    bannerBackground.setVisibility(VISIBLE);
                }
                // A new adapter and a horizontal layout manager are installed on every call, with
                // item animations turned off.
                JumperAdapter adapter = new JumperAdapter();
                recycler.setAdapter(adapter);
                recycler.setItemAnimator(null);
                recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                adapter.setJumpers(jumpers);
            }else{
                this.setVisibility(View.GONE);
            }
        }

        @SensorsDataInstrumented
        private static void onBannerClick(String url, View v){
            NBSActionInstrumentation.onClickEventEnter(v);
            Router.openUrl(v.getContext(), url);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * An empty or null image URL hides the banner; otherwise the banner is shown and loaded,
         * and updateBannerVisibility runs on the result. The click listener is attached only when
         * the jump URL is non-empty.
         */
        public void setBanner2Data(String banner2ImageUrl,String banner2JumpUrl){
            if(banner==null)return;
            if(!TextUtils.isEmpty(banner2ImageUrl)){
                banner.setVisibility(View.VISIBLE);

                banner.setResourceCallback(drawable -> updateBannerVisibility(drawable)).loadUrl(banner2ImageUrl);

                if(!TextUtils.isEmpty(banner2JumpUrl)){
                    banner.setOnClickListener(v -> onBannerClick(banner2JumpUrl,v));
                }
            }else {
                banner.setVisibility(View.GONE);
            }
        }
    }

}
