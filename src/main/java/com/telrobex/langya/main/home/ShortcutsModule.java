/*
 * Shows the home shortcuts as a paged grid. createView builds a ShortcutsView, observes the
 * jumpers holder and calls release() to fetch the "index_second_kingkong1" shortcuts on the io
 * scheduler. ShortcutsView.setJumpers splits the list into ShortcutsPage chunks, and
 * ShortcutsPageHolder draws each chunk as a five-column RecyclerView through ShortcutsAdapter.
 * Every page also keeps the full list, so a tapped shortcut reports its position in the whole list
 * rather than within its page. Errors become an empty list, which hides the view; a CodeException
 * with code 20005 also shows a toast and records an event.
 */
package com.telrobex.langya.main.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.langya.App;
import com.telrobex.langya.main.model.Jumper;
import com.telrobex.langya.main.repository.MainRepository;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.configable.Module;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.viewpager.extension.DotBannerView;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.widget.viewpager.extension.BannerView;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

public class ShortcutsModule extends Module {

    /**
     * Used when there are more than five shortcuts; in the five-column grid this gives two rows
     * per page.
     */
    private static final int LARGE_PAGE_SIZE = 10;//一页展示几个
    /**
     * Used for five or fewer shortcuts, which fit one row.
     */
    private static final int SMALL_PAGE_SIZE = 5;//一页展示几个

    private final MainRepository repository;
    /**
     * Holds the latest shortcut list, filled by release() and drawn by the observer registered in
     * createView.
     */
    private final Plot<List<Jumper>> jumpers = new Plot<>();
    /**
     * Holds the view created last; the observer reads it when a value arrives, so updates go to
     * the newest view.
     */
    private ShortcutsView shortcutsView;

    public ShortcutsModule(MainRepository repository) {
        this.repository = repository;
    }

    @Override
    public View createView(Context context, LifecycleOwner owner) {
        this.shortcutsView = new ShortcutsView(context);
        // Clears this owner's earlier observers first, so repeated createView calls do not stack
        // observers.
        this.jumpers.removeAllObservers(owner);
        this.jumpers.observeCharacter(owner, new Character<List<Jumper>>() {
            @Override
            public void onValueReceived(@NonNull List<Jumper> value) {
                if (null != shortcutsView) {
                    shortcutsView.setJumpers(value);
                }
            }
        });
        // Starts the fetch only after the observer is registered.
        this.release();
        return this.shortcutsView;
    }

    @Override
    public void release() {
        // Each call issues a new request and hands it to jumpers.subscribeSingle, so calling
        // release() again reloads the shortcuts.
        Observable<List<Jumper>> promise = repository.getShortcuts("index_second_kingkong1")
        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Jumper>>>() {
            @Override
            public ObservableSource<? extends List<Jumper>> apply(Throwable throwable) throws Exception {
                // Only a CodeException whose getCode() is 20005 triggers the toast and event; that
                // error, like every other, still ends in the empty list below.
                if(throwable instanceof CodeException&&((CodeException)throwable).getCode()== 20005){
                    ToastUtil.showLong(App.instance, App.instance.getResources().getString(R.string.user_no_authorized));

                    //toast弹窗展示埋点
                    SensorsTracker.trackWithProperties("toast_timeout"
                            , PropertyBuilder.newBuilder()
                                    .putString("local_time",String.valueOf(System.currentTimeMillis()))
                                    .getProperties());

                }

                return Observable.just(Collections.<Jumper>emptyList());

            }
        })
        .subscribeOn(Schedulers.io());
        jumpers.subscribeSingle(promise);
    }

    /**
     * An inner (non-static) class, so its pages can reach ShortcutsModule.this.config.
     */
    public class ShortcutsView extends ConstraintLayout {

        protected DotBannerView dotBanner;

        public ShortcutsView(Context context) {
            this(context, null);
        }

        /**
         * For example, 12 jumpers exceed 5, so pageSize is 10: i=0 takes subList(0,10) and i=10
         * takes subList(10,12), giving two pages at the taller height. With 4 jumpers, pageSize is
         * 5 and there is one page, subList(0,4), at the shorter height. With 6 jumpers there is
         * one page of 6, using the large size.
         */
        public void setJumpers(List<Jumper> jumpers) {
            List<BannerView.BannerHolderCreator> pages = new ArrayList<>();
            if (null != jumpers && !jumpers.isEmpty()) {
                int sumCount = jumpers.size();
                int pageSize = sumCount > 5 ? LARGE_PAGE_SIZE : SMALL_PAGE_SIZE;
                for (int i = 0; i < sumCount; i+=pageSize) {
                    int min = Math.min(sumCount, i + pageSize);
                    // subList returns a view backed by jumpers, and the adapter later copies it
                    // into its own items list.
                    ShortcutsPage shortcutsPage = new ShortcutsPage(jumpers.subList(i, min));
                    // Each page keeps the whole list so the adapter can report positions across
                    // pages.
                    shortcutsPage.setTotalJumpers(jumpers);
                    pages.add(shortcutsPage);
                }
                // The cast assumes dotBanner sits in a FrameLayout; any other parent would throw
                // ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.dotBanner.getLayoutParams();
                // The height follows pageSize, so a two-row page gets the taller dimension.
                params.height = getResources().getDimensionPixelOffset(pageSize==LARGE_PAGE_SIZE ?
                        R.dimen.app_main_home_shortcut_height :
                        R.dimen.app_main_home_shortcut_height1);
                this.dotBanner.setLayoutParams(params);
                this.setVisibility(VISIBLE);
            } else {
                this.setVisibility(GONE);
            }
            // Runs in both branches; with empty input, pages is empty and the banner's old pages
            // are cleared.
            this.dotBanner.setDataList(pages);
        }

        public ShortcutsView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ShortcutsView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            inflate(context, R.layout.app_main_home_shortcuts, this);
            this.dotBanner = findViewById(R.id.viewBanner);
            this.dotBanner.setLoopEnable(false);
            LinearLayout indicator = this.dotBanner.getIndicator();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.space_small);
            indicator.setLayoutParams(params);
        }

        /**
         * Holds one chunk of at most pageSize shortcuts. totalJumpers stays null unless
         * setTotalJumpers is called, and in that case the adapter falls back to in-page positions.
         */
        public class ShortcutsPage extends BannerView.BannerHolderCreator {

            private List<Jumper> jumpers;
            private List<Jumper> totalJumpers;

            public ShortcutsPage(List<Jumper> jumpers) {
                this.jumpers = jumpers;
            }

            @Override
            public int getLayoutId() {
                return R.layout.app_home_shortcuts_item_banner;
            }

            @Override
            public BannerView.BannerHolder createHolder(View itemView) {
                // Passes the module's config and the full list down, so each row can fill in the
                // tracking properties.
                return new ShortcutsPageHolder(itemView, this, ShortcutsModule.this.config,totalJumpers);
            }

            public void setTotalJumpers(List<Jumper> totalJumpers) {
                this.totalJumpers = totalJumpers;
            }
        }

    }

    /**
     * Static, yet it still reads data.jumpers, because nested classes of the same top-level class
     * can use each other's private members.
     */
    private static class ShortcutsPageHolder extends BannerView.BannerHolder<ShortcutsView.ShortcutsPage> {

        private RecyclerView recyclerView;
        private ShortcutsAdapter adapter;

        public ShortcutsPageHolder(View itemView, final ShortcutsView.ShortcutsPage data, Config config,List<Jumper> totalJumpers) {
            super(itemView, data);
            this.adapter = new ShortcutsAdapter();
            this.recyclerView = itemView.findViewById(R.id.viewRecycler);
            this.recyclerView.setAdapter(this.adapter);
            // Five columns match SMALL_PAGE_SIZE, so a page of 10 shows as two rows.
            this.recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            this.adapter.setItems(data.jumpers);
            this.adapter.setConfig(config);
            this.adapter.setTotalJumpers(totalJumpers);
        }

    }

    /**
     * Keeps its own copy of the rows in items; config and totalJumpers are set once by the page
     * holder and shared by every row.
     */
    @NBSInstrumented
    private static class ShortcutsAdapter extends RecyclerView.Adapter {

        private final List<Jumper> items = new ArrayList<>();
        private Config config;
        private List<Jumper> totalJumpers;

        @NonNull
        @Override
        public ShortcutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_main_home_shortcuts_item_list, parent, false);
            return new ShortcutViewHolder(itemView);
        }

        public void setConfig(Config config) {
            this.config = config;
        }

        /**
         * index comes from indexOf in the full list, which relies on Jumper.equals. For example,
         * with pages of 10, row 1 of the second page gets index 11. With no full list, the in-page
         * position is used. A Jumper missing from the list gives -1, and equal Jumpers share the
         * first match.
         */
        public void bindItem(@NonNull ShortcutViewHolder holder,int pos) {
            Jumper jumper = items.get(pos);
            int index;
            if (null == totalJumpers || totalJumpers.isEmpty())   index =pos;
            else index=  totalJumpers.indexOf(jumper);


            holder.icon.setPlaceholder(0).loadUrl(jumper.image);
            holder.name.setText(jumper.description);
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                // Keeps the index computed for this row, sent as section_sort.
                int i =index;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);

                    //神策埋点
                    SensorsTracker.trackWithProperties("interactive_click_homepege_home_functions"
                            , PropertyBuilder.newBuilder()
                                    .putString("menu_name", jumper.description)
                                    .putString("section_name",config.name)
                                    .putString("section_code",config.code)
                                    .putString("section_sort", String.valueOf(i))
                                    .getProperties());
                    // The click event is recorded before navigation.
                    Router.openUrlWithFlag(v.getContext(), jumper.url, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        public void setTotalJumpers(List<Jumper> totalJumpers) {
            this.totalJumpers = totalJumpers;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Replaces all rows; a null or empty list leaves items empty, and notifyDataSetChanged
         * redraws every row.
         */
        public void setItems(List<Jumper> jumpers) {
            this.items.clear();
            if (null != jumpers && !jumpers.isEmpty()) {
                this.items.addAll(jumpers);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            // Tags the row for instrumentation before its content is bound.
            NBSActionInstrumentation.setRowTagForList(holder, pos);
            bindItem((ShortcutViewHolder) holder,pos);
        }
    }

    /**
     * Looks up the icon and name once per inflated row so bindItem can reuse them.
     */
    private static class ShortcutViewHolder extends RecyclerView.ViewHolder {

        private ImagerView icon;
        private TextView name;

        public ShortcutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.imgIcon);
            this.name = itemView.findViewById(R.id.textName);
        }
    }

}
