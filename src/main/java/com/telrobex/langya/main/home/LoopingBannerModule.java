/*
 * Shows a home-page advert carousel. createView builds a LoopingBannerView, subscribes it to the
 * jumpers holder for the owner's lifecycle, and then calls release() to request the
 * "shouye_banner" adverts on the io scheduler. Each list that arrives becomes one JumperBannerItem
 * per Jumper. Its BannerItemHolder loads the image and, on tap, records a click event and opens
 * the Jumper's url. A failed request is turned into an empty list, which hides the view and stops
 * auto-play.
 */
package com.telrobex.langya.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.main.repository.MainRepository;
import com.telrobex.langya.util.CompatUtils;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.configable.Module;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.widget.viewpager.extension.BannerView;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

public class LoopingBannerModule extends Module {

    private final MainRepository repository;
    /**
     * Holds the latest advert list, shared between release(), which fills it, and the observer
     * registered in createView, which draws it.
     */
    private final Plot<List<Jumper>> jumpers = new Plot<>();
    /**
     * Holds the most recently created view; it is null until createView runs and is replaced on
     * each call.
     */
    private LoopingBannerView bannerView;

    public LoopingBannerModule(MainRepository repository) {
        this.repository = repository;
    }

    @Override
    public View createView(Context context, LifecycleOwner owner) {
        this.bannerView = new LoopingBannerView(context);
        // Clears this owner's earlier observers before adding a new one, so a repeated createView
        // with the same owner does not stack a second observer.
        this.jumpers.removeAllObservers(owner);
        this.jumpers.observeCharacter(owner, new Character<List<Jumper>>() {
            @Override
            public void onValueReceived(@NonNull List<Jumper> value) {
                // Reads bannerView when the value arrives, so the update goes to whichever view
                // was created last.
                if (null != bannerView) {
                    bannerView.setJumpers(value);
                }
            }
        });
        // Starts the first advert request only after the observer is in place, so the result has
        // somewhere to go.
        this.release();
        return this.bannerView;
    }

    /**
     * Builds the advert request and hands it to the jumpers holder; each call issues a fresh
     * request for the same slot, and the observer from createView receives the outcome.
     */
    @Override
    public void release() {
        Observable<List<Jumper>> promise = repository.getAdverts("shouye_banner")
        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Jumper>>>() {
            @Override
            public ObservableSource<? extends List<Jumper>> apply(Throwable throwable) throws Exception {
                return Observable.just(Collections.<Jumper>emptyList());
            }
        })
        .subscribeOn(Schedulers.io());
        jumpers.subscribeSingle(promise);
    }

    /**
     * An inner (non-static) class, so setJumpers can read the module's config when it builds
     * items.
     */
    public class LoopingBannerView extends ConstraintLayout {

        protected DotBannerView dotBanner;

        public LoopingBannerView(@NonNull Context context) {
            this(context, null);
        }

        /**
         * For example, 3 jumpers give 3 items, a visible view and auto-play on. A null or empty
         * list sends an empty list to the banner, sets the view GONE and turns auto-play off,
         * which also clears any pages shown before.
         */
        public void setJumpers(List<Jumper> jumpers) {
            List<BannerView.BannerHolderCreator> holderCreatorList = new ArrayList<>();
            if (null != jumpers && !jumpers.isEmpty()) {
                for (Jumper jumper : jumpers) {
                    JumperBannerItem bannerItem =new JumperBannerItem(jumper,config);
                    holderCreatorList.add(bannerItem);
                }
                this.setVisibility(VISIBLE);
                this.dotBanner.setDataList(holderCreatorList);
                this.dotBanner.setAutoPlay(true);
            } else {
                this.setVisibility(GONE);
                this.dotBanner.setDataList(holderCreatorList);
                this.dotBanner.setAutoPlay(false);
            }

        }

        public LoopingBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public LoopingBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // The inflated layout must contain a DotBannerView with id viewBanner, or dotBanner is
            // null and the next line throws.
            inflate(context, R.layout.app_main_home_banner, this);
            this.dotBanner = findViewById(R.id.viewBanner);
            LinearLayout indicator = this.dotBanner.getIndicator();
            // The cast assumes the indicator sits inside a FrameLayout; any other parent would
            // throw ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.space_medium);
            indicator.setLayoutParams(params);
            dotBanner.setIndicatorColor(CompatUtils.getColorCompat(getContext(), R.color.colorForeground),
                    CompatUtils.getColorCompat(getContext(), R.color.colorBackground));
            dotBanner.getViewPager().setScrollerDuration(700);//scrollerDuration
        }

    }

    /**
     * Represents one carousel page per Jumper, carrying the section config so the holder can
     * report it on click.
     */
    public class JumperBannerItem extends BannerView.BannerHolderCreator{
        private Jumper data;
        public Config config;

        public JumperBannerItem(Jumper data, Config config) {
            this.data = data;
            this.config = config;
        }

        @Override
        public int getLayoutId() {
            return R.layout.main_home_item_banner_jumper;
        }

        @Override
        public BannerView.BannerHolder createHolder(View itemView) {
            return new BannerItemHolder(itemView,this);
        }
    }

    /**
     * Static, so it gets everything it needs through the JumperBannerItem passed in.
     */
    public static class BannerItemHolder extends BannerView.BannerHolder<JumperBannerItem> {

        private ImagerView image;

        public BannerItemHolder(View itemView,final  JumperBannerItem data) {
            super(itemView, data);
            image = itemView.findViewById(R.id.img_banner);
            // With a null item or a null Jumper, the image is left unloaded and gets no click
            // listener.
            if (null != data && null != data.data) {
                image.roundCorners(itemView.getResources().getDimensionPixelOffset(R.dimen.corner_medium))
                        .loadUrl(data.data.image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);

                        //神策埋点
                        SensorsTracker.trackWithProperties("interactive_click_advertisingspace"
                                , PropertyBuilder.newBuilder()
                                        .putString("adv_position_name",data.data.advPositionName)
                                        .putString("adv_position_id",data.data.advPositionId)
                                        .putInt("adv_position_sort",position)
                                        .putString("section_name",data.config.name)
                                        .putString("section_code",data.config.code)
                                        .putString("section_sort",data.config.index)
                                        .getProperties());


                        // The tracking event is sent first, and only then does navigation to the
                        // Jumper's url happen.
                        Router.openUrl(v.getContext(), data.data.url);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }
}
