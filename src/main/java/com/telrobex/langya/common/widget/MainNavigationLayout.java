/*
 * A five-tab bottom navigation bar with market, optionals, vip, course and user tabs, each a
 * clickable container holding an icon and a label. A tap on any container reaches onClick, which
 * maps the container id to a tab index and calls selectTab. selectTab gives every tab its normal
 * icon and text colour, then gives the chosen tab its selected icon and accent colour. The icon
 * and label lists and the two icon arrays share one index order, so all four must stay aligned.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MainNavigationLayout extends LinearLayout implements View.OnClickListener {

    /**
     * The containers take the clicks; only their icon and label children change when a tab is
     * selected.
     */
    private LinearLayout marketLayout;
    private ImageView marketIcon;
    private TextView marketText;

    private LinearLayout optionalsLayout;
    private ImageView optionalsIcon;
    private TextView optionalsText;

    private LinearLayout vipLayout;
    private ImageView vipIcon;
    private TextView vipText;

    private LinearLayout courseLayout;
    private ImageView courseIcon;
    private TextView courseText;

    private LinearLayout userLayout;
    private ImageView userIcon;
    private TextView userText;

    /**
     * Index i means the same tab in these arrays, in iconViews, in textViews and in the number
     * onClick passes to selectTab: 0 market, 1 optionals, 2 vip, 3 course, 4 user.
     */
    int[] normalIcons = new int[]{R.mipmap.app_main_navigation_market, R.mipmap.app_main_navigation_optionals, R.mipmap.app_main_navigation_vip, R.mipmap.app_main_navigation_course, R.mipmap.app_main_navigation_user};
    int[] selectedIcons = new int[]{R.mipmap.app_main_navigation_market_selected, R.mipmap.app_main_navigation_optionals_selected, R.mipmap.app_main_navigation_vip_selected, R.mipmap.app_main_navigation_course_selected, R.mipmap.app_main_navigation_user_selected};

    private interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private List<ImageView> iconViews = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();

    /**
     * Every constructor calls inflateLayout, so the child views and lists are ready before
     * selectTab runs.
     */
    public MainNavigationLayout(Context context) {
        super(context);
        inflateLayout(context);
    }

    public MainNavigationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public MainNavigationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // Inflating with this view as root attaches the layout's children directly, so findViews
        // can find them with findViewById.
        LinearLayout.inflate(context, R.layout.app_main_navigation, MainNavigationLayout.this);
        findViews();
    }

    private void findViews() {
        iconViews.clear();
        marketLayout = findViewById(R.id.ll_market);
        marketIcon = findViewById(R.id.img_market);
        marketText = findViewById(R.id.tv_market);
        optionalsLayout = findViewById(R.id.ll_optionals);
        optionalsIcon = findViewById(R.id.img_optionals);
        optionalsText = findViewById(R.id.tv_optionals);
        vipLayout = findViewById(R.id.ll_vip);
        vipIcon = findViewById(R.id.img_vip);
        vipText = findViewById(R.id.tv_vip);
        courseLayout = findViewById(R.id.ll_course);
        courseIcon = findViewById(R.id.img_course);
        courseText = findViewById(R.id.tv_course);
        userLayout = findViewById(R.id.ll_user);
        userIcon = findViewById(R.id.img_user);
        userText = findViewById(R.id.tv_user);

        // All five containers share this view as listener, and onClick tells them apart by view
        // id.
        marketLayout.setOnClickListener(this);
        optionalsLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        courseLayout.setOnClickListener(this);
        userLayout.setOnClickListener(this);

        // The add order must match normalIcons and selectedIcons, because selectTab pairs them by
        // index.
        iconViews.add(marketIcon);
        iconViews.add(optionalsIcon);
        iconViews.add(vipIcon);
        iconViews.add(courseIcon);
        iconViews.add(userIcon);

        textViews.add(marketText);
        textViews.add(optionalsText);
        textViews.add(vipText);
        textViews.add(courseText);
        textViews.add(userText);

    }

    private void selectTab(int type) {
        int normalColor = getResources().getColor(R.color.text_main);
        // Resetting every tab first leaves only one tab looking selected, whichever tab was
        // highlighted before.
        for (int i = 0; i < iconViews.size(); i++) {
            iconViews.get(i).setImageResource(normalIcons[i]);
            textViews.get(i).setTextColor(normalColor);
        }

        // type must be 0 to 4, or the list throws IndexOutOfBoundsException. Tapping the vip
        // container gives type 2, so img_vip gets app_main_navigation_vip_selected and tv_vip
        // turns colorAccent.
        iconViews.get(type).setImageResource(selectedIcons[type]);
        textViews.get(type).setTextColor(getResources().getColor(R.color.colorAccent));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click handling runs between the instrumentation enter and exit calls, and the
        // analytics tracking runs after the tab is updated.
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()) {
            case R.id.ll_market:
                selectTab(0);
                break;
            case R.id.ll_optionals:
                selectTab(1);
                break;
            case R.id.ll_vip:
                selectTab(2);
                break;
            case R.id.ll_course:
                selectTab(3);
                break;
            case R.id.ll_user:
                selectTab(4);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

}
