/*
 * Builds a horizontally scrolling strip of square icon buttons, one per page set added, and
 * highlights one of them. Each button carries its set's uuid as its view tag, and setToolBtnSelect
 * matches against those tags to paint the selected background. The first button added is selected
 * automatically. Taps go to the single listener, which is read at tap time, so a listener set
 * after the buttons were added still receives them.
 */
package com.telrobex.library.emoticons.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrobex.library.emoticons.data.PageSetEntity;
import com.telrobex.library.emoticons.utils.imageloader.ImageBase;

/**
 * A row of buttons, one for each page set (its icon); a tap shows that set.
 */
public class EmoticonsToolBarView extends HorizontalScrollView {

    public interface ToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }

    private static final int SELECTED = 0xFFE0E0E0;

    private final LinearLayout itemsLayout;
    private ToolBarItemClickListener listener;

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnToolBarItemClickListener(ToolBarItemClickListener listener) {
        this.listener = listener;
    }

    public void addToolItem(final PageSetEntity pageSetEntity) {
        // 48 dp per button in pixels, with a fifth of it as padding on each side: at density 2.0
        // this gives 96 px squares with 19 px padding, since the division is on integers.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int padding = size / 5;
        ImageView item = new ImageView(getContext());
        item.setScaleType(ImageView.ScaleType.FIT_CENTER);
        item.setPadding(padding, padding, padding, padding);
        int icon = ImageBase.drawableId(getContext(), pageSetEntity.getIconUri());
        // The icon is set only when drawableId returns a non-zero id; otherwise the button shows
        // no image but still works.
        if (icon != 0) {
            item.setImageResource(icon);
        }
        // This tag is what setToolBtnSelect compares against, so every button whose set has the
        // given uuid is highlighted.
        item.setTag(pageSetEntity.getUuid());
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onToolBarItemClick(pageSetEntity);
            }
        });
        itemsLayout.addView(item, new LinearLayout.LayoutParams(size, size, Gravity.CENTER));
        if (itemsLayout.getChildCount() == 1) {
            setToolBtnSelect(pageSetEntity.getUuid());
        }
    }

    /**
     * Marks the button of the page set with this uuid.
     */
    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            View item = itemsLayout.getChildAt(i);
            // TextUtils.equals treats two nulls as equal. Every other button gets colour 0, which
            // is fully transparent, so at most the matching buttons show a background.
            item.setBackgroundColor(TextUtils.equals(uuid, (String) item.getTag()) ? SELECTED : 0);
        }
    }
}
