/*
 * A RelativeLayout that draws one straight line in onDraw, solid or dashed, horizontal or
 * vertical, so the line sits behind its children. The line's position, colour, stroke and dash
 * pattern are read once from the DashView attributes in the constructor and fixed into the paint.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrobex.langya.AppStyleables;

/**
 * 一条虚线，可以用于时间轴的竖线
 */
public class TimeLineLayout extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float offsetStart;
    private float offsetEnd;
    private float lineOffset;
    private float strokeWidth = 2;
    private int color = 0xff00ff00;
    private float dashLength = 3;
    private float gapLength = 2;
    private int orientation = LinearLayout.HORIZONTAL;
    private boolean dashed;

    public TimeLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleables.DashViewStyleable.DashView);


        // Attributes are read by index into the DashView styleable: 0 dashed, 1 gap, 2 dash, 3
        // line offset, 4 end offset, 5 start offset, 6 orientation, 7 colour, 8 stroke width.
        lineOffset = typedArray.getDimension(3, 0);
        offsetStart = typedArray.getDimension(5, 0);
        offsetEnd = typedArray.getDimension(4, 0);

        strokeWidth = typedArray.getDimension(8, 2);

        dashLength = typedArray.getDimension(2, 2);
        gapLength = typedArray.getDimension(1, 2);
        color = typedArray.getColor(7, 0xff00ff00);

        orientation = typedArray.getInteger(6, LinearLayout.HORIZONTAL);
        dashed = typedArray.getBoolean(0, false);

        typedArray.recycle();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        if (dashed) {
            // 创建具有重复效果的虚线路径
            paint.setPathEffect(new DashPathEffect(new float[]{dashLength, gapLength}, 0));
        }
        // A ViewGroup skips onDraw by default, and clearing this flag lets the line be drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A horizontal line is drawn at y = lineOffset from offsetStart to the width minus
        // offsetEnd. For example, width 300, start 10 and end 20 give x from 10 to 280. Any other
        // orientation value draws the line vertically at x = lineOffset.
        if (orientation == LinearLayout.HORIZONTAL) {
            canvas.drawLine(offsetStart, lineOffset, getWidth() - offsetEnd, lineOffset, paint);
        } else {
            canvas.drawLine(lineOffset, offsetStart, lineOffset, getHeight() - offsetEnd, paint);
        }
    }

    /**
     * The setters only store the value and do not invalidate, so a change shows at the next
     * redraw.
     */
    public void setOffsetEnd(float offsetEnd) {
        this.offsetEnd = offsetEnd;
    }

    public void setOffsetStart(float offsetStart) {
        this.offsetStart = offsetStart;
    }
}
