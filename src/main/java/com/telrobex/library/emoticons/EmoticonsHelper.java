/*
 * Provides static helpers that fill an EmoticonsLayout with one page set of EmojiData emojis on a
 * 3 by 7 grid. The page set uses a factory that builds each page's view and grid adapter once and
 * stores them on the page entity. The adapter is created by reflection from adapterClass's first
 * public constructor. Cell taps are forwarded to a caller-supplied ItemCallback. setupEmoticons
 * adds a tool button for each page set, then hands the adapter to the layout's paging view.
 */
package com.telrobex.library.emoticons;

import android.view.View;
import android.view.ViewGroup;

import com.telrobex.library.R;
import com.telrobex.library.emoticons.adpater.EmoticonsAdapter;
import com.telrobex.library.emoticons.adpater.PageSetAdapter;
import com.telrobex.library.emoticons.data.EmoticonPageEntity;
import com.telrobex.library.emoticons.data.EmoticonPageSetEntity;
import com.telrobex.library.emoticons.data.PageSetEntity;
import com.telrobex.library.emoticons.emoji.EmojiData;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.imageloader.ImageBase;
import com.telrobex.library.emoticons.widget.EmoticonPageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;

import app.emoticons.EmoticonBinder;
import app.emoticons.EmoticonViewFactory;
import app.emoticons.ItemCallback;

public class EmoticonsHelper {

    /**
     * 创建一个表情分页布局
     */
    public static EmoticonViewFactory<EmoticonPageEntity> createDefaultPageViewFactory(
            EmoticonBinder<Object> binder
    ) {
        // Uses EmoticonsAdapter with no item callback, so taps reach only the binder's listeners.
        return createPageViewFactory(EmoticonsAdapter.class, null, binder);
    }

    /**
     * 创建自定义样式布局
     */
    public static EmoticonViewFactory<EmoticonPageEntity> createPageViewFactory(
            final Class adapterClass,
            final ItemCallback callback,
            final EmoticonBinder<Object> binder
    ) {
        // Each entity's view is built on the first call and returned as stored on every later
        // call.
        return new EmoticonViewFactory<EmoticonPageEntity>() {
            @Override
            public View createView(ViewGroup parent, int position, EmoticonPageEntity entity) {
                if (entity.getRootView() == null) {
                    //这里获取的样式并没有设置给parent
                    EmoticonPageView pageView = new EmoticonPageView(parent.getContext());
                    pageView.setNumColumns(entity.getColumn());
                    entity.setRootView(pageView);

                    try {
                        // The arguments (Context, page entity, callback) must match the parameters
                        // of the first public constructor of adapterClass.
                        EmoticonsAdapter adapter = (EmoticonsAdapter) newInstance(adapterClass, parent.getContext(), entity, callback);
                        if (binder != null) adapter.setBinder(binder);

                        pageView.getEmoticonsGridView().setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return entity.getRootView();
            }
        };
    }

    /**
     * createIndex refers to the array returned by getConstructors, which holds only public
     * constructors.
     */
    public static Object newInstanceAt(Class clazz, int createIndex, Object... args) throws Exception {
        return clazz.getConstructors()[createIndex].newInstance(args);
    }

    public static Object newInstance(Class clazz, Object... args) throws Exception {
        return newInstanceAt(clazz, 0, args);
    }

    /**
     * Requires the view's toolBar and funcView to be set already, as the EmoticonsLayout
     * constructor does. callback is invoked on every tap without a null check.
     */
    public static void setupEmoticons(EmoticonsLayout view, final ItemCallback callback) {

        ArrayList emojis = new ArrayList<>();
        Collections.addAll(emojis, EmojiData.emojis);

        EmoticonPageSetEntity pageSetEntity = new EmoticonPageSetEntity.EmoticonPageSetBuilder<>()
                .setRow(3)
                .setColumn(7)
                .setEmoticonList(emojis)
                .setPageViewFactory(createDefaultPageViewFactory(new EmoticonBinder<Object>() {
                    @Override
                    public void bindView(
                            int position,
                            ViewGroup parent,
                            EmoticonsAdapter.EmoticonViewHolder holder,
                            final Object o,
                            final boolean delete
                    ) {
                        // A null item is only accepted for the delete cell; any other
                        // non-EmojiItem object throws ClassCastException.
                        final EmojiItem item = (EmojiItem) o;
                        if (item == null && !delete) return;

                        if (delete) {
                            holder.emoticonView.setBackgroundResource(R.drawable.icon_del);
                        } else {
                            // Shows the item's text field on the cell.
                            holder.emoticonView.setText(item.text);
                        }

                        holder.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v);
                                // The delete cell reports a possibly null item with delete set to
                                // true, and the index passed is always 1.
                                callback.onItem(item, 1, delete);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                }))
                .setDelBtnStatus(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("emoji_1f603"))
                .build();

        PageSetAdapter setAdapter = new PageSetAdapter();
        setAdapter.addPageSet(pageSetEntity);

        ArrayList<PageSetEntity> pageSetList = setAdapter.getPageSetList();
        if (pageSetList != null) {
            for (PageSetEntity pageSet : pageSetList) {
                // Adds one tool button per page set, in list order, before the paging view gets
                // the adapter.
                view.toolBar.addToolItem(pageSet);
            }
        }
        view.funcView.setAdapter(setAdapter);
    }



}
