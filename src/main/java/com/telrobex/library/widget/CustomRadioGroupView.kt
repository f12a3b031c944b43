/*
 * Shows a horizontally scrolling strip of text-only radio buttons built from a list of strings.
 * init reads optional text color and bold styling from XML and places one horizontal RadioGroup
 * inside the scroll view. setItems rebuilds that group's buttons from scratch. The checked-change
 * listener reports the chosen index and text, scrolls that button into view and forwards the event
 * to Sensors Data tracking.
 */
package com.telrobex.library.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.telrobex.library.R
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CustomRadioGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val radioGroup: RadioGroup
    private var textColorSelector: ColorStateList? = null
    private var mTextBold: Boolean = false

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomRadioGroupView, 0, 0).apply {
            try {
                textColorSelector = getColorStateList(R.styleable.CustomRadioGroupView_customRadioButtonTextColor)
                mTextBold = getBoolean(R.styleable.CustomRadioGroupView_customRadioButtonTextBold, false)
            } finally {
                // The TypedArray is recycled even if a read throws.
                recycle()
            }
        }

        radioGroup = RadioGroup(context).apply {
            orientation = RadioGroup.HORIZONTAL
        }
        // A HorizontalScrollView holds only one direct child, so every button goes into this group
        // instead of into the view itself.
        addView(radioGroup)
    }

    /**
     * Scrolls only when the button is partly out of view. With a width of 300 and scrollX 0, a
     * button spanning 250 to 400 scrolls to 100, so its right edge meets the viewport edge. A
     * button that starts left of scrollX gets its left edge aligned instead.
     */
    private fun scrollToButton(radioButton: RadioButton) {
        val width: Int = this.width
        val left: Int = radioButton.left
        val right: Int = radioButton.right
        val currentScrollX: Int = this.scrollX
        if (left < currentScrollX) {
            smoothScrollTo(left, 0)
        } else if (right > currentScrollX + width) {
            smoothScrollTo(right - width, 0)
        }
    }

    fun setItems(items: List<String?>, selectedIndex: Int) {

        radioGroup.removeAllViews()

        items.forEachIndexed { index, text ->
            val radioButton = RadioButton(context).apply {
                setBackgroundResource(R.drawable.bg_radio_button_flash_news)
                setButtonDrawable(null)
                setText(text)
                if (mTextBold) typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(textColorSelector ?: ContextCompat.getColorStateList(context, R.color.radiobutton_color_selector))
                val paddingXY = DensityUtil.dp2px(12f)
                val paddingY = DensityUtil.dp2px(6f)
                setPadding(paddingXY, paddingY, paddingXY, paddingY)
                // Unique ids let the RadioGroup keep a single selection and let the listener find
                // the button by checkedId.
                id = View.generateViewId()
                layoutParams = RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = DensityUtil.dp2px(8f)
                }
            }
            radioGroup.addView(radioButton)
        }

        // 设置初始选中项
        if (radioGroup.childCount > 0) {
            // A negative or out-of-range index falls back to the first item; an empty list leaves
            // nothing checked.
            val checkedIndex = if (selectedIndex in items.indices) selectedIndex else 0
            (radioGroup.getChildAt(checkedIndex) as? RadioButton)?.isChecked = true
        }
    }

    fun setOnCheckedChangeListener(listener: (index: Int, text: String) -> Unit) {
        // This replaces any earlier listener. The index is the button's position in the group,
        // which matches its position in the items list.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId) ?: return@setOnCheckedChangeListener
            listener(group.indexOfChild(radioButton), radioButton.text.toString())
            scrollToButton(radioButton)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
    }
}
