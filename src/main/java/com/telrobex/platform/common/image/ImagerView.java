/*
 * An AppCompatImageView that loads images through Glide using its own copy of GlideConfigurer's
 * default options, with every URL passed through the provider's resolveUrl. The first load is
 * deferred until the view has a size, because resolveUrl may depend on measured dimensions. A
 * shared RequestListener can resize the layout to the image's aspect ratio (fitMode) and can hand
 * the result to a ResourceCallback. Fluent setters edit requestOptions and take effect on the next
 * load.
 */
package com.telrobex.platform.common.image;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.telrobex.platform.common.image.transformations.GlideRoundTransform;

public class ImagerView extends AppCompatImageView {

    private RequestOptions requestOptions;
    /**
     * -1 means loadUrl has not run yet; only a first call may defer its load.
     */
    private int imgWidth = -1;
    private int imgHeight = -1;
    private String imageUrl;
    public boolean loadRetry;
    /**
     * True while a load waits for onSizeChanged.
     */
    private boolean pendingRetry;

    private boolean placeThumb = true;

    /**
     * Cached once created, and also used by cancelLoad.
     */
    private RequestManager requestManager;

    /**
     * 用于自适应布局大小
     */
    private int fitMode = -1;
    /**
     * MODE_FIT_WIDTH keeps the measured width and derives the height from the image's aspect
     * ratio. MODE_FIT_HEIGHT does the reverse, and MODE_UNSET leaves the layout untouched.
     */
    public static final int MODE_UNSET = -1;
    public static final int MODE_FIT_WIDTH = 0;
    public static final int MODE_FIT_HEIGHT = 1;

    private RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

            // Drawables without an intrinsic size, such as plain colors, skip the resize.
            if(resource.getIntrinsicWidth() > 0
            &&resource.getIntrinsicHeight() > 0
            &&fitMode != MODE_UNSET) {
                //自动调整宽高 实际宽高不能获取 尝试自动调整外部布局
                adjustLayoutSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
            }
            if (resourceCallback != null) {
                // Returning true tells Glide the callback handled the drawable, so Glide does not
                // set it on the view; false keeps the normal display.
                return resourceCallback.handleResource(resource);
            }

            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (resourceCallback != null) {
                // A failed load reaches the callback as a null drawable.
                return resourceCallback.handleResource(null);
            }
            return false;
        }

    };

    private ResourceCallback resourceCallback;

    public interface ResourceCallback {
        boolean handleResource(Drawable drawable);
    }

    public ImagerView(Context context) {
        this(context, null);
    }

    public ImagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOptions();
    }

    private void initOptions() {
        // Each view edits a private clone, so GlideConfigurer.configure must already have run to
        // supply the placeholder and error settings.
        requestOptions = GlideConfigurer.copyDefaultOptions();
    }

    private boolean isContextDestroyed(Context context) {

        if (context == null) {

            log("isContextDestroy context: null");
            return true;

        }

        // Off the main thread, or with an application context, the context is treated as alive.
        if (!Util.isOnMainThread() || context instanceof Application) {
            return false;
        }

        boolean destroy = false;

        if (context instanceof FragmentActivity) {

            destroy = ((FragmentActivity) context).isDestroyed();
            log("isContextDestroy context(FragmentActivity) destroy: %s", ((FragmentActivity) context).isDestroyed());

        } else if (context instanceof Activity) {

            destroy = ((Activity) context).isDestroyed();
            log("isContextDestroy context(Activity) destroy: %s", ((Activity) context).isDestroyed());

        } else if (context instanceof ContextWrapper) {

            // 其他包装类型的 Context 按其 base context 判断
            destroy = isContextDestroyed(((ContextWrapper) context).getBaseContext());

        }

        return destroy;
    }

    /**
     * Empty body, so every log call in this class produces no output.
     */
    public void log(String format, Object... args) {
    }

    private void loadImage(String any) {

        String uri = GlideConfigurer.resolveUrl(this, any);

        log("loadImage :%s", uri);

        // A destroyed Activity yields no manager, and the load is dropped silently.
        if (getRequestManager() == null) {
            return;
        }

        RequestBuilder<Drawable> request = getRequestManager()
            .load(uri)
            .apply(requestOptions)
            .addListener(requestListener)
        ;

        applyThumbnail(request);

        request.into(ImagerView.this);
    }

    private RequestManager getRequestManager() {

        Context context = getContext();

        if(requestManager == null) {

            // A destroyed context leaves this null, so the next call checks again instead of
            // caching the failure.
            requestManager = isContextDestroyed(context) ? null
                : Glide.with(context);

        }

        return requestManager;
    }

    private void applyThumbnail(RequestBuilder<Drawable> request) {

        // A placeholder counts as set if it has either a positive resource id or a drawable.
        boolean noPlaceholderSet = requestOptions.getPlaceholderId() <= 0
            && requestOptions.getPlaceholderDrawable() == null;

        log("useThumbPlaceWithRequest %s id:%s %s drawable:%s", !placeThumb,
            requestOptions.getPlaceholderId(), requestOptions.getPlaceholderId() == 0,
            requestOptions.getPlaceholderDrawable() == null);

        if (placeThumb && !noPlaceholderSet) {

            if(getRequestManager() == null) {
                return;
            }

            RequestOptions thumbOptions = new RequestOptions().centerCrop();

            // The placeholder resource id is loaded as the thumbnail, with the view's options
            // layered over centerCrop, so transforms such as circle crop also shape the thumbnail.
            request.thumbnail(getRequestManager()
                .load(requestOptions.getPlaceholderId())
                .apply(thumbOptions.apply(requestOptions))
            );
        }

    }

    public void bindLifecycle(final LifecycleOwner owner) {
        if(owner != null) {
            // The observer removes itself after cancelling, so it fires once; each call adds
            // another observer.
            owner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    cancelLoad();
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    public ImagerView setResourceCallback(ResourceCallback resourceCallback) {
        this.resourceCallback = resourceCallback;
        return this;
    }

    public ImagerView asCircle() {
        requestOptions.circleCrop();
        return this;
    }

    public void cancelLoad() {

        // If no request has been made yet, there is nothing to clear.
        if(requestManager == null) {
            return;
        }

        requestManager.clear(ImagerView.this);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImagerView setErrorRes(int errorRes) {
        // Glide uses error for failed loads and fallback for a null model, so both cases show this
        // resource.
        requestOptions.error(errorRes).fallback(errorRes);
        return this;
    }

    public void loadResource(int resId) {
        // Turns a resource id into an android.resource URI, so it goes through the same loadUrl
        // and resolveUrl path as remote images.
        loadUrl(String.format("android.resource://%s/%s", getContext().getPackageName(), resId));
    }

    public void loadUrl(String any) {

        imageUrl = any;

        boolean hasSizeBefore = imgWidth != -1;

        imgWidth = getWidth();
        imgHeight = getHeight();

        // Example: on a first call before layout, getWidth() is 0, hasSizeBefore is false and
        // retry is true, so the load waits until onSizeChanged(300, 200). On later calls imgWidth
        // is no longer -1, so the load runs at once even with a zero size.
        boolean retry = !hasSizeBefore && (imgWidth == 0 || imgHeight == 0);

        pendingRetry = retry;

        log("isLoadRetry:%s imgWidth:%s imgHeight:%s", retry, imgWidth, imgHeight);

        if(pendingRetry) {

            // Glide doesn't set the size before creating the view layout.
            // If the view is believed to have no size, waiting to be processed in onSizeChange

        } else {

            // Loads right away when the view already has a size or has been sized before.
            loadImage(imageUrl);

        }

    }

    public ImagerView setPlaceholder(int placeHolderRes) {
        requestOptions.placeholder(placeHolderRes);
        return this;
    }

    /**
     * 预加载一张图片
     * @param url 图片路径
     * @param w 图片宽
     * @param h 图片高
     */
    public void preload(String url, int w, int h) {

        if(getRequestManager() == null) {
            return;
        }

        // Preload uses the URL exactly as given, without resolveUrl, and attaches no listener, so
        // fitMode and the ResourceCallback do not run.
        RequestBuilder<Drawable> request = getRequestManager()
            .load(url)
            .apply(requestOptions)
        ;

        applyThumbnail(request);

        request.preload(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        log("onSizeChanged w:%s h:%s", w, h);

        // The size is recorded on every change, but only a pending first load is started here;
        // later size changes do not reload.
        imgWidth = w;
        imgHeight = h;

        if (!pendingRetry) {
            return;
        }

        pendingRetry = false;

        loadImage(imageUrl);
    }

    public ImagerView resetOptions() {
        // Discards placeholder, error, corner and circle settings made on this view since the last
        // copy.
        requestOptions = GlideConfigurer.copyDefaultOptions();
        return this;
    }

    /**
     * 根据资源大小及View大小为控件设置合适宽高
     */
    protected void adjustLayoutSize(final int resourceWidth, final int resourceHeight){
        // Posted so it runs after the current layout pass, when measured sizes are available.
        // Example: FIT_WIDTH with measured width 600 and a 1200x800 image sets the height to
        // 600*800/1200 = 400, using integer division.
        post(new Runnable() {
            @Override
            public void run() {
                switch (fitMode) {
                    case MODE_FIT_WIDTH: {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width  = getMeasuredWidth();
                            layoutParams.height = getMeasuredWidth() * resourceHeight / resourceWidth;
                        }
                        // Reassigning the params requests a new layout with the adjusted size.
                        setLayoutParams(layoutParams);
                        break;
                    }
                    case MODE_FIT_HEIGHT: {
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.height  = getMeasuredHeight();
                            layoutParams.width = getMeasuredHeight() * resourceWidth / resourceHeight ;
                        }
                        setLayoutParams(layoutParams);
                        break;
                    }
                    default:{
                        break;
                    }
                }
            }
        });
    }

    public LoadOptions options() {
        // Returns a small builder whose calls forward to setPlaceholder and loadUrl on this view.
        return new LoadOptions() {
            @Override
            public LoadOptions placeholder(int resId) {
                setPlaceholder(resId);
                return this;
            }

            @Override
            public void load(String url) {
                loadUrl(url);
            }
        };
    }

    public ImagerView roundCorners(int radius) {

        // The scale type is read at call time, so it must be set before this call to choose the
        // right transform.
        if(getScaleType() == ImageView.ScaleType.FIT_XY) {
            requestOptions.transform(new RoundedCorners(radius));
        } else {
            requestOptions.transform(new GlideRoundTransform(radius));
        }

        return this;

    }

    /**
     * 设置loading时显示缩略图模式
     */
    public void setPlaceThumb(boolean place) {
        this.placeThumb = place;
    }

    /**
     * Glide 图片转换接口
     * 通过 new Transformation 去实现自己的图片转换
     */
    public ImagerView setTransform(Transformation transform) {
        // Changes made here affect only later loads, not one already running.
        requestOptions.transform(transform);
        return this;
    }

    public ImagerView setFitMode(int fitMode) {
        // Read in onResourceReady, so it must be set before the image finishes loading.
        this.fitMode = fitMode;
        return this;
    }
}
