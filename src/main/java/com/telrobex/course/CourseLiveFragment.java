/*
 * Shows two live lists, article lives and watch lives, which both come from one
 * CourseCondition.vipMain result. onViewReady attaches both RecyclerViews to their adapters,
 * registers liveCallback, and installs a pull-to-refresh that calls refreshData. onCurrent and the
 * refresh both go through refreshData, which empties the two item lists and then asks
 * condition.loadVip() for new data. liveCallback rebuilds each list from the result and switches
 * between the content layout and the empty layout.
 */
package com.telrobex.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.item.CourseLiveVideoItem;
import com.telrobex.course.item.LiveImageItem;
import com.telrobex.course.model.CourseArticleLiveBean;
import com.telrobex.course.model.VipMainData;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sankuai.waimai.router.Router;

public class CourseLiveFragment extends BaseFragment {

    private RecyclerView imageRecycler;
    private RecyclerView videoRecycler;
    private CourseCondition condition;
    private ContainerLayout container;
    private LinearLayout contentLayout;
    private LinearLayout emptyLayout;
    private RecyclerAdapter imageAdapter = new RecyclerAdapter();
    private RecyclerAdapter videoAdapter = new RecyclerAdapter();
    /**
     * These item lists are reused across loads: liveCallback appends into them and hands them to
     * the adapters, so they must be cleared before each new load.
     */
    private List<RecyclerItem> imageItems = new ArrayList<>();
    private List<RecyclerItem> videoItems = new ArrayList<>();
    private PageController user;
    private Character<VipMainData> liveCallback = new Character<VipMainData>() {

        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            container.finishLoading();
        }

        @Override
        public void onValueReceived(VipMainData vipMainData) {
            container.finishLoading();

            List<CourseArticleLiveBean> imageBeanList = vipMainData.articleLive;
            List<CourseArticleLiveBean> videoBeanList = vipMainData.watchLive;
            //是否有数据
            int state = 0;

            // A null or empty list hands the adapter null instead of an item list, so that section
            // shows no rows while the other section is still filled.
            if (imageBeanList == null || imageBeanList.isEmpty()) {
                imageAdapter.setItems(null);
            } else {
                state ++;
                for (CourseArticleLiveBean bean : imageBeanList) {
                    imageItems.add(new LiveImageItem(bean));
                }
                imageAdapter.setItems(imageItems);
            }

            if (videoBeanList == null || videoBeanList.isEmpty()) {
                videoAdapter.setItems(null);
            } else {
                state ++;
                for (CourseArticleLiveBean bean : videoBeanList) {
                    videoItems.add(new CourseLiveVideoItem(bean));
                }
                videoAdapter.setItems(videoItems);
            }

            // state counts the non-empty lists, from 0 to 2. For example, no article lives and
            // three watch lives give 1, so the content shows and the empty layout hides; only when
            // both lists are null or empty does the empty layout appear.
            contentLayout.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
            emptyLayout.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected int getLayoutId() {
        return CourseResources.LayoutRes2.fragment_course_live;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        this.condition = ArchitectureUtil.getFragmentViewModel(this, CourseCondition.class);

        imageRecycler = (RecyclerView) view.findViewById(CourseResources.IdRes.rv_course_live_image);
        videoRecycler = (RecyclerView) view.findViewById(CourseResources.IdRes.rv_course_live_video);
        container = (ContainerLayout) view.findViewById(CourseResources.IdRes.container_course_live);
        contentLayout = (LinearLayout) view.findViewById(CourseResources.IdRes.linear_content);
        emptyLayout = (LinearLayout) view.findViewById(CourseResources.IdRes.linear_empty);
        imageRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        videoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // user is looked up under the "course_user" key and is read only by onCurrent.
        user = Router.getService(PageController.class, "course_user");
        imageRecycler.setAdapter(imageAdapter);
        videoRecycler.setAdapter(videoAdapter);

        // liveCallback ends the loading state on a value or an error, while the API error
        // listener reports the failure.
        this.condition.vipMain.observeCharacter(this, liveCallback);
        this.condition.vipMain.observeErrors(this, ApiManager.createErrorListener(activity));

        this.container.setLoadingAuto(true);
        this.container.setRefresh(new ContainerLayout.RefreshHeader() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    public void onCurrent() {
        // The list reloads only when user.isAttached() is true; otherwise the screen keeps
        // whatever it last showed.
        if (!user.isAttached()) {
            return;
        }
        refreshData();
    }

    /**
     * Clearing comes first because liveCallback adds to these same lists; without it, a second
     * load would place every new row after the previous ones.
     */
    public void refreshData() {
        imageItems.clear();
        videoItems.clear();
        this.condition.loadVip();
    }

}
