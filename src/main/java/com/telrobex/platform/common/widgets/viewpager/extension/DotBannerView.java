/*
 * Draws a banner's page indicator as a row of round dots, with the current page's dot stretched
 * into a rounded bar that follows the scroll. Each constructor runs initIndicator, which builds a
 * DotsView, styles it from resources and pins it bottom-centre through setIndicator. DotsView
 * keeps the page and offset from onPageScrolled, sizes itself in onMeasure from count, radius and
 * spacing, and lays dots out in onDraw in equal slots. With one page or fewer, invalidate, onDraw
 * and onMeasure do no work of their own.
 */
package com.telrobex.platform.common.widgets.viewpager.extension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrobex.platform.R;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.widget.viewpager.extension.BannerView;

@Deprecated
public class DotBannerView extends BannerView {

    public DotBannerView(@NonNull Context context) {
        super(context);
        initIndicator(context);
    }

    public DotBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initIndicator(context);
    }

    public DotBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIndicator(context);
    }

    /**
     * Passes the dimension banner_indicator_height as the radius, so the drawn strip is twice that
     * tall.
     */
    private void initIndicator(Context context) {

        if (isIndicatorEnabled()) {

            DotsView indicator = new DotsView(context);
            indicator.setColors(
                    ColorUtils.getColor(context, R.color.banner_indicator),
                    ColorUtils.getColor(context, R.color.banner_unIndicator)
            );
            indicator.setRadius(
                    getResources().getDimensionPixelOffset(R.dimen.banner_indicator_height)
            );

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

            setIndicator(indicator, layoutParams);
        }
    }

    /**
     * Casts the indicator to DotsView, so it relies on the one installed by initIndicator.
     */
    public void setIndicatorColor(int selected, int unselected) {
        ((DotsView) getIndicator()).setColors(selected, unselected);
    }

    /**
     * Called from the constructors, so an override runs before the subclass's own field
     * initializers and cannot read them; returning false leaves the banner without an indicator.
     */
    public boolean isIndicatorEnabled() {
        return true;
    }


    public class DotsView extends com.telrobex.widget.viewpager.extension.IndicatorView {

        private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int radius = 5;
        private float offset = 0;
        private float spacing = 2;
        /**
         * True after a backward page change; it picks which bar geometry the draw helpers use.
         */
        private boolean reversed = false;


        public DotsView(Context context) {
            super(context);
            normalPaint.setColor(Color.BLUE);
            activePaint.setColor(Color.RED);
            setWillNotDraw(false);
        }

        @Override
        public void setCount(int count) {
        }

        @Override
        public void setCurrentIndex(int index) {
            super.setCurrentIndex(index);
            requestLayout();
        }

        @Override
        protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Direction is decided only when the page index changes: an offset jump above 0.9,
            // e.g. from 0.02 to 0.97, counts as backward, and any smaller change sets it back to
            // false.
            if (currentIndex != position) {
                reversed = positionOffset - offset > 0.9f;
            }

            currentIndex = position;
            offset = positionOffset;
            invalidate();
        }

        /**
         * Draws the bar when the current page is not the last; activeLeft is the current slot's
         * left edge. Forward, the bar grows from one slot toward two as offset rises: slot at 20,
         * width 20, offset 0.5 gives 20 to 50. Reversed, it runs from activeLeft + itemWidth *
         * offset to two slots past activeLeft, or one slot when offset is 0.
         */
        protected void drawExpandingDot(Canvas canvas, float activeLeft, float itemWidth) {

            if (!reversed) {
                float activeRight = activeLeft + itemWidth * (offset + 1);

                canvas.drawRoundRect(activeLeft, 0, activeRight, radius * 2, radius, radius, activePaint);

            }

            if (reversed) {
                float activeLeftTo = activeLeft + itemWidth * offset;
                float activeRightTo = activeLeft + (offset == 0 ? itemWidth : itemWidth * 2);

                canvas.drawRoundRect(activeLeftTo, 0, activeRightTo, radius * 2, radius, radius, activePaint);

            }

        }

        /**
         * Draws the bar when the current page is the last; activeLeft is then the last slot's
         * edge. Forward, the left edge slides toward 0: activeLeft 60, offset 0.25 gives 45 to 80.
         * Reversed, it starts at 0 unless offset is 0.
         */
        protected void drawShrinkingDot(Canvas canvas, float activeLeft, float itemWidth) {

            if (!reversed) {
                float activeLeftTo = activeLeft * (1 - offset);
                float activeRightTo = activeLeft + itemWidth;

                canvas.drawRoundRect(activeLeftTo, 0, activeRightTo, radius * 2, radius, radius, activePaint);
            }

            if (reversed) {
                float activeLeftTo = offset == 0 ? activeLeft : 0;
                float activeRightTo = activeLeft * (1 - offset) + itemWidth * (offset + 1);

                canvas.drawRoundRect(activeLeftTo, 0, activeRightTo, radius * 2, radius, radius, activePaint);
            }

        }

        protected boolean hasMultiplePages() {
            return count > 1;
        }

        /**
         * Drops redraw requests while count is 1 or less, including those from setColors and
         * setRadius.
         */
        @Override
        public void invalidate() {
            if (!hasMultiplePages()) {
                return;
            }

            super.invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (!hasMultiplePages()) {
                return;
            }

            canvas.save();

            int paddingLeft = getPaddingStart();
            int paddingTop = getPaddingTop();

            canvas.translate(paddingLeft, paddingTop);

            // With radius 5 and spacing 2 each slot is 20 px; for 4 pages activeLeft is 60, the
            // last slot, and currentIndex 1 gives activeRight 20.
            float itemWidth = radius * 2 * spacing;
            float activeLeft = (count - 1) * itemWidth;
            float activeRight = currentIndex * itemWidth;

            for (int i = 0; i < count; ++i) {
                float x = i * itemWidth;
                // Dots after the current slot shift right by itemWidth minus one diameter (10 px
                // here) to make room for the bar, so the third dot moves from 40 to 50.
                if (x > activeRight) {
                    x += (itemWidth - radius * 2);
                }
                else if (activeRight >= activeLeft && reversed && offset != 0) {
                    x += (itemWidth - radius * 2);
                }
                canvas.drawCircle(x + radius, radius, radius, normalPaint);
                // The last page uses the shrinking bar, every other page the expanding one.
                if (activeRight >= activeLeft) { // active tail
                    drawShrinkingDot(canvas, activeLeft, itemWidth);
                }
                else {
                    drawExpandingDot(canvas, activeRight, itemWidth);
                }
            }

            canvas.restore();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With one page or fewer the size from super stands; otherwise 4 pages at radius 5 and
            // spacing 2 give 80 px plus horizontal padding, by 10 px plus vertical padding.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (!hasMultiplePages()) {
                return;
            }

            int measuredWidth = (int)(count * radius * 2 * spacing) + getPaddingStart() + getPaddingEnd();
            int measuredHeight = radius * 2 + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(measuredWidth, measuredHeight);
        }

        public void setColor(int color) {
            setColors(color, color);
        }

        public void setColors(int activeColor, int inactiveColor) {
            activePaint.setColor(activeColor);
            normalPaint.setColor(inactiveColor);

            invalidate();
        }

        public void setRadius(int radius) {
            this.radius = radius;

            invalidate();
        }

    }
}
