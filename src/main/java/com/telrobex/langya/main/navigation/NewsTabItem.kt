/*
 * Defines the news tab of the main navigation. It gives BaseNavigationItem the news title, icon,
 * raw Lottie resource and a NewsFragment factory, and reports MAIN_NEWS as its fragment tag.
 */
package com.telrobex.langya.main.navigation

import android.content.Context
import android.view.View
import com.telrobex.langya.main.NewsFragment
import com.telrobex.platform.common.base.BaseActivity
import com.telrobex.platform.common.base.BaseFragment
import com.dalrerio.xggj.R

class NewsTabItem(
        name: Int, icon: Int, lottie: Int, factory: FragmentFactory<BaseFragment>
) : BaseNavigationItem(name, icon, lottie, factory) {

    private lateinit var baseActivity: BaseActivity

    /**
     * The context must be a BaseActivity; a null or other context makes the cast throw before the
     * base view is built.
     */
    override fun createView(context: Context?): View {
        baseActivity = context as BaseActivity
        return super.createView(context)
    }

    override fun onSelectionChanged(selected: Boolean) {
        super.onSelectionChanged(selected)
    }

    override fun getFragmentTag(): String? {
        return "MAIN_NEWS"
    }


    companion object {

        /**
         * 新闻
         */
        @JvmStatic
        fun create(): BaseNavigationItem {
            // The lambda builds a new NewsFragment each time the factory is invoked.
            return NewsTabItem(
                    R.string.app_main_navigation_news, R.mipmap.app_main_navigation_news,
                    R.raw.app_main_navigation_news, FragmentFactory<BaseFragment> { NewsFragment() })
        }
    }
}
