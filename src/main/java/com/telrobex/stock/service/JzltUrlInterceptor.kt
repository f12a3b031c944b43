/*
 * Controls the opening of URLs that contain "/stock/jzlt". Other URLs, and calls without a
 * callback or a FragmentActivity context, get onResult(true) when a callback exists. For a
 * matching URL, the "stock_user" UserSession asks for login if needed. After login succeeds, the
 * SP_GROUP_JZLT group authorization is checked on the io scheduler and the result is reported on
 * the main thread. Without authorization, a web product page is opened instead.
 */
package com.telrobex.stock.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telrobex.platform.common.Router
import com.telrobex.stock.repository.GroupRepository
import com.telrobex.web.Webs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import stock.UserSession

internal class JzltUrlInterceptor : Router.OpenCallback {
    
    override fun open(context: Context?, url: String?, callback: Router.ResultCallback?) {
        if (callback != null && url?.contains("/stock/jzlt") == true && context is FragmentActivity) {
            val userSession = com.sankuai.waimai.router.Router.getService(UserSession::class.java, "stock_user")
            if (userSession != null) {
                userSession.loginIfNeeded(context).observe(context) { isLogin ->
                    if (isLogin) checkLoginAndOpen(context, callback)
                }
            }
            // The callback is not answered here; if login fails or no UserSession service is
            // found, it is never called.
            return
        }
        callback?.onResult(true)
    }
    
    private fun checkLoginAndOpen(context: Context?, callback: Router.ResultCallback?) {
        // A failed authorization request becomes false, so an error also leads to the web page
        // rather than reaching the subscriber.
        GroupRepository().checkSpGroupAuth("SP_GROUP_JZLT").onErrorResumeNext { t: Throwable ->
            Observable.just(
                false
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { auth ->
            callback?.onResult(auth)
            if (!auth) Router.openUrl(
                context,
                Webs.concatBaseUrl("/html/product/jzlt/index.html")
            )
        }
    }
}
