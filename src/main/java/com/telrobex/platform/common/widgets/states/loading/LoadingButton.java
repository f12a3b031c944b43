/*
 * Draws a rotating twelve-spoke spinner in place of the button's text while a loading flag is set,
 * and draws the button normally otherwise. An infinite ValueAnimator feeds an angle that snaps to
 * 30-degree steps and triggers redraws, and onDraw branches on the flag. onMeasure rebuilds the
 * single spoke shape whenever the measured size changes, and drawLoading stamps that shape twelve
 * times around the centre. startLoading and stopLoading guard the flag, run or cancel the animator
 * and notify an optional listener, and setLoading also toggles the enabled state.
 */
package com.telrobex.platform.common.widgets.states.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

public class LoadingButton extends AppCompatButton {

    /**
     * True while the spinner replaces the content; it changes only through updateLoading, so the
     * listener sees each real transition.
     */
    protected boolean loading;

    protected Paint paint = new Paint();
    /**
     * Last measured size. onMeasure compares against it to decide whether to rebuild circlePath,
     * and drawLoading uses its halves as the rotation centre.
     */
    protected float viewWidth = 0;
    protected float viewHeight = 0;
    /**
     * Always a multiple of 30 degrees, set by the animator listener.
     */
    protected int rotationAngle = 0;

    /**
     * One spoke: a capsule of two circles joined by a rectangle, placed left of centre and drawn
     * twelve times at rotated angles.
     */
    protected Path circlePath = new Path();

    protected ValueAnimator animator;

    private LoadingListener loadingListener;
    private SelectedListener selectedListener;

    public interface  LoadingListener{
        void onLoadingChanged(boolean loading);
    }

    public interface SelectedListener{
        void onSelectedChanged(boolean selected);
    }
    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        // Values run from 30 to 3600 over 10 s and then restart, so the integer division below
        // changes the angle about every 84 ms, one spoke step at a time.
        animator = ValueAnimator.ofInt(30, 30 * 120);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int next = (Integer) animation.getAnimatedValue();
                // Integer division snaps the value to a 30-degree step, so 95 gives 90 and the
                // spinner moves by whole spoke positions instead of turning smoothly.
                rotationAngle = next / 30 * 30;
                invalidate();
            }
        });

        setGravity(Gravity.CENTER);
    }

    private void drawLoading(Canvas canvas) {
        // save and restore keep the thirteen rotations from affecting anything drawn later on this
        // canvas.
        canvas.save();
        canvas.rotate(rotationAngle, viewWidth / 2, viewHeight / 2);
        int minCount = 5;
        for (int i = 0; i < 12; i++) {
            // Alpha grows by 17 per spoke, starting at 85, so each spoke drawn is more opaque than
            // the one before.
            paint.setAlpha((minCount + i) * 17);
            // Rotating before each draw puts the twelve copies 30 degrees apart, and the
            // rotationAngle offset applied above turns the whole ring.
            canvas.rotate(30, viewWidth / 2, viewHeight / 2);
            canvas.drawPath(circlePath, paint);
        }
        canvas.restore();
    }

    private void updateLoading(boolean loading) {
        // Repeated values are skipped, so the listener is called only on an actual change.
        if (loading == this.loading) {
            return;
        }
        this.loading = loading;
        if (loadingListener != null) {
            loadingListener.onLoadingChanged(loading);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        if (loading) {
            return;
        }
        updateLoading(true);
        // The animator is cancelled before start so the animation always begins again from its
        // first value.
        animator.cancel();
        animator.start();
    }

    public void startLoadingWithEnabled(boolean enabled) {
        setEnabled(enabled);
        startLoading();
    }

    public void stopLoading() {
        if (!loading) {
            return;
        }
        updateLoading(false);
        animator.cancel();
        // Redraws so that onDraw takes the normal branch and the text reappears.
        invalidate();
    }

    public void stopLoadingWithEnabled(boolean enabled) {
        setEnabled(enabled);
        stopLoading();
    }

    public void setLoading(boolean loading) {
        // Loading disables the button and finishing enables it; setEnabled runs even when the
        // loading state does not change.
        if (loading) {
            startLoadingWithEnabled(false);
        } else {
            stopLoadingWithEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator when the view leaves the window; the listener still receives
        // false.
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View.draw paints the background before onDraw, so only the text and compound drawables
        // give way to the spinner.
        if (loading) {
            //如果是加载中 则绘制Loading，并且不往canvas填充内容
            drawLoading(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        float w = getMeasuredWidth();
        float h = getMeasuredHeight();
        // The spoke radius is 1/40 of the shorter side and the capsule lies 5r to 8r left of
        // centre; a 200x80 button gives r = 2, with circle centres at x 84 and 90 and the view
        // centre at 100.
        float circleR = Math.min(w, h) / 40;

        //measure width or height has changed
        if (viewWidth != w || viewHeight != h) {
            viewWidth = w;
            viewHeight = h;
            float half = viewWidth / 2;
            float halfH = viewHeight / 2;

            circlePath.reset();
            circlePath.addCircle(half - 5 * circleR, halfH, circleR, Path.Direction.CW);
            circlePath.addRect(half - 8 * circleR, halfH - circleR, half - 5 * circleR, halfH + circleR, Path.Direction.CW);
            circlePath.addCircle(half - 8 * circleR, halfH, circleR, Path.Direction.CW);
        }
    }

    private boolean drawableFollowText = false;

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);

        // Centring the drawable with the text is opt-in and is recomputed only on a size change,
        // not when the text changes later.
        if (!drawableFollowText) {
            return;
        }

        Drawable[] compoundDrawables = this.getCompoundDrawables();

        //TODO 实现图片不同位置的requireWidth的计算
        if (compoundDrawables == null) {
            return;
        }
        // Index 0 is the left drawable; the top, right and bottom drawables are not considered.
        Drawable drawable = compoundDrawables[0];
        if (drawable == null) {
            return;
        }

        // This is the button's text paint, and this local shadows the spinner paint field.
        Paint paint = getPaint();
        String content = getText().toString();
        float requireWidth = drawable.getIntrinsicWidth()
                + paint.measureText(content)
                + getCompoundDrawablePadding();

        // Equal left and right padding centres the drawable-plus-text group: width 300, drawable
        // 24, text 100 and gap 8 need 132, which leaves padding 84.
        int padding = (int) (w - requireWidth) / 2;
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
    }

    public void setCallback(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Takes effect at the next size change.
     */
    public void setDrawableFollowText(boolean drawableFollowText) {
        this.drawableFollowText = drawableFollowText;
    }
    @Override
    public void setSelected(boolean selected) {
        // The listener is notified on every call, even when the selected state is unchanged.
        super.setSelected(selected);
        if (selectedListener != null) {
            selectedListener.onSelectedChanged(selected);
        }
    }
    public void setSelectedCallback(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }
}
