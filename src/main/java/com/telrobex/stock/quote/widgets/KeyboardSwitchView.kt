/*
 * A bar with a hide button and a radio group for choosing the NUMBER, ABC, or SYSTEM keyboard. The
 * chosen type is stored by enum name in default MMKV. Radio changes and hide taps only go to the
 * single listener. Persistence happens only through setKeyboardType or saveKeyboardType, so
 * checking a button alone does not save it.
 */
package com.telrobex.stock.quote.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import com.telrobex.stock.quote.R
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmOverloads

@NBSInstrumented
class KeyboardSwitchView : FrameLayout{

    companion object{
        /**
         * MMKV key under which the KeyboardType name string is stored.
         */
        const val KEY = "keyboardType"
    }

    interface KeyboardSwitchListener {
        fun onKeyboardTypeChanged(keyboardType: KeyboardType)
        fun onHideKeyboard()
    }

    /**
     * Holds one listener; each setKeyboardSwitchListener call replaces the previous one.
     */
    private var keyboardSwitchListener: KeyboardSwitchListener? = null
    private val mmkv: MMKV = MMKV.defaultMMKV()

    private var keyboardSwitchView: RadioGroup? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.keyboard_switch_view, this, true)

        findViewById<ImageView>(R.id.hideKeyboard).setOnClickListener { keyboardSwitchListener?.onHideKeyboard() }

        // If the layout has no such RadioGroup, this stays null and setKeyboardType only persists
        // the value.
        keyboardSwitchView = findViewById<RadioGroup>(R.id.keyboard)?.apply {
            // Fires for user taps and for programmatic check() calls. Any id other than the three
            // buttons falls back to NUMBER.
            setOnCheckedChangeListener { _, checkedId ->
                val keyboardType = when (checkedId) {
                    R.id.keyboardNumber -> KeyboardType.NUMBER
                    R.id.keyboardABC -> KeyboardType.ABC
                    R.id.keyboardSystem -> KeyboardType.SYSTEM
                    else -> KeyboardType.NUMBER
                }
                keyboardSwitchListener?.onKeyboardTypeChanged(keyboardType)
            }
        }

        // Runs before any listener can be set, so restoring the saved button notifies no one. It
        // also writes the same value back.
        setKeyboardType(getKeyboardType(), true)
    }

    fun saveKeyboardType(keyboardType: KeyboardType) {
        mmkv.encode(KEY, keyboardType.name)
    }

    /**
     * With isUpdateView false the type is only saved. For example, setKeyboardType(ABC) stores
     * "ABC" while the checked button stays unchanged. With isUpdateView true, check() also fires
     * the change listener when it switches buttons.
     */
    fun setKeyboardType(keyboardType: KeyboardType, isUpdateView: Boolean = false) {
        if (isUpdateView) {
            when (keyboardType) {
                KeyboardType.NUMBER -> {
                    keyboardSwitchView?.check(R.id.keyboardNumber)
                }
                KeyboardType.ABC -> {
                    keyboardSwitchView?.check(R.id.keyboardABC)
                }
                KeyboardType.SYSTEM -> {
                    keyboardSwitchView?.check(R.id.keyboardSystem)
                }
                else -> {
                }
            }
        }
        saveKeyboardType(keyboardType)

    }

    fun getKeyboardType() : KeyboardType {
        // An absent key decodes to "NUMBER", and any unrecognised stored string also maps to
        // NUMBER.
        return when(mmkv.decodeString(KEY, KeyboardType.NUMBER.name)) {
            KeyboardType.NUMBER.name -> KeyboardType.NUMBER
            KeyboardType.ABC.name -> KeyboardType.ABC
            KeyboardType.SYSTEM.name -> KeyboardType.SYSTEM
            else -> KeyboardType.NUMBER
        }
    }

    fun setKeyboardSwitchListener(listener: KeyboardSwitchListener){
        this.keyboardSwitchListener = listener
    }
}
