/*
 * Hosts the VIP tab. It watches the activity-level VIP user plot and the unread message count, and
 * places either a web-page child or a native VIP child fragment in vipFrame. onCurrent asks for
 * quotes, the user and the unread count. The user then arrives in vipObserver, which caches it,
 * reports it and swaps the child only when the VIP state flips. Reporting happens at most once
 * between becoming current and onBackward. onCurrent and onBackward rely on onViewReady having set
 * vipCondition and containerLayout.
 */
package com.telrobex.langya.main;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.user.messages.MessageCondition;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.vip.VIPMember;
import com.telrobex.vip.VipCondition;
import com.telrobex.vip.VipFragment;
import com.telrobex.vip.help.VipHelper;
import com.dalrerio.xggj.R;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VIPFragment extends BaseFragment {

    /**
     * 当前显示内容对应的VIP状态
     */
    private Boolean vipState = null;

    /**
     * Bound to userPlot in onViewReady. Both observer callbacks call refreshAfterDelay on it, and
     * showVipContent switches its pull-to-refresh on or off.
     */
    private ContainerLayout containerLayout;

    /*查询VIP用户*/
    private VipCondition vipCondition;
    protected MessageCondition messageCondition;

    private VipFragment vipFragment = null;
    private VipH5Fragment vipH5Fragment = null;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /*处理数据*/
    private final Character<VIPMember> vipObserver = new Character<VIPMember>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            containerLayout.refreshAfterDelay(true);
            // Only a CodeException carrying 20005 gets the toast and the toast_timeout event,
            // which is stamped with the current time in milliseconds. Other errors only reach the
            // base handling and the refresh call.
            if (error instanceof CodeException && ((CodeException) error).getCode() == 20005) {
                ToastUtil.showLong(getContext(), getResources().getString(R.string.user_no_authorized));
                SensorsTracker.trackWithProperties("toast_timeout", PropertyBuilder.newBuilder()
                        .putString("local_time", String.valueOf(System.currentTimeMillis()))
                        .getProperties()
                );
            }
        }

        @Override
        public void onValueReceived(@NonNull VIPMember vipUser) {
            containerLayout.refreshAfterDelay(true);
            vipMember = vipUser;
            /*上报VIP状态*/
            reportVipUser(vipMember);
            // vipState null means no child has been shown yet, so the first value always shows
            // one. After that the child is replaced only when isVip || isPause changes; e.g. a
            // paused user who becomes VIP stays true and keeps the current child.
            if (vipState == null || vipState != (vipUser.isVip() || vipUser.isPause())) {
                vipState = vipUser.isVip() || vipUser.isPause();
                showVipContent(vipState);
            }
        }
    };

    /**
     * 显示VIP内容
     */
    private void showVipContent(boolean isVip) {
        // 开关为1或非VIP用户时显示h5页面
        Integer showVipHSwitch = com.telrobex.platform.Runtime.getInstance().getConfigValue("showVPH5_1.8.5", new TypeToken<Integer>() {});

        // && binds tighter than ||, so the web page shows when the switch equals 1 or the user is
        // not VIP. A VIP user with the switch null or 0 gets the native fragment.
        if (showVipHSwitch != null && showVipHSwitch == 1 || !isVip) {
            vipH5Fragment = new VipH5Fragment();
            getChildFragmentManager().beginTransaction().replace(R.id.vipFrame,vipH5Fragment).commit();
            containerLayout.setRefresh(refreshLayout -> onRefreshRequested(refreshLayout));
            containerLayout.setRefreshEnabled(true);
        }else{
            vipFragment = new VipFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.vipFrame,vipFragment).commit();
            containerLayout.setRefresh(null);
            containerLayout.setRefreshEnabled(false);
        }
    }

    private void onRefreshRequested(RefreshLayout v) {
        // loadUser feeds vipObserver again. The web page is reloaded too when a web child exists,
        // and loadVipPage does nothing before that child's view is ready.
        vipCondition.loadUser(false);
        if (vipH5Fragment != null){
            vipH5Fragment.loadVipPage();
        }
    }

    /*消息数量*/
    protected final Character<Integer> countObserver = new Character<Integer>() {
        @Override
        public void onValueReceived(@NonNull Integer count) {
            vipCondition.indexLiveData.postValue(count);
        }
    };

    private VIPMember vipMember;
    private boolean vipReported;

    /**
     * Reports the given member at most once per visible stay. Null members and a hidden fragment
     * return without setting vipReported, so a later call can still report.
     */
    private void reportVipUser(VIPMember vipUser) {
        /*屏蔽空用户*/
        if (vipUser == null) {
            return;
        }
        /*屏蔽不可见*/
        if (!isShown()) {
            return;
        }
        /*遵循只上报一次*/
        if (vipReported) {
            return;
        }
        vipReported = true;
        VipHelper.instance.reportUser(vipUser);
    }

    @Override
    public void onBackward() {
        super.onBackward();

        // Drops anything pending on the main-thread handler, stops the stock load and clears
        // vipReported so the next onCurrent can report again.
        handler.removeCallbacksAndMessages(null);

        vipCondition.stopStockLoad();

        vipReported = false;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        vipCondition = ArchitectureUtil.getActivityViewModel(activity, VipCondition.class);

        messageCondition = ArchitectureUtil.getActivityViewModel(activity, MessageCondition.class);

        containerLayout = view.findViewById(R.id.containerView);
        containerLayout.setLoadMoreEnabled(false);
        containerLayout.bind(this, vipCondition.userPlot);

        vipCondition.userPlot.observeCharacter(this, vipObserver);
        messageCondition.unreadCount.observeCharacter(this, countObserver);

        // A login change clears the cached member, so onCurrent reports nothing until vipObserver
        // stores a fresh one.
        LocalUser.getInstance().observeLoginStateIgnoringFirst(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                /*登录状态变化时清空用户*/
                vipMember = null;
            }
        }, false);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        vipCondition.refreshQuotes();
        vipCondition.loadUser(false);
        messageCondition.loadUnreadCount();
        // Reports the cached member right away. If none is cached yet, reporting waits for the
        // user that loadUser delivers to vipObserver.
        reportVipUser(vipMember);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment_vip;
    }
}
