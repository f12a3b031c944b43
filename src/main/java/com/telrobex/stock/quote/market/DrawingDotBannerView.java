/*
 * Adds a dot indicator to BannerView, plus a callback for item changes. Every constructor installs
 * a DotsView at the bottom centre, coloured and sized from resources. The banner feeds the dots
 * the item count and, on every scroll, the item index and offset. DotsView draws a row of circles
 * and a rounded bar for the current item, which stretches toward the next item while the pager
 * scrolls. updateIndicator records the selected item, so getCurrentSource can return it and the
 * listener hears each change once.
 */
package com.telrobex.stock.quote.market;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.platform.utils.ColorUtils;

// 可绘制小圆点的BannerView
public class DrawingDotBannerView extends BannerView {

    /**
     * Last item index sent to the indicator. It is -1 until the first update, so that first update
     * always reaches the callback.
     */
    private int selectedPosition = -1;
    private SelectListener callback;

    public DrawingDotBannerView(@NonNull Context context) {
        super(context);
        initIndicator(context);
    }

    public DrawingDotBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initIndicator(context);
    }

    public DrawingDotBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIndicator(context);
    }

    /**
     * The radius comes from a dimension resource in pixels; drawing uses twice the radius as the
     * dot height.
     */
    private void initIndicator(Context mContext) {
        DotsView dotsView = new DotsView(mContext);
        dotsView.setColors(
                ColorUtils.getColor(mContext, com.telrobex.platform.R.color.banner_indicator),
                ColorUtils.getColor(mContext, com.telrobex.platform.R.color.banner_unIndicator)
        );
        dotsView.setRadius(getResources().getDimensionPixelOffset(com.telrobex.platform.R.dimen.banner_indicator_height));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setIndicator(dotsView, lp);
    }

    @Override
    protected void updateIndicator(int position) {
        super.updateIndicator(position);
        // Fires the callback only when the index differs from the last one, so repeated updates
        // for the same item stay silent.
        if (selectedPosition != position) {
            this.selectedPosition = position;

            if (callback != null) {
                callback.onSelected(position);
            }
        }
    }

    public BannerItem getCurrentSource() {
        // Returns null before any selection, or when the stored index is outside the current list.
        return selectedPosition >= 0 && selectedPosition < sources.size() ? sources.get(selectedPosition) : null;
    }

    public void setCallback(SelectListener callback) {
        this.callback = callback;
    }

    /**
     * Casts the indicator, so this relies on the indicator still being the DotsView that
     * initIndicator set up.
     */
    public void setIndicatorColor(int selectedColor, int unselectedColor){
        ((DotsView)getIndicator()).setColors(selectedColor,unselectedColor);
    }

    public class DotsView extends IndicatorView {

        private Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * Dot radius in pixels; each dot slot is radius * 2 * spacingFactor wide.
         */
        private int radius = 5;

        /**
         * Scroll offset from the last onScrolled call, between 0 and 1.
         */
        private float offset = 0;
        private float spacingFactor = 2;//间距，2倍的直径
        private boolean crossing = false;//是否正在从最后项滑到第一项（或相反）

        public DotsView(Context context) {
            super(context);
            unselectedPaint.setColor(Color.BLUE);
            selectedPaint.setColor(Color.RED);
            // Needed so onDraw runs for this LinearLayout, which otherwise skips drawing itself.
            setWillNotDraw(false);
        }

        @Override
        public void setDataSize(int dataSize) {
            super.setDataSize(dataSize);
            // Requests layout because the measured width depends on the item count.
            requestLayout();
        }

        @Override
        protected void onScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // crossing changes only when the item index changes. It becomes true if the offset
            // rose by more than 0.9 in one callback, e.g. from 0 to 0.95, and keeps its value
            // until the index changes again.
            if (this.position != position) {
                crossing = positionOffset - this.offset > 0.9f;
            }
            this.position = position;
            this.offset = positionOffset;
            invalidate();
        }

        //只画当前的点
        protected void drawSelected(Canvas canvas, float current, float spacing) {
            if (!crossing) {
                // The bar runs from the current slot to current + spacing * (offset + 1). With
                // radius 5 (spacing 20) and current item 1, it spans 20..40 at rest and 20..50 at
                // offset 0.5.
                canvas.drawRoundRect(current, 0, current + spacing * (offset + 1), radius * 2, radius, radius, selectedPaint);
            } else {
                canvas.drawRoundRect(
                        current + spacing * offset,
                        0,
                        current + (offset != 0 ? spacing * 2 : spacing),
                        radius * 2,
                        radius, radius, selectedPaint);
            }
        }

        //当前项为最后一项时画当前的点
        protected void drawUnselected(Canvas canvas, float current, float spacing) {
            if (!crossing) {
                // Here current is the last slot. As offset grows, the left edge moves from current
                // toward 0, so the bar stretches back to the first dot.
                canvas.drawRoundRect(
                        current * (1 - offset),
                        0,
                        current + spacing,
                        radius * 2,
                        radius, radius, selectedPaint);
            } else {
                float left;
                if (offset == 0) { //归位时
                    left = current;
                } else {
                    left = 0;
                }
                canvas.drawRoundRect(
                        left,
                        0,
                        current * (1 - offset) + spacing * (offset + 1),
                        radius * 2,
                        radius, radius, selectedPaint);
            }
        }

        //有多个点时才绘制
        protected boolean hasMultipleDots() {
            return dataSize > 1;
        }

        @Override
        public void invalidate() {
            // Skips redraws when there is one dot or none.
            if (!hasMultipleDots()) {
                return;
            }
            super.invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!hasMultipleDots()) { //仅1项时不绘制
                return;
            }
            canvas.save();
            // Drawing is relative to the padding, matching the size set in onMeasure.
            canvas.translate(getPaddingStart(), getPaddingTop());

            float spacing = radius * 2 * spacingFactor; //间距

            float theLast = (dataSize - 1) * spacing;
            float current = position * spacing;

            for (int i = 0; i < dataSize; i++) {
                float locate = spacing * i;
                // Dots to the right of the bar shift by spacing - 2 * radius to the right end of
                // their slot, which leaves the bar a full slot. With radius 5 and current at 20,
                // the dot in slot 2 moves from 40 to 50. All dots shift this way while the last
                // item is crossing with a non-zero offset.
                if (locate > current || (current >= theLast && crossing && offset != 0)) {
                    locate += spacing - radius * 2; //修正绘制结束点
                }
                //绘制小圆点
                canvas.drawCircle(
                        locate + radius,
                        radius, radius,
                        unselectedPaint);

                // When the current slot is the final one, the last-item drawing is used instead.
                if (current >= theLast) { //绘制当前项
                    drawUnselected(canvas, theLast, spacing);
                } else {
                    drawSelected(canvas, current, spacing);
                }
            }
            canvas.restore();
        }

        /**
         * Ignored: the dots take their position only from onScrolled.
         */
        @Override
        protected void setPosition(int position) {
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // With one dot or none, the size from the LinearLayout measure is kept.
            if (!hasMultipleDots()) { //仅一项时不占位
                return;
            }
            // Width is one slot per item plus padding, and height is one dot plus padding. For
            // example, radius 5 and 3 items give 60 by 10 before padding.
            setMeasuredDimension(
                    (int) (2 * radius * spacingFactor * dataSize) + getPaddingStart() + getPaddingEnd(),
                    radius * 2 + getPaddingTop() + getPaddingBottom());
        }

        public void setColor(int color) {
            setColors(color, color);
        }

        public void setColors(int selectedColor, int unselectedColor) {
            selectedPaint.setColor(selectedColor);
            unselectedPaint.setColor(unselectedColor);
            invalidate();

        }

        public void setRadius(int radius) {
            this.radius = radius;
            // Only redraws; the measured size changes at the next layout pass.
            invalidate();
        }
    }

    /**
     * Receives the item index each time the selected item changes.
     */
    public interface SelectListener {
        void onSelected(int position);
    }

}
