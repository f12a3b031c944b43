/*
 * Reads the line's geometry and paint from the DashView styleable attributes once, in the
 * constructor, and draws a single line in every onDraw. All offsets and widths are pixels as
 * resolved by getDimension. Because the fields are final, changing the attributes needs a new
 * view.
 */
package com.telrobex.library.widget.line;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telrobex.library.R;

/**
 * A straight line, solid or dashed, across the view (horizontal) or down it (vertical), at
 * dvLineOffset from the edge and dvOffsetStart/dvOffsetEnd short of the ends.
 */
public class DashView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float offsetStart;
    private final float offsetEnd;
    private final float lineOffset;
    private final int orientation;

    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashView);
        lineOffset = array.getDimension(R.styleable.DashView_dvLineOffset, 0);
        offsetStart = array.getDimension(R.styleable.DashView_dvOffsetStart, 0);
        offsetEnd = array.getDimension(R.styleable.DashView_dvOffsetEnd, 0);
        // When unset, the stroke, dash and gap default to 2 px each, and the colour to the fixed
        // value below.
        float strokeWidth = array.getDimension(R.styleable.DashView_dvStrokeWidth, 2);
        float dashLength = array.getDimension(R.styleable.DashView_dvLength, 2);
        float gapLength = array.getDimension(R.styleable.DashView_dvGap, 2);
        int color = array.getColor(R.styleable.DashView_dvStrokeColor, 0xff9e9e9e);
        // Any orientation value other than LinearLayout.HORIZONTAL draws vertically.
        orientation = array.getInteger(R.styleable.DashView_dvOrientation, LinearLayout.HORIZONTAL);
        boolean dashed = array.getBoolean(R.styleable.DashView_dvDashed, false);
        array.recycle();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        if (dashed) {
            // The array alternates on and off lengths, starting with a dash at phase 0: a length
            // of 6 and a gap of 4 repeat every 10 px.
            paint.setPathEffect(new DashPathEffect(new float[]{dashLength, gapLength}, 0));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == LinearLayout.HORIZONTAL) {
            // The line runs from offsetStart to the width minus offsetEnd, at y equal to
            // lineOffset: with width 300, start 10 and end 20, it spans x 10 to 280. A lineOffset
            // of 0 centres the stroke on the top edge, so half of its width falls outside the view
            // and is clipped.
            canvas.drawLine(offsetStart, lineOffset, getWidth() - offsetEnd, lineOffset, paint);
        } else {
            canvas.drawLine(lineOffset, offsetStart, lineOffset, getHeight() - offsetEnd, paint);
        }
    }
}
