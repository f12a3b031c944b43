/*
 * Abstract base for login screens. Once its view is ready, it takes the activity's shared
 * LoginCondition and listens to userResult. A failure becomes a toast, a null result and a
 * loading-off signal; a success becomes a result. Both are passed to the LoginCallback. Loading is
 * reported on two separate channels that are set independently: loadingState, a LiveData read
 * through observeLoading, and notifyLoading, which calls the callback.
 */
package com.telrobex.langya.user.login;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.langya.user.model.User;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.dalrerio.xggj.R;
import com.sensorsdata.analytics.android.sdk.util.ToastUtil;

/**
 * 公共登录类
 */
public abstract class LoginFragment extends BaseFragment {

    private String label;
    private String subLabel;
    private int logo;

    private LoginCallback callback;
    /**
     * Null until onViewReady runs.
     */
    protected LoginCondition condition;

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * 登录结果
     */
    private final Character<User> resultListener = new Character<User>() {
        @Override
        public void onErrorReceived(Throwable e) {
            logDebug("login onFail:%s", e.toString());
            super.onErrorReceived(e);
            // As with successes, MobileLoginFragment leaves failures to the code page it opened.
            if (LoginFragment.this instanceof MobileLoginFragment) {
                return;
            }
            ToastUtils.showToastById(getActivity(), R.string.user_login_fail);
            notifyResult(null);
            notifyLoading(false);

            // For a CodeException with code 20005, this runs after the general failure handling
            // above: it shows an extra long toast and tracks an event stamped with the current
            // epoch milliseconds.
            if (e instanceof CodeException && ((CodeException) e).getCode() == 20005) {
                //处理Toast超时显示
                ToastUtil.showLong(getContext(), getResources().getString(R.string.user_no_authorized));
                SensorsTracker.trackWithProperties("toast_timeout", PropertyBuilder
                        .newBuilder()
                        .putString("local_time", String.valueOf(System.currentTimeMillis()))
                        .getProperties());
            }
        }

        @Override
        public void onValueReceived(@NonNull User value) {
            logDebug("login onSuccess");
            if (LoginFragment.this instanceof MobileLoginFragment) {
                return;
            }
            notifyResult(value);
        }
    };

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // Activity-scoped, so every login fragment of this activity that reaches this point
        // observes the same userResult, and one result reaches each of their callbacks.
        condition = ArchitectureUtil.getActivityViewModel(activity, LoginCondition.class);
        condition.userResult.observeCharacter(this, resultListener);
    }

    protected String getLabel() {
        return label;
    }

    protected String getSubLabel() {
        return subLabel;
    }

    public abstract int getLoginType();

    protected int getLogo() {
        return logo;
    }

    protected abstract void submitLogin();

    /**
     * A never-set value counts as not loading.
     */
    boolean isLoading() {
        final Boolean loading = loadingState.getValue();
        return loading != null ? loading : false;
    }

    /**
     * A null result signals failure; without a callback the result is dropped.
     */
    public void notifyResult(User result) {
        logDebug("--------notifyResult-------%s %s", getClass().getSimpleName(), result != null);
        if (callback != null) {
            callback.onLoginResult(result);
        }
    }

    void observeLoading(LifecycleOwner lifecycle, Observer<Boolean> observer) {
        loadingState.observe(lifecycle, observer);
    }

    /**
     * The base marks loading as soon as it is attached; MineMobileLoginFragment overrides this.
     */
    void onAttachActivity(BaseActivity activity) {
        setLoadingState(true);
    }

    public void notifyLoading(boolean show) {
        if (callback != null) {
            callback.onLoadingChanged(show);
        }
    }

    /**
     * replace removes the fragments already in the container; commit applies the change
     * asynchronously. The base always reports true.
     */
    boolean attachToContainer(BaseActivity activity, int container) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(container, this)
                .commit();
        return true;
    }

    protected void setLabel(String label) {
        this.label = label;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    protected void setSubLabel(String subLabel) {
        this.subLabel = subLabel;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    /**
     * Equal values are skipped, so observers hear only real changes. Because isLoading reads null
     * as false, an initial false is never stored. setValue requires the main thread.
     */
    protected void setLoadingState(boolean state) {
        if (state == isLoading()) {
            return;
        }
        loadingState.setValue(state);
    }

    public static void logDebug(String message, Object... args) {
    }

    public boolean isSubmitEnabled() {
        return true;
    }

    public interface LoginCallback {

        void onLoginResult(User result);

        void onLoadingChanged(boolean loading);

    }
}
