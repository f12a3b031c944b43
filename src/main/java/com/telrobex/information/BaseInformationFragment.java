/*
 * Keeps the list name and column-set code in the fragment's arguments Bundle, which the
 * constructor creates, so setName works before the fragment is attached. Subclasses override the
 * empty hooks instead of the base callbacks.
 */
package com.telrobex.information;

import android.os.Bundle;
import android.view.View;

import com.telrobex.platform.common.base.BaseFragment;

/**
 * 资讯列表页的基类：栏目名和栏目集编码放在参数里；视图就绪后 initView，显示和离开时
 * onVisible / onInvisible，下拉刷新等整页刷新走 refresh。
 */
public abstract class BaseInformationFragment extends BaseFragment {

    private static final String KEY_NAME = "name";
    private static final String KEY_COLUMN_SET_CODE = "columnSetCode";

    /** 当前页码：刷新回到第一页，加载更多翻到下一页。 */
    private int page = 1;

    public BaseInformationFragment() {
        // The Bundle created here means getArguments in the getters is not null unless a caller
        // replaces it.
        setArguments(new Bundle());
    }

    public void setName(String name) {
        getArguments().putString(KEY_NAME, name);
        // The name is written to the arguments and also set as the fragment title.
        setTitle(name);
    }

    public String getName() {
        return getArguments().getString(KEY_NAME);
    }

    public String getColumnSetCode() {
        return getArguments().getString(KEY_COLUMN_SET_CODE);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        initView(view);
    }

    protected void initView(View parentView) {
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // The hook runs after super.onCurrent, so base handling finishes first; onBackward does
        // the same for onInvisible.
        onVisible();
    }

    @Override
    public void onBackward() {
        super.onBackward();
        onInvisible();
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void refresh() {
    }

    /**
     * Stores any value without checks, including zero or negatives; nextPage counts up from it,
     * e.g. setPage(1) and two nextPage calls leave 3.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void nextPage() {
        page++;
    }
}
