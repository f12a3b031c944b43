/*
 * Shows the courses of one service as a plain list. Both the title and the courses come from the
 * launching Intent, the courses as a JSON string that Gson parses into MyCourseInfoBean objects,
 * each wrapped in a ServiceContentItem. Nothing is loaded from the network.
 */
package com.telrobex.course.customerservice;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrerio.xggj.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrobex.course.item.ServiceContentItem;
import com.telrobex.course.model.CourseServiceData;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 一项服务包含的课程：标题为产品名（extra title），课程列表为 JSON（extra content）。
 */
public class CourseServiceContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_service_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // The anonymous TypeToken keeps the List element type so Gson builds MyCourseInfoBean
        // objects; a missing extra gives null, and malformed JSON throws.
        List<CourseServiceData.MyCourseInfoBean> courses = new Gson().fromJson(getIntent().getStringExtra("content"),
                new TypeToken<List<CourseServiceData.MyCourseInfoBean>>() {}.getType());
        List<RecyclerItem> items = new ArrayList<>();
        // A null parse result leaves the list empty instead of failing.
        if (courses != null) {
            for (CourseServiceData.MyCourseInfoBean course : courses) {
                items.add(new ServiceContentItem(course));
            }
        }
        RecyclerAdapter adapter = new RecyclerAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
    }
}
