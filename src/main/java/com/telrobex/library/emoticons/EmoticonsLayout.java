/*
 * Adds the inflated emoticon layout to the FuncLayout base and acts as listener for both the
 * paging view and the tool bar. Page selection and scrolling update the indicator, and a page set
 * change selects the matching tool button by uuid. A tool bar click switches the paging view to
 * that page set. Page data is supplied from outside, for example by
 * EmoticonsHelper.setupEmoticons.
 */
package com.telrobex.library.emoticons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telrobex.library.R;
import com.telrobex.library.emoticons.data.PageSetEntity;
import com.telrobex.library.emoticons.widget.EmoticonsFuncView;
import com.telrobex.library.emoticons.widget.EmoticonsIndicatorView;
import com.telrobex.library.emoticons.widget.EmoticonsToolBarView;
import com.telrobex.library.emoticons.widget.FuncLayout;

public class EmoticonsLayout extends FuncLayout implements EmoticonsFuncView.IndicatorListener, EmoticonsToolBarView.ToolBarItemClickListener {

    protected EmoticonsFuncView funcView;
    protected EmoticonsIndicatorView indicatorView;
    protected EmoticonsToolBarView toolBar;

    /**
     * The two fields hold the MATCH_PARENT and WRAP_CONTENT constants.
     */
    private final int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private final int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public EmoticonsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        addFuncView(width, View.inflate(context, R.layout.layout_emoticons, null));
        funcView = (EmoticonsFuncView) findViewById(R.id.view_emoticons);
        indicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_indicator);
        toolBar = (EmoticonsToolBarView) findViewById(R.id.view_toolbar);

        // The listeners are registered after all three views are looked up, so the callbacks below
        // find them set.
        funcView.setOnIndicatorListener(this);
        toolBar.setOnToolBarItemClickListener(this);
    }

    @Override
    public void onPageSelected(int position, PageSetEntity pageSetEntity) {
        indicatorView.selectPage(position, pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        funcView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public void onPageSetChanged(PageSetEntity pageSetEntity) {
        toolBar.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void onPageScrolled(int position, int pageSize, PageSetEntity pageSetEntity) {
        indicatorView.scrollPage(position, pageSize, pageSetEntity);
    }

}
