/*
 * Builds an emoji panel by inflating a layout that holds a paging emoji view, a page indicator and
 * a tool bar. The three are wired so that paging updates the indicator and the selected tool
 * button, and a tool button click switches the page set. The panel is filled with one page set of
 * EmojiData emojis on a 3 by 7 grid. The layout also keeps an int-keyed registry of child views,
 * at most one of which showFuncView makes visible. Taps on emoji or delete cells go to
 * onEmojiSelected, which is empty here for subclasses to override.
 */
package com.telrobex.library.emoticons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrobex.library.R;
import com.telrobex.library.emoticons.EmoticonCallbacks.EmoticonBinder;
import com.telrobex.library.emoticons.EmoticonCallbacks.EmoticonViewFactory;
import com.telrobex.library.emoticons.EmoticonCallbacks.ItemCallback;
import com.telrobex.library.emoticons.adpater.EmoticonsAdapter;
import com.telrobex.library.emoticons.adpater.PageSetAdapter;
import com.telrobex.library.emoticons.data.EmoticonPageEntity;
import com.telrobex.library.emoticons.data.EmoticonPageSetEntity;
import com.telrobex.library.emoticons.data.PageSetEntity;
import com.telrobex.library.emoticons.emoji.EmojiData;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.imageloader.ImageBase;
import com.telrobex.library.emoticons.widget.EmoticonPageView;
import com.telrobex.library.emoticons.widget.EmoticonsFuncView;
import com.telrobex.library.emoticons.widget.EmoticonsIndicatorView;
import com.telrobex.library.emoticons.widget.EmoticonsToolBarView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Desc: 表情容器
 */

public class EmojiLayout extends LinearLayout {

    /**
     * KEY_UNSET marks that no registered view is current; KEY_NONE is the key under which the
     * constructor registers the inflated emoji layout.
     */
    public static final int KEY_UNSET = Integer.MIN_VALUE, KEY_NONE = -1;

    /**
     * Every view stored here was also added as a child of this layout, and each key holds the
     * first view registered for it.
     */
    private final SparseArray<View> funcViews = new SparseArray<View>();

    /**
     * Starts as KEY_UNSET and goes back to it in hideAllFuncViews, so the next showFuncView call
     * is never skipped as a repeat.
     */
    private int currentKey = KEY_UNSET;

    protected EmoticonsFuncView funcView;
    protected EmoticonsIndicatorView indicatorView;
    protected EmoticonsToolBarView toolBar;
    protected int pageIndex = 0;

    public EmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        // Inflated without a parent, so its size comes from the MATCH_PARENT params that
        // addFuncView applies.
        View view = View.inflate(context, R.layout.layout_emoji, null);

        funcView = (EmoticonsFuncView) view.findViewById(R.id.view_emoticons);
        // The callbacks read toolBar and indicatorView, which are assigned just below, before the
        // adapter is set.
        funcView.setOnIndicatorListener(new EmoticonsFuncView.IndicatorListener() {
            @Override
            public void onPageSetChanged(PageSetEntity pageSetEntity) {
                toolBar.setToolBtnSelect(pageSetEntity.getUuid());
            }

            @Override
            public void onPageSelected(int position, PageSetEntity pageSetEntity) {
                indicatorView.selectPage(position, pageSetEntity);
            }

            @Override
            public void onPageScrolled(int position, int pageSize, PageSetEntity pageSetEntity) {
                indicatorView.scrollPage(position, pageSize, pageSetEntity);
            }

        });

        indicatorView = (EmoticonsIndicatorView) view.findViewById(R.id.view_indicator);
        toolBar = (EmoticonsToolBarView) view.findViewById(R.id.view_toolbar);
        toolBar.setOnToolBarItemClickListener(new EmoticonsToolBarView.ToolBarItemClickListener() {
            @Override
            public void onToolBarItemClick(PageSetEntity pageSetEntity) {
                funcView.setCurrentPageSet(pageSetEntity);
            }
        });

        // Called from the constructor, so an override runs before any subclass field initializers
        // have run.
        PageSetAdapter setAdapter = createPageSetAdapter();

        ArrayList<PageSetEntity> pageSetList = setAdapter.getPageSetList();
        // Adds one tool button per page set, in list order, before the paging view gets the
        // adapter.
        if (pageSetList != null) {
            for (PageSetEntity pageSet : pageSetList) {
                toolBar.addToolItem(pageSet);
            }
        }
        funcView.setAdapter(setAdapter);
        // The view is registered and then shown at once; currentKey is still KEY_UNSET, so
        // showFuncView does not skip it.
        addFuncView(KEY_NONE, view);
        showFuncView(KEY_NONE);

    }

    /**
     * Arguments go through String.format, so they must match the specifiers in fmt.
     */
    private void logDebug(String fmt, Object... args) {
        Log.d("Jory", String.format(fmt, args));
    }

    /**
     * A duplicate key is ignored: the earlier view is kept and the new view is never added. A new
     * view starts GONE until showFuncView picks its key.
     */
    public void addFuncView(int key, View view) {
        logDebug("addFuncView key=%s exist:%s", key, funcViews.get(key) != null);
        if (funcViews.get(key) != null) return;

        funcViews.put(key, view);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    /**
     * Registered views stay in the registry; only their visibility and the current key are reset.
     */
    public void hideAllFuncViews() {
        for (int i = 0; i < funcViews.size(); i++) {
            int key = funcViews.keyAt(i);
            View view = funcViews.get(key);
            view.setVisibility(GONE);
        }
        currentKey = KEY_UNSET;
    }

    /**
     * Does nothing for an unregistered key or for the key already shown. Otherwise it makes that
     * one view VISIBLE and every other registered view GONE.
     */
    public void showFuncView(int key) {
        if (funcViews.get(key) == null || currentKey == key) return;
        for (int i = 0; i < funcViews.size(); i++) {
            int k = funcViews.keyAt(i);
            View view = funcViews.get(k);
            view.setVisibility(k == key ? VISIBLE : GONE);
        }
        currentKey = key;
    }

    /**
     * Creates an adapter with a single page set holding all EmojiData emojis, with pages of 3 rows
     * by 7 columns (21 grid cells) and the delete button placed LAST.
     */
    protected PageSetAdapter createPageSetAdapter() {
        PageSetAdapter adapter = new PageSetAdapter();
        EmoticonViewFactory<EmoticonPageEntity> factory =
                createDefaultPageViewFactory(new EmoticonBinder<Object>() {
                    @Override
                    public void bindView(
                            int pageIndex,
                            ViewGroup parent,
                            EmoticonsAdapter.EmoticonViewHolder holder,
                            final Object o,
                            final boolean delete) {
                        // A non-null object that is not an EmojiItem throws ClassCastException
                        // here. A null item is only let through for the delete cell.
                        final EmojiItem item = (EmojiItem) o;
                        if (item == null && !delete) return;

                        if (delete) {
                            // The delete cell shows a drawable background and no text; emoji cells
                            // show the emoji string.
                            holder.emoticonView.setBackgroundResource(R.drawable.icon_del);
                        } else {
                            holder.emoticonView.setText(item.emoji);
                        }

                        // The listener captures this cell's item and delete flag, so the delete
                        // cell reports a possibly null item with delete set to true.
                        holder.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v);
                                // The index passed is always 1.
                                onEmojiSelected(item, 1, delete);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                });

        // Copies the static emoji array into a new list for the builder.
        ArrayList emojis = new ArrayList<>();
        Collections.addAll(emojis, EmojiData.emojis);

        EmoticonPageSetEntity pageSetEntity = new EmoticonPageSetEntity.EmoticonPageSetBuilder<>()
                .setRow(3)
                .setColumn(7)
                .setEmoticonList(emojis)
                .setPageViewFactory(factory)
                .setDelBtnStatus(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("emoji_1f603"))
                .build();

        adapter.addPageSet(pageSetEntity);
        return adapter;
    }

    /**
     * Empty hook that every emoji or delete tap reaches.
     */
    protected void onEmojiSelected(Object o, int index, boolean delete) {
    }

    protected static EmoticonViewFactory<EmoticonPageEntity> createDefaultPageViewFactory(
            EmoticonBinder<Object> binder
    ) {
        return createPageViewFactory(EmoticonsAdapter.class, null, binder);
    }

    /**
     * The returned factory builds a page's view only once, stores it on the page entity, and
     * returns the stored view on every later call for that entity.
     */
    protected static EmoticonViewFactory<EmoticonPageEntity> createPageViewFactory(
            final Class adapterClass,
            final ItemCallback callback,
            final EmoticonBinder<Object> binder
    ) {
        return new EmoticonViewFactory<EmoticonPageEntity>() {
            @Override
            public View createView(ViewGroup parent, int index, EmoticonPageEntity e) {

                // A null root view marks a page that has not been built yet. Once set, the adapter
                // and grid setup below are not repeated.
                if (e.getRootView() == null) {
                    EmoticonPageView pageView = new EmoticonPageView(parent.getContext());
                    pageView.setNumColumns(e.getColumn());
                    e.setRootView(pageView);
                    // If reflection or the cast fails, the page view is still stored without a
                    // grid adapter, and later calls return it as it is.
                    try {
                        // The arguments (Context, page entity, item callback) must match the
                        // parameters of the first public constructor of adapterClass.
                        EmoticonsAdapter adapter = (EmoticonsAdapter) newInstance(adapterClass, parent.getContext(), e, callback);
                        if (binder != null) adapter.setBinder(binder);
                        pageView.getEmoticonsGridView().setAdapter(adapter);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return e.getRootView();
            }
        };
    }

    /**
     * index refers to the array returned by getConstructors, which holds only public constructors;
     * an index outside it throws ArrayIndexOutOfBoundsException.
     */
    protected static Object newInstanceAt(Class clazz, int index, Object... args) throws Exception {
        return clazz.getConstructors()[index].newInstance(args);
    }

    /**
     * Always uses the constructor at index 0.
     */
    protected static Object newInstance(Class clazz, Object... args) throws Exception {
        return newInstanceAt(clazz, 0, args);
    }

}
