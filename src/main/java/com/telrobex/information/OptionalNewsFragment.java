/*
 * Shows the news list for the user's optional stocks, gated on login state from an
 * OptionalNewsCondition view model. initView only sets up the list and observes isLogin(), and
 * onVisible asks the condition to reload the login state each time the fragment is shown. A true
 * value hides noLoginLayout, wires refresh and load-more, observes paging and binds the adapter. A
 * false value turns noLoginLayout into a login prompt. The same layout also serves as an
 * empty-optionals prompt on CodeException errors, so its button and texts are rewritten in each
 * case.
 */
package com.telrobex.information;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.forward.androids.utils.Util;

import com.telrobex.information.condition.OptionalNewsCondition;
import com.telrobex.information.model.IPaging;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.extensions.RecycleViewItemLine;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OptionalNewsFragment extends BaseInformationFragment {

    private ContainerLayout containerLayout;

    private RecyclerView recyclerView;

    private LinearLayout noLoginLayout;

    private OptionalNewsCondition condition;

    /**
     * Holds the last value from isLogin() and is written only by that observer.
     */
    private boolean loggedIn;

    protected final RecyclerAdapter adapter = new RecyclerAdapter();

    private com.telrobex.platform.architecture.Character<IPaging<RecyclerItem<?>>> pagingListener = new com.telrobex.platform.architecture.Character<IPaging<RecyclerItem<?>>>() {
        @Override
        public void onValueReceived(IPaging<RecyclerItem<?>> value) {
            // Each page replaces the adapter contents through the diff and then calls
            // condition.startQuotes(); an empty page clears the list.
            containerLayout.refreshAfterDelay(value.isAll());
            List<RecyclerItem> list = new ArrayList<>();
            if (!value.isEmpty()) {
                for (RecyclerItem<?> item: value.list) {
                    list.add(item);
                }
            }

            adapter.updateWithDiff(list, value.diffResult);
            condition.startQuotes();
        }

        @Override
        public void onErrorReceived(Throwable e) {
            // A CodeException switches noLoginLayout to the empty-optionals texts; any other error
            // only ends the refresh state and keeps the list.
            containerLayout.refreshAfterDelay(true);
            if (e instanceof CodeException) {
                noLoginLayout.setVisibility(View.VISIBLE);

                TextView button = noLoginLayout.findViewById(R.id.btnAdd);
                TextView title = noLoginLayout.findViewById(R.id.tv_alert);

                button.setText(R.string.stock_optionals_empty_add);
                title.setText(R.string.stock_optionals_empty_tips);
                // This replaces any earlier listener on the shared button, so while this prompt is
                // shown the button routes to /search rather than /login.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        Router.newRequest("/search").navigate(v.getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    };

    /**
     * Refresh resets the fragment's page counter to 1 before a first-page load, and load-more
     * advances it with nextPage() before load(false), so the counter moves with each request.
     */
    private void bindContainerCallbacks() {
        containerLayout.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                setPage(1);
                condition.load(true);
            }
        });

        containerLayout.bindWithConfig(this, condition.getPaging(), new ContainerStateCallback());

        // 添加加载更多
        containerLayout.setLoadMore(new ContainerLayout.LoadMore() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                nextPage();
                condition.load(false);
            }
        });
    }

    public static OptionalNewsFragment newInstance(String name, String columnSetCode) {

        OptionalNewsFragment fragment = new OptionalNewsFragment();
        fragment.setName(name);

        Bundle args = fragment.getArguments();
        args.putString("columnSetCode", columnSetCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_optional_news;
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        condition.pause();
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
        condition = ArchitectureUtil.getFragmentViewModel(this, OptionalNewsCondition.class);
        condition.setName(getName());
        noLoginLayout = parentView.findViewById(R.id.no_login_layout);
        this.recyclerView = parentView.findViewById(R.id.viewRecycler);
        containerLayout = parentView.findViewById(R.id.viewContainer);
        // Passed false before the list is set up; this fragment shows its errors through
        // onErrorReceived and noLoginLayout.
        containerLayout.setErrorAuto(false);
        // Adds a 0.5dp divider in divider_list colour, inset 10dp on both sides, as the list's
        // item decoration.
        RecycleViewItemLine itemLine = new RecycleViewItemLine(activity,
                0,
                Util.dp2px(activity, 0.5f),
                getResources().getColor(R.color.divider_list));
        itemLine.setMarginLeft(Util.dp2px(activity, 10f));
        itemLine.setMarginRight(Util.dp2px(activity, 10f));

        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addItemDecoration(itemLine);

        // Every emission runs this observer again, so each true value reapplies the callbacks, the
        // paging observer and the adapter binding.
        condition.isLogin().observeCharacter(this, new com.telrobex.platform.architecture.Character<Boolean>() {
            @Override
            public void onValueReceived(@NonNull Boolean value) {
                loggedIn = value;
                if (loggedIn) {
                    noLoginLayout.setVisibility(View.GONE);
                    bindContainerCallbacks();
                    condition.getPaging().observeCharacter(OptionalNewsFragment.this, pagingListener);
                    condition.bindAdapter(OptionalNewsFragment.this, adapter);
                    // A load is made only while paging holds no value, so a later true emission,
                    // such as one after onVisible, keeps the pages already shown.
                    if (condition.getPaging().hasNoValue()) {
                        condition.load(true);
                    }
                }else {
                    noLoginLayout.setVisibility(View.VISIBLE);

                    TextView button = noLoginLayout.findViewById(R.id.btnAdd);
                    TextView title = noLoginLayout.findViewById(R.id.tv_alert);

                    // Logged out: the shared layout gets the login texts, and its button routes to
                    // /login.
                    button.setText(R.string.information_login_immediate);
                    title.setText(R.string.information_no_login);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            Router.newRequest("/login").navigate(v.getContext());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Login state is queried again on each show, so a login change made while the fragment was
        // hidden can reach the isLogin observer.
        condition.loadLoginState();
        condition.resume();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads the first page directly through the condition.
        condition.load(true);
    }

}
