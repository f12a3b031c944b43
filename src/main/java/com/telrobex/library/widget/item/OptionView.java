/*
 * Builds a row view by inflating a layout of a title, a label, an indicator icon and an action
 * icon into this ConstraintLayout. The constructor reads the ClauseView styleable attributes and
 * applies text, colour, size, drawables, padding and margins to those children. The getters expose
 * the children so callers can change them later.
 */
package com.telrobex.library.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.library.R;

public class OptionView extends ConstraintLayout {

    private TextView title;
    private TextView label;
    private ImageView indicator;
    private ImageView action;

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Resource id 0 clears any background the style supplied.
        setBackgroundResource(0);

        inflate(context, R.layout.widget_clause_view, this);
        title = findViewById(R.id.text_title);
        label = findViewById(R.id.text_label);
        indicator = findViewById(R.id.img_indicator);
        action = findViewById(R.id.img_action);

        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClauseView, 0, 0);

        // The indicator is shown only when the attribute gives a drawable, otherwise it is GONE
        // and takes no space.
        Drawable connectStatus = typedArray.getDrawable(R.styleable.ClauseView_title_indicator);
        if (connectStatus != null) {
            indicator.setVisibility(VISIBLE);
            indicator.setImageDrawable(connectStatus);
        } else {
            indicator.setVisibility(GONE);
        }


        // getDimensionPixelOffset returns whole pixels and the default of 10 is already in pixels,
        // which is why the sizes are set with COMPLEX_UNIT_PX.
        int titleTextSize = typedArray.getDimensionPixelOffset(R.styleable.ClauseView_title_size, 10);
        int titleTextColor = typedArray.getColor(R.styleable.ClauseView_title_color, Color.BLACK);
        String titleText = typedArray.getString(R.styleable.ClauseView_title_text);

        title.setTextColor(titleTextColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        title.setText(titleText);

        Drawable labelBackground = typedArray.getDrawable(R.styleable.ClauseView_label_background);
        int labelPadding = typedArray.getDimensionPixelOffset(R.styleable.ClauseView_label_padding, 5);
        int labelMargin = typedArray.getDimensionPixelOffset(R.styleable.ClauseView_label_margin, 5);
        int labelTextSize = typedArray.getDimensionPixelOffset(R.styleable.ClauseView_label_size, 10);
        int labelTextColor = typedArray.getColor(R.styleable.ClauseView_label_color, Color.GRAY);
        String labelText = typedArray.getString(R.styleable.ClauseView_label_text);
        label.setText(labelText);
        label.setTextColor(labelTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        label.setBackground(labelBackground);
        // Padding is only horizontal, and the vertical padding is set to zero.
        label.setPadding(labelPadding, 0, labelPadding, 0);
        // Changes the existing params in place, and the cast needs the label's parent to supply
        // ConstraintLayout params.
        LayoutParams layoutParams = (LayoutParams) label.getLayoutParams();
        layoutParams.rightMargin = labelMargin;

        Drawable actionDrawable = typedArray.getDrawable(R.styleable.ClauseView_action_indicator);
        int actionMargin = typedArray.getDimensionPixelOffset(R.styleable.ClauseView_action_margin, 5);
        layoutParams = (LayoutParams) action.getLayoutParams();
        layoutParams.rightMargin = actionMargin;
        // A missing drawable leaves the action image empty, but unlike the indicator the view is
        // not hidden.
        action.setImageDrawable(actionDrawable);
        // Recycled after the last attribute read, so any new read must come before this line.
        typedArray.recycle();
    }


    public ImageView getAction() {
        return action;
    }

    public TextView getLabel() {
        return label;
    }

    public TextView getTitle() {
        return title;
    }
}
