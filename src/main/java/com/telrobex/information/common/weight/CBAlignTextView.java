/*
 * Turns on inter-word justification in the two-argument constructor, which the one-argument
 * constructor reaches by passing a null attribute set, so every instance is justified where the
 * platform allows it.
 */
package com.telrobex.information.common.weight;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的文本：多行时每行（末行除外）撑满宽度。
 */
public class CBAlignTextView extends AppCompatTextView {

    public CBAlignTextView(Context context) {
        this(context, null);
    }

    public CBAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setJustificationMode exists only from API 29 (Q); on earlier versions the view keeps the
        // normal unjustified layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
