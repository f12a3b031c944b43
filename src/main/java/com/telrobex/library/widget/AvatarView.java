/*
 * Draws a circular avatar with an optional badge bitmap drawn over it, centered along the bottom
 * edge. The constructor adds a full-size ImagerView child and looks up a routed AvatarService. If
 * that service exists and the context is a BaseActivity, the service supplies the padding,
 * background, placeholder and error resources, pushes avatar URLs through a lifecycle observer,
 * and handles clicks. setLabel decodes the badge and creates the paint. Each image load recomputes
 * hasImage and requests a redraw, and onDrawForeground draws the badge only when the paint exists
 * and hasImage is true.
 */
package com.telrobex.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.image.ImagerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.sankuai.waimai.router.Router;

/**
 * 带底部角标的头像
 */
@NBSInstrumented
public class AvatarView extends FrameLayout {

    public interface AvatarService {

        void observeUrl(LifecycleOwner owner, Observer<String> observer);

        int getBackgroundRes();

        int getPlaceholderRes();

        int getErrorRes();

        int getPaddingRes();

        void onAvatarClick(Context context);
    }

    /**
     * Holds the last URL passed to the loader. It starts as a fixed string, so any different URL
     * from the observer triggers the first load.
     */
    private String avatarUrl = "404";

    /**
     * Set only in setLabel, together with paint, so a non-null paint means this bitmap is present
     * and has a positive width.
     */
    private Bitmap bitmap = null;

    private Paint paint = null;

    private final Rect bounds = new Rect();

    /**
     * Written from the image resource callback and read when drawing. The drawing code relies on
     * postInvalidate to pick up the new value.
     */
    private boolean hasImage = false;

    private boolean labelEnabled = false;

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);

        // Skips drawing when no badge was decoded, which also protects the divisions below from a
        // missing bitmap.
        if (paint == null || !hasImage) return;

        // label is centered horizontally and anchored to the bottom edge
        final int w = Math.min(getWidth(), bitmap.getWidth());
        // Scales the height to keep the badge's aspect ratio, using integer division. For example,
        // a 60x20 badge in a 40 px wide view gives w = 40 and h = 40 * 20 / 60 = 13.
        final int h = w * bitmap.getHeight() / bitmap.getWidth();

        // Continuing the example with a 40x40 view, the bounds become left 0, top 27, right 40,
        // bottom 40. For a view 100 px wide, w stays at 60 and the badge spans x = 20 to 80.
        bounds.set(
                (getWidth() / 2) - (w / 2),
                getHeight() - h,
                (getWidth() / 2) + (w / 2),
                getHeight()
        );

        canvas.drawBitmap(bitmap, null, bounds, paint);

    }

    public AvatarView(Context context) {
        this(context, null);
    }

    public void setLabel(int labelRes, int paddingRes, boolean labelEnabled) {
        // The flag is stored even when labelRes is 0 or decoding fails, so it still affects
        // hasImage on the next image load.
        this.labelEnabled = labelEnabled;

        if (labelRes != 0) {

            final Bitmap decoded = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), labelRes);

            // Rejects empty bitmaps, which keeps the aspect-ratio division in onDrawForeground
            // from dividing by zero.
            if (decoded != null && decoded.getWidth() > 0 && decoded.getHeight() > 0) {
                bitmap = decoded;

                if (paddingRes != 0) {
                    final int height = getResources().getDimensionPixelSize(paddingRes);

                    // Bottom padding on this FrameLayout insets the avatar child and leaves room
                    // for the badge under it.
                    setPadding(0, 0, 0, height);
                }

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            }

        }

    }

    public void setLabel(int labelRes, int paddingRes) {
        setLabel(labelRes, paddingRes, true);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips its own drawing by default. Clearing this flag lets onDrawForeground
        // run.
        setWillNotDraw(false);

        // The child receives the same attributes and style, and it is added before the service
        // lookup so an image view exists even when no service is registered.
        ImagerView imagerView = new ImagerView(context, attrs, defStyleAttr);
        addView(imagerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Looks up the implementation registered under the key "avatar_service". When none is
        // found, the view stays a plain image holder with no styling, URL updates or click
        // handling.
        AvatarService avatarService = Router.getService(AvatarService.class, "avatar_service");
        if (avatarService == null) return;

        if (context instanceof BaseActivity) {
            final int padding = getResources().getDimensionPixelSize(avatarService.getPaddingRes());

            imagerView.setBackgroundResource(avatarService.getBackgroundRes());
            imagerView.setPadding(padding, padding, padding, padding);

            avatarService.observeUrl((BaseActivity) context, new Observer<String>() {
                @Override
                public void onChanged(String avatarUrl) {

                    // Ignores repeated emissions of the same URL, so the image is not reloaded.
                    if (TextUtils.equals(avatarUrl, AvatarView.this.avatarUrl)) return;
                    AvatarView.this.avatarUrl = avatarUrl;

                    imagerView
                            .asCircle()
                            .setPlaceholder(avatarService.getPlaceholderRes())
                            .setErrorRes(avatarService.getErrorRes())
                            .setResourceCallback(new ImagerView.ResourceCallback() {
                                @Override
                                public boolean handleResource(Drawable resource) {

                                    // A badge counts as shown when labels are enabled, even if the
                                    // load produced no drawable. Otherwise a non-null resource is
                                    // required.
                                    hasImage = labelEnabled || resource != null;
                                    // The post variant is used because this callback may run off
                                    // the UI thread.
                                    postInvalidate();

                                    return false;
                                }
                            })
                            .loadUrl(avatarUrl);

                }
            });

            setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The enter and exit instrumentation calls bracket the service click handling,
                    // and the view click is tracked before the exit call.
                    NBSActionInstrumentation.onClickEventEnter(v);

                    avatarService.onAvatarClick(context);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }

}
