/*
 * A popup menu with two image toggles whose selected states are restored from the default MMKV
 * store when it is built. Each tap flips a toggle, reports the new state to its optional callback
 * and swaps its drawable. Both callbacks also receive the restored states once at the end of
 * construction. On dismiss, the current states are written back under the same keys. showAtAnchor
 * dims the host activity to 0.7 alpha and dismiss restores it to 1.0, so the two are meant to be
 * used as a pair.
 */
package com.telrobex.stock.quote.panel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import com.telrobex.stock.quote.R
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.tencent.mmkv.MMKV

@SuppressLint("UseKtx")
class JCXIndexSettingPop(
    val context: Context,
    redGreenSwitchState: ((Boolean) -> Unit)? = null,
    yellowBlueSwitchState: ((Boolean) -> Unit)? = null
) : PopupWindow(context) {

    private var redGreenSwitch:ImageView?=null
    private var yellowBlueSwitch:ImageView?=null




    init {
        val contentView = View.inflate(context, R.layout.pop_jcx_index_setting, null)
        setContentView(contentView)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = DensityUtil.dp2px(126f)
        height = DensityUtil.dp2px(75f)
        isOutsideTouchable = true
        isFocusable = true

        redGreenSwitch = contentView.findViewById(R.id.ivJCXSwitch1)
        // Falls back to true when the key has never been written; dismiss saves under this same
        // key, so the two strings must stay identical.
        redGreenSwitch?.isSelected = MMKV.defaultMMKV().decodeBool("JCX_INDEX_RED_GREEN_STAR_SWITCH", true)
        redGreenSwitch?.setOnClickListener {
            redGreenSwitch?.let {
                // Flip first so both the callback and setSwitchImage see the new state.
                it.isSelected = !it.isSelected
                redGreenSwitchState?.invoke(it.isSelected)
                setSwitchImage(it)
            }
        }

        yellowBlueSwitch = contentView.findViewById(R.id.ivJCXSwitch2)
        yellowBlueSwitch?.isSelected = MMKV.defaultMMKV().decodeBool("JCX_INDEX_YELLOW_BLUE_STAR_SWITCH", false)
        yellowBlueSwitch?.setOnClickListener {
            yellowBlueSwitch?.let {
                it.isSelected = !it.isSelected
                yellowBlueSwitchState?.invoke(it.isSelected)
                setSwitchImage(it)
            }
        }
        // Drawables are applied only after both selections are restored, because setSwitchImage
        // picks the image from isSelected.
        redGreenSwitch?.let {
            setSwitchImage(it)
        }
        yellowBlueSwitch?.let {
            setSwitchImage(it)
        }
        // Sends the restored states to the callers once, during construction and before the popup
        // is shown.
        redGreenSwitchState?.invoke(redGreenSwitch?.isSelected?:false)
        yellowBlueSwitchState?.invoke(yellowBlueSwitch?.isSelected?:false)
    }

    // Dims or restores the host activity's window behind the popup.
    private fun setWindowAlpha(alpha: Float) {

        (context as? Activity)?.window?.attributes = (context as? Activity)?.window?.attributes?.apply {
            // Assigning attributes back is what makes the window apply the new alpha; nothing
            // happens when context is not an Activity.
            this.alpha = alpha
        }
    }

    private fun setSwitchImage(imageView: ImageView) {
        if (imageView.isSelected) {
            imageView.setImageResource(R.drawable.switch_jcx_index_open)
        } else {
            imageView.setImageResource(R.drawable.switch_jcx_index_close)
        }
    }


    /**
     * Saves both states before the popup closes and then undims the window; outside touches also
     * route through here, since the popup is outside-touchable and focusable.
     */
    override fun dismiss() {
        MMKV.defaultMMKV().encode("JCX_INDEX_YELLOW_BLUE_STAR_SWITCH",yellowBlueSwitch?.isSelected?:false)
        MMKV.defaultMMKV().encode("JCX_INDEX_RED_GREEN_STAR_SWITCH",redGreenSwitch?.isSelected?:false)
        super.dismiss()
        setWindowAlpha(1.0f)
    }

    fun showAtAnchor(anchor: View, x: Int, y: Int) {
        // Dims before showing; nothing but dismiss resets the alpha to 1.0.
        setWindowAlpha(0.7f)
        showAsDropDown(anchor, x, y)

    }

}
