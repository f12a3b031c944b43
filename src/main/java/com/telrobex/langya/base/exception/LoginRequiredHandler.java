/*
 * Handles a CodeException with code 20002 by logging the local user out, showing the
 * user_login_first toast and opening LoginActivity; other codes are ignored. The inner
 * LoginDispatcher allows one login screen at a time. Plots that fail while it is open are queued.
 * When the screen returns an OK result, each queued plot is resubscribed. A cancelled or failed
 * login leaves them unreplayed. Its flag and list are plain fields shared across calls, with no
 * synchronization.
 */
package com.telrobex.langya.base.exception;

import android.content.Intent;

import com.telrobex.langya.user.login.LoginActivity;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.util.Logger2;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.dalrerio.xggj.R;

import app.callbacks.PlotErrorHandler;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LoginRequiredHandler implements PlotErrorHandler {

    private final LoginDispatcher loginDispatcher = new LoginDispatcher();

    @Override
    public Class[] getHandledClasses()
    {
        return new Class[] {
                CodeException.class
        };
    }

    /**
     * The cast assumes a CodeException, the single class listed by getHandledClasses. Any other
     * type would throw ClassCastException here.
     */
    @Override
    public void onPlotError(BaseActivity activity, Plot plot, Throwable throwable)
    {
        CodeException re = (CodeException) throwable;
        if (re.getCode() == 20002) {
            LocalUser userProfile = LocalUser.getInstance();
            userProfile.logout();
            ToastUtils.show(activity, R.string.user_login_first);
            loginDispatcher.requestLogin(activity, plot);
        }
    }

    protected class LoginDispatcher {

        private boolean loginInProgress = false;
        private List<Plot> pendingPlots;

        /**
         * A plot arriving while a login is open is queued, even when activity is null. A null
         * activity is rejected only when no login is in progress.
         */
        public void requestLogin(final BaseActivity activity, final Plot plot)
        {
            /*
             * 并发(多个)请求需要登录，只发起一次登录，其余加入队列
             */
            if (loginInProgress) {
                if (pendingPlots != null) pendingPlots.add(plot);
                return;
            }
            if (activity == null) {
                return;
            }
            // A fresh list replaces any list left over from a failed earlier login, so plots from
            // that attempt are dropped.
            pendingPlots = new ArrayList<>();
            pendingPlots.add(plot);
            // The flag is set before the login screen is launched, so any plot that fails in the
            // meantime joins the queue.
            loginInProgress = true;
            //结果及时回调到 主线程...
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Integer, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Integer integer) throws Exception {
                            Logger2.logFormat("-----try login---------%s", Thread.currentThread().getName());
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            return ActivityResultRequester.launch(activity, loginIntent, null)
                                    .map(new Function<RxResult, Boolean>() {

                                        @Override
                                        public Boolean apply(RxResult rxResult) throws Exception {
                                            return rxResult.isOK;
                                        }
                                    });
                        }
                    })
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<Boolean>>() {
                        // Any error becomes false, so the consumer still runs and clears
                        // loginInProgress. Without this, an error would bypass the consumer, the
                        // flag would stay true, and every later request would only be queued.
                        @Override
                        public ObservableSource<Boolean> apply(Throwable throwable) throws Exception {
                            return Observable.just(false);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isLogin) throws Exception {
                            loginInProgress = false;
                            // Plots are resubscribed only on a successful login. On failure the
                            // list is kept but not replayed, and the next requestLogin replaces
                            // it.
                            if (pendingPlots != null && !pendingPlots.isEmpty() && isLogin) {
                                for (Plot plot : pendingPlots) {
                                    plot.resubscribe(true);
                                }
                                pendingPlots.clear();//清理回调中完成的
                                pendingPlots = null;
                            }
                        }
                    });
        }

    }
}
