/*
 * Stand-in for pager2banner's IndicatorView (com.to.aboomy:pager2banner, which no registry
 * serves): a row of rounded dots, one per banner page, the current page's in the selected
 * colour and size. Every indicator style draws as these dots.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count;
    private int selected;
    private float radius = dp(3.5f);
    private float ratio = 1f;
    private float selectedRadius = dp(3.5f);
    private float selectedRatio = 1f;
    private final float spacing = dp(10f);
    @ColorInt
    private int color = Color.GRAY;
    @ColorInt
    private int selectedColor = Color.WHITE;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Dot radius in dp. */
    public IndicatorView setIndicatorRadius(float radiusDp) {
        radius = dp(radiusDp);
        return this;
    }

    /** Dot width over its height. */
    public IndicatorView setIndicatorRatio(float ratio) {
        this.ratio = ratio;
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radiusDp) {
        selectedRadius = dp(radiusDp);
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        selectedRatio = ratio;
        return this;
    }

    /**
     * The style argument is ignored in this stub, so every style draws as the same rounded dots,
     * unlike pager2banner's IndicatorView, which draws each style in its own way.
     */
    public IndicatorView setIndicatorStyle(int style) {
        return this;
    }

    public IndicatorView setIndicatorColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(@ColorInt int color) {
        selectedColor = color;
        return this;
    }

    RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = (int) dp(10f);
        return params;
    }

    void initIndicatorCount(int count) {
        this.count = count;
        selected = Math.min(selected, Math.max(count - 1, 0));
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    /**
     * In this stub the selected dot jumps at once when the page is selected, whereas
     * pager2banner's IndicatorView also moves it along with the page scroll offset while a swipe
     * is under way.
     */
    void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    private float dotWidth(int index) {
        return index == selected ? 2 * selectedRadius * selectedRatio : 2 * radius * ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = getPaddingLeft() + getPaddingRight() + Math.max(count - 1, 0) * spacing;
        for (int i = 0; i < count; i++) {
            width += dotWidth(i);
        }
        float height = 2 * Math.max(radius, selectedRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float left = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            float r = i == selected ? selectedRadius : radius;
            float width = dotWidth(i);
            paint.setColor(i == selected ? selectedColor : color);
            rect.set(left, centerY - r, left + width, centerY + r);
            canvas.drawRoundRect(rect, r, r, paint);
            left += width + spacing;
        }
    }
}
