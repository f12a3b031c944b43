/*
 * A ConstraintLayout that inflates the message-tips layout into itself and shows or hides its tip
 * image according to a count.
 */
package com.telrobex.platform.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.platform.R;

public class MsgTipsView extends ConstraintLayout {

    private TextView textView;
    private ImageView tipImage;

    public MsgTipsView(Context context) {
        this(context, null);
    }

    public MsgTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.app_main_msg_tips, this);
        tipImage = findViewById(R.id.tipView);
    }

    public void setCount(int count) {
        // Any positive count shows the image. Zero or a negative count sets it to GONE, so it
        // takes up no layout space.
        tipImage.setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
