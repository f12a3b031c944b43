/*
 * Intercepts URL opens that contain PATH and lets them through only when the user is logged in and
 * holds SP_GROUP_LHJJ membership. open filters the request and asks the UserSession service to log
 * in. On success it hands off to checkLhjjAuth, which queries VipRepository on an io thread and
 * reports the result on the main thread.
 */
package com.telrobex.stock_dz

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telrobex.platform.common.Router
import com.telrobex.vip.repository.VipRepository
import com.telrobex.web.Webs
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import stock.UserSession

/**
 * URL open 拦截器：登录校验 + 会员校验
 */
class LhjjLoginInterceptor : Router.OpenCallback {

    override fun open(
        context: Context?,
        url: String?,
        callback: Router.ResultCallback?
    ) {
        // A URL without PATH, or no FragmentActivity to observe login with, passes straight
        // through with true.
        if (callback == null || !url.orEmpty().contains(PATH)
            || context == null || context !is FragmentActivity
        ) {
            callback?.onResult(true)
            return
        }

        // If no UserSession is registered under "stock_user", the callback is never answered.
        val userSession = com.sankuai.waimai.router.Router.getService(
            UserSession::class.java, "stock_user"
        ) ?: return

        // If login does not succeed, the callback stays unanswered.
        userSession.loginIfNeeded(context).observe(context) { loggedIn ->
            if (loggedIn) {
                checkLhjjAuth(context, callback)
            }
        }
    }

    private fun checkLhjjAuth(
        context: Context?,
        callback: Router.ResultCallback?
    ) {
        // An error during the check becomes false, so it counts as not a member.
        VipRepository.getInstance()
            .isAuthing("SP_GROUP_LHJJ")
            .onErrorResumeNext(Function<Throwable, ObservableSource<Boolean>> { Observable.just(false) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { authed ->
                callback?.onResult(authed)
                // Non-members are sent to the product page after the open is refused.
                if (!authed) {
                    Router.openUrl(context, Webs.concatBaseUrl("/html/product/lhjj/index.html"))
                }
            }
    }
}
