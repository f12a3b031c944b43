/*
 * Reuses the service screen layout to list the ended service. The more button is hidden, the view
 * model's overService stream is observed, and loadOverService is called once the observer is in
 * place. A value fills the list with one ServiceItem; a null value or an error shows the shared
 * empty tip.
 */
package com.telrobex.course.customerservice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.item.ServiceItem;
import com.telrobex.course.model.CourseServiceData;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;

import java.util.Collections;

/**
 * 已结束的服务：服务页右上角进入，只有一条时列出这一条。
 */
public class CourseServiceMoreActivity extends BaseActivity {

    private ContainerLayout container;
    private final RecyclerAdapter adapter = new RecyclerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CourseResources.LayoutRes2.activity_course_service);
        // Hidden because the reused layout carries this button and it has no use on this page.
        findViewById(CourseResources.IdRes.iv_course_service_more).setVisibility(View.GONE);
        findViewById(CourseResources.IdRes.iv_back).setOnClickListener(v -> finish());
        container = findViewById(CourseResources.IdRes.container_course_service);
        RecyclerView recyclerView = findViewById(CourseResources.IdRes.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CourseCondition condition = ArchitectureUtil.getActivityViewModel(this, CourseCondition.class);
        condition.overService.observeCharacter(this, new Character<CourseServiceData>() {
            @Override
            public void onErrorReceived(Throwable e) {
                super.onErrorReceived(e);
                // Errors and null data end in the same empty tip, so the screen does not tell them
                // apart.
                container.showEmptyTip(getString(CourseResources.StringRes2.course_empty));
            }

            @Override
            public void onValueReceived(CourseServiceData data) {
                if (data == null) {
                    container.showEmptyTip(getString(CourseResources.StringRes2.course_empty));
                    return;
                }
                // Exactly one row is shown; singletonList gives a fixed-size list, and
                // ServiceItem's second argument is passed as null.
                adapter.setItems(Collections.singletonList(new ServiceItem(data, null)));
            }
        });
        // Called after observing so the result reaches the observer above.
        condition.loadOverService();
    }
}
