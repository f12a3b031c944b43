/*
 * Self-animating spinner. onMeasure picks a square size and derives the bar sizes from it. onDraw
 * paints 12 bars, rotating the canvas 30 degrees between them and shading each from its distance
 * to frameOffset. It then advances frameOffset and schedules the next draw 100 ms later, so
 * drawing keeps repeating while the view is drawn.
 */
package com.telrobex.information.common.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画：12 根条形绕中心旋转，颜色按帧渐变
 */
public class InformationLoadingView extends View {

    private static final String TAG = InformationLoadingView.class.getSimpleName();
    private Paint paint;
    private int viewSize, viewHeight;
    private String colors[] = new String[]{"#ffffff", "#ffffff", "#ccffffff", "#99ffffff", "#66ffffff", "#33ffffff"};
    private int frameOffset = 0;
    private int barWidth, barHeight;
    private Rect barRect;

    public InformationLoadingView(Context context) {
        this(context, null);
    }

    public InformationLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformationLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built once from the first measured size and reused every frame. It is one bar centred on
        // the top edge, and the rotations place the other eleven.
        if (barRect == null) {
            barRect = new Rect((viewSize - barWidth) / 2, 0, (viewSize + barWidth) / 2, barHeight);
        }
        int color_alpha;
        // Shade index is (index - frameOffset) mod 12 when that is 0-4, else 5; the -11..-8 branch
        // adds 12 to wrap. Example: with frameOffset 10, bars 10, 11, 0, 1, 2 get shades 0-4 and
        // bars 3-9 get 5.
        for (int index = 0; index < 12; index++) {
            if (index - frameOffset >= 5) {
                color_alpha = 5;
                paint.setColor(Color.parseColor(colors[color_alpha]));
            } else if (index - frameOffset >= 0 && index - frameOffset < 5) {
                color_alpha = index - frameOffset;
                paint.setColor(Color.parseColor(colors[color_alpha]));
            } else if (index - frameOffset >= -7 && index - frameOffset < 0) {
                color_alpha = 5;
                paint.setColor(Color.parseColor(colors[color_alpha]));
            } else if (index - frameOffset >= -11 && index - frameOffset < -7) {
                color_alpha = index + 12 - frameOffset;
                paint.setColor(Color.parseColor(colors[color_alpha]));
            }
            canvas.drawRect(barRect, paint);
            // Rotations accumulate, and 12 steps of 30 degrees return the canvas to its start.
            canvas.rotate(30, viewSize / 2, viewSize / 2);
        }
        frameOffset++;
        if (frameOffset > 11) {
            frameOffset = 0;
        }
        postInvalidateDelayed(100);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        //处理wrap_content
        if (modeWidth != MeasureSpec.AT_MOST && modeHeight != MeasureSpec.AT_MOST) {
            viewSize = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewSize = Math.min(viewSize, viewHeight);
        } else {
            viewSize = 200;
        }
        // Example: 240 px gives bars 20 wide and 80 long.
        barWidth = viewSize / 12;
        barHeight = 4 * barWidth;
        setMeasuredDimension(viewSize, viewSize);
    }
}
