/*
 * Hosts a chat room screen for a team: a header shows up to two teachers, and tabs hold the chat,
 * selected and notice fragments. onCreate first runs initViews, which takes the team id and page
 * options from the intent extras, with a fallback to a stored team key. loadChatData then asks the
 * ChatRoomCondition view model for the room data. When chatDataCallback gets that data, it stores
 * the room tip, sets the title and duty time, builds the tabs through pagerFactory and fills the
 * teacher header. The back key goes through the live fragment's editor before the activity closes.
 */
package com.telrobex.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.telrobex.langya.util.StringUtils;
import com.telrobex.chat.model.InvestmentChatData;
import com.telrobex.chat.model.InvestmentRoomConfigBean;
import com.telrobex.chat.model.InvestmentTeacherBean;
import com.telrobex.chat.repository.ChatRoomCondition;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.viewpager.CacheFragmentAdapter;
import com.telrobex.platform.utils.StatusBarUtils;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.waimai.router.Router;

@NBSInstrumented
@com.sankuai.waimai.router.annotation.RouterUri(path = "/chatroom/article")
public class InvestmentChatActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImagerView teacherAvatar;
    private ImageView teacherRouter;
    private RelativeLayout teamLayout;
    private RelativeLayout teacher1Layout;
    private ConstraintLayout teacher2Layout;
    private ImagerView teamTeacher1Avatar;
    private ImagerView teamTeacher2Avatar;
    private TextView dutyTimeView;
    private TextView teacherName;
    private TextView teacherNumber;

    private ViewPager viewPager;
    private ExtensionsTabLayout tabLayout;

    private TextView roomTitle;

    /**
     * Kept when the chat tab is built, so onBackPressed can ask its editor first.
     */
    private StudioLiveFragment liveFragment;
    private TeamRouter teamRouter;

    private ChatRoomCondition condition;
    private CacheFragmentAdapter pagerAdapter;

    private String teamId;
    /**
     * Set from the room data before setupTabs runs, so the chat fragment is built with it.
     */
    private String roomTip;
    /**
     * True only when the "chooseNotice" extra is exactly the text "true".
     */
    private boolean chooseNotice;
    private List<String> tabs = new ArrayList<>();
    /**
     * Tab index from the "page" extra; it stays 0 if the extra is missing or not a number.
     */
    int initialPage = 0;
    private ChatRoomInteractionFragment interactionFragment;

    private Character<InvestmentChatData> chatDataCallback = new Character<InvestmentChatData>() {

        @Override
        public void onValueReceived(InvestmentChatData investmentChatData) {
            if (investmentChatData == null) {
                return;
            }
            // roomTip must be set before setupTabs, because pagerFactory reads it when it creates
            // the chat fragment.
            roomTip = investmentChatData.roomTip;
            roomTitle.setText(StringUtils.nullToEmpty(investmentChatData.roomName));
            if (!TextUtils.isEmpty(investmentChatData.roomDutyTime)) {
                dutyTimeView.setText(investmentChatData.roomDutyTime);
            }
            setupTabs(investmentChatData.roomConfig);
            showTeachers(investmentChatData.teacher);
        }
    };

    private CacheFragmentAdapter.FragmentProvider<BaseFragment, InvestmentRoomConfigBean> pagerFactory = new
            CacheFragmentAdapter.FragmentProvider<BaseFragment, InvestmentRoomConfigBean>() {

                @Override
                public BaseFragment create(InvestmentRoomConfigBean investmentRoomConfigBean) {
                    // Tab type "chat" gives the live fragment and "selected" the choice list; any
                    // other type gives the notice list. teamId must be numeric for the chat and
                    // notice tabs, or Integer.parseInt throws.
                    if (TextUtils.equals(getFragmentKey(investmentRoomConfigBean), "chat")) {
                        liveFragment = StudioLiveFragment.newInstance(Integer.parseInt(teamId), roomTip);
                        return liveFragment;
                    } else if (TextUtils.equals(getFragmentKey(investmentRoomConfigBean), "selected")) {// 精选
                        return ChatRoomChoiceFragment.newInstance(String.valueOf(teamId));
                    } else {// 公告
                        return ChatRoomNoticeFragment.newInstance(Integer.parseInt(teamId));
                    }
                }

                @Override
                public String getFragmentKey(InvestmentRoomConfigBean investmentRoomConfigBean) {
                    return investmentRoomConfigBean.configType;
                }

                @Override
                public String getFragmentTitle(InvestmentRoomConfigBean investmentRoomConfigBean) {
                    return investmentRoomConfigBean.name;
                }
            };

    private void loadChatData() {
        // The observer is registered before the load request so the result is delivered. If there
        // is no team id, the screen closes instead of loading.
        condition.investmentChat.observeCharacter(this, chatDataCallback);
        if (TextUtils.isEmpty(teamId)) {
            finish();
            return;
        }
        condition.loadInvestmentChat(Integer.parseInt(teamId));
    }

    private void initViews() {
        StatusBarUtils.setStatusBarTransparent(getActivity(), true);
        condition = ArchitectureUtil.getActivityViewModel(this, ChatRoomCondition.class);
        teamId = getIntent().getStringExtra("id");
        chooseNotice = TextUtils.equals("true", getIntent().getStringExtra("chooseNotice"));
        try {
            // A missing extra makes parseInt throw NumberFormatException, which is caught here and
            // leaves initialPage at 0.
            initialPage = Integer.parseInt(getIntent().getStringExtra("page"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences sp = getActivity().getSharedPreferences("app_info", Context.MODE_PRIVATE);
        String teamKey = sp.getString("team_key", "");
        // If the intent has no id, the "team_key" value saved in the "app_info" preferences is
        // used, which may itself be empty.
        if (TextUtils.isEmpty(teamId)) {
            teamId = teamKey;
        }

        backButton = (ImageView) findViewById(R.id.iv_back);
        teacherAvatar = (ImagerView) findViewById(R.id.iv_teacher_avatar);
        teacherRouter = (ImageView) findViewById(R.id.iv_teacher_router);
        teamLayout = (RelativeLayout) findViewById(R.id.rl_team);
        teacher1Layout = (RelativeLayout) findViewById(R.id.rl_teacher1);
        teacher2Layout = (ConstraintLayout) findViewById(R.id.rl_teacher2);
        teamTeacher1Avatar = (ImagerView) findViewById(R.id.iv_team_teacher1);
        teamTeacher2Avatar = (ImagerView) findViewById(R.id.iv_team_teacher2);
        roomTitle = (TextView) findViewById(R.id.tv_chat_room_title);
        dutyTimeView = (TextView) findViewById(R.id.tv_time);
        teacherName = (TextView) findViewById(R.id.tv_teacher_name);
        teacherNumber = (TextView) findViewById(R.id.tv_chat_teacher_number);
        tabLayout = (ExtensionsTabLayout) findViewById(R.id.tab_chat);
        viewPager = (ViewPager) findViewById(R.id.vp_chat);
        pagerAdapter = new CacheFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.setProvider(pagerFactory);
        // Set to false on the pager adapter when it is created.
        pagerAdapter.setRetainFragments(false);

        backButton.setOnClickListener(this);
        teamLayout.setOnClickListener(this);

        teamRouter = Router.getService(TeamRouter.class, "service_team_service_router");
    }

    private void setupTabs(List<InvestmentRoomConfigBean> configBeans) {
        if (configBeans == null || configBeans.isEmpty()) {
            return;
        }
        // The items are set before the adapter is attached, so the tab layout reads the final
        // titles from the pager.
        pagerAdapter.updateItems(configBeans);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Opens the first tab whose type is neither "chat" nor "selected" and returns, so
        // initialPage is ignored. For [chat, selected, notice] it opens index 2.
        if (chooseNotice) {
            for (int i = 0; i < configBeans.size(); i++) {
                InvestmentRoomConfigBean bean = configBeans.get(i);
                if (bean == null) {
                    continue;
                } else if (!TextUtils.equals(bean.configType, "chat") &&
                        !TextUtils.equals(bean.configType, "selected")) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }

        // Only used when it is in range; 0 is already the pager's default item.
        if (initialPage != 0 && initialPage < configBeans.size()) {
            viewPager.setCurrentItem(initialPage);
        }
    }

    private void showTeachers(final List<InvestmentTeacherBean> teachers) {
        if (teachers == null || teachers.isEmpty()) {
            teamLayout.setVisibility(View.GONE);
            return;
        }
        // The first teacher fills the main header: avatar, name and certificate number. A second
        // teacher only adds a second team avatar.
        InvestmentTeacherBean teacher = teachers.get(0);
        teacherAvatar.asCircle().loadUrl(teacher.avatar);
        // With an empty certificate number, the view is hidden, although its text is still set
        // below.
        teacherNumber.setVisibility(TextUtils.isEmpty(teacher.certificateNo) ?
                View.GONE : View.VISIBLE);
        teacherNumber.setText(String.format(getString(R.string.chat_room_teacher_number),
                teacher.certificateNo));
        teacherAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // The avatar and the arrow icon both open the "/master" route with the first
                // teacher's userId.
                new com.sankuai.waimai.router.common.DefaultUriRequest(view.getContext(), "/master").putExtra("id", teacher.userId).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        teacherRouter.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                new com.sankuai.waimai.router.common.DefaultUriRequest(view.getContext(), "/master").putExtra("id", teacher.userId).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        teacherName.setText(teacher.nickname);

        teamLayout.setVisibility(View.VISIBLE);
        teamTeacher1Avatar.asCircle().loadUrl(teacher.avatar);
        if (teachers.size() > 1) {
            teacher2Layout.setVisibility(View.VISIBLE);
            InvestmentTeacherBean teacher2 = teachers.get(1);
            teamTeacher2Avatar.asCircle().loadUrl(teacher2.avatar);
        } else {
            teacher2Layout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        // Hides the keyboard on every touch-down before the event goes to the child views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            EmoticonUtils.hideKeyboard(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // While the live fragment exists, back only goes through when isEditorShowing returns
        // true; otherwise the key press is used up here.
        if (liveFragment != null && !liveFragment.isEditorShowing()) {
            return;
        }

        super.onBackPressed();//退出或返回上一层
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The back button is matched by reference and the team header by id; the team page opens
        // with the current teamId.
        if (v == backButton) {
            finish();
        } else if (v.getId() == R.id.rl_team) {
            teamRouter.openTeam(getActivity(), teamId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views, and initViews must run before
        // loadChatData, because it sets condition and teamId.
        setContentView(R.layout.activity_chat_room);
        initViews();//初始化View
        loadChatData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override puts the call to super between begin and end timing hooks and
        // changes nothing else.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
