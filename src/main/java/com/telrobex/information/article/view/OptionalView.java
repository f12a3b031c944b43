/*
 * Toggle-style badge showing an icon and a label inside a background container, inflated from
 * information_layout_optional_view. setOptionalStyle swaps the container background, the icon and
 * the text colour between two resource sets, while the label string stays the same. The view
 * starts in the unselected look, and callers switch it whenever the state changes.
 */
package com.telrobex.information.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.information.ResourceIds;

public class OptionalView extends LinearLayout {
    protected ImageView iconView;
    protected TextView textView;
    /**
     * Holds the background that switches with the selected state.
     */
    protected LinearLayout container;

    public OptionalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    void initViews() {
        inflate(getContext(), ResourceIds.LayoutRes2.information_layout_optional_view, this);
        iconView = findViewById(ResourceIds.IdRes.ivOptional);
        textView = findViewById(ResourceIds.IdRes.tvOptional);
        container = findViewById(ResourceIds.IdRes.llOptional);
        //初始化状态是未自选
        setOptionalStyle(false);
    }

    /**
     * Mapping as written: true picks the "unoptional"/"un_optional" drawables and the UnOptional
     * colour, false the "optional" ones. The same label string is set again on every call.
     */
    public void setOptionalStyle(boolean isSelected) {
        container.setBackground(isSelected ? getResources().getDrawable(ResourceIds.Drawables.information_unoptional_bg) : getResources().getDrawable(ResourceIds.Drawables.information_optional_bg));
        iconView.setBackground(isSelected ? getResources().getDrawable(ResourceIds.Drawables.ic_information_stock_un_optional) : getResources().getDrawable(ResourceIds.Drawables.ic_information_stock_optional));
        textView.setText(getContext().getResources().getString(ResourceIds.StringRes2.informationStockOptional));
        textView.setTextColor(isSelected ? getResources().getColor(ResourceIds.ColorRes2.informationStockUnOptionalColor) : getResources().getColor(ResourceIds.ColorRes2.informationStockOptionalColor));
    }
}
