/*
 * Turns a chat input bar into a three-state panel (typing with the soft keyboard, a bottom
 * operation area, or closed) by driving every visual change through the styleStream value.
 * Keyboard callbacks, taps on the space view, back presses and openOperateLayout only post EDIT,
 * OPERATE or CLOSE; styleObserver then resizes the space view and the operation container and
 * calls the matching subclass hook. Subclasses supply the two inner layouts, initData,
 * setContentHeight and the three hooks. The operation area is sized to emojiKeyboardHeight, so
 * switching from the keyboard to it keeps the input bar in place.
 */
package com.telrobex.chat.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.telrobex.chat.AppResources;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.library.emoticons.widget.SoftKeyboardSizeWatchLayout;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.base.BaseActivity;

public abstract class BaseEditLayout extends SoftKeyboardSizeWatchLayout implements View.OnClickListener, SoftKeyboardSizeWatchLayout.OnKeyboardListener {

    /**
     * Set by onConfigurationChanged and cleared by the next onMeasure, so the visible frame is
     * re-read once per configuration change.
     */
    protected boolean configChanged = false;

    private Context context;
    private LinearLayout operateContainer;
    private RelativeLayout editContainer;
    private View spaceView;

    /**
     * True from openOperateLayout until the next keyboard show or hide, so that the keyboard
     * closing opens the operation area instead of closing everything.
     */
    private boolean operateRequested = false;

    /**
     * Despite its name this value is used as this view's own measured height: onSizeChanged stores
     * the first height, and onMeasure forces it while it is nonzero.
     */
    protected int keyboardHeight;
    /**
     * Last known soft keyboard height, used as the height of the operation area and written to
     * storage whenever a new height is observed.
     */
    protected int emojiKeyboardHeight;

    public enum EditStyle {
        EDIT, OPERATE, CLOSE
    }

    /**
     * Holds the current style; anything that changes the layout should post here rather than
     * resize views directly.
     */
    public final Plot<EditStyle> styleStream = new Plot<>();

    public BaseEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void inflateEditLayout() {
        // Clearing first lets repeated calls replace the content instead of stacking copies; a
        // layout id of 0 leaves the container empty.
        editContainer.removeAllViews();
        if (getEditLayout() != 0)
            editContainer.addView(LayoutInflater.from(getContext()).inflate(getEditLayout(), editContainer, false));
    }

    private void inflateOperateLayout() {
        operateContainer.removeAllViews();
        if (getOperateLayout() != 0)
            operateContainer.addView(LayoutInflater.from(getContext()).inflate(getOperateLayout(), operateContainer, false));
    }

    @LayoutRes
    abstract int getEditLayout();

    @LayoutRes
    abstract int getOperateLayout();

    /**
     * Called from the constructor, so it runs before subclass field initializers.
     */
    abstract void initData();

    private void setSpaceViewVisible(boolean isVisible) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spaceView.getLayoutParams();
        // The space view is hidden by collapsing its height to 0 rather than changing visibility,
        // so it stays clickable only while expanded.
        layoutParams.height = isVisible ? RelativeLayout.LayoutParams.MATCH_PARENT : 0;
        spaceView.setLayoutParams(layoutParams);
    }

    private void initView(Context context) {
        this.context = context;

        // The base layout must be inflated before the findViewById calls below, which would
        // otherwise return null.
        inflate(context, AppResources.ChatLayouts.chatroom_layout_base_edit, this);

        editContainer = findViewById(AppResources.ChatViewIds.rl_edit);
        operateContainer = findViewById(AppResources.ChatViewIds.ll_operation);

        spaceView = findViewById(AppResources.ChatViewIds.spaceView);
        spaceView.setOnClickListener(this);

        addOnKeyboardListener(this);

        initLayout();

        emojiKeyboardHeight = EmoticonUtils.getKeyboardHeight(context);

        // The host context must be a BaseActivity, and onMeasure also casts it to Activity.
        styleStream.observeCharacter((BaseActivity) getContext(), styleObserver);

        post(new Runnable() {
            @Override
            public void run() {
                // Posted to the view's queue so the initial CLOSE is delivered after construction
                // finishes and the observer can apply it.
                styleStream.postValue(EditStyle.CLOSE);
            }
        });
    }

    private void initLayout() {
        inflateEditLayout();
        inflateOperateLayout();
        initData();
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        operateRequested = false;

        if (emojiKeyboardHeight != keyboardHeight) {
            emojiKeyboardHeight = keyboardHeight;
            EmoticonUtils.saveKeyboardHeight(context, keyboardHeight);
        }
        // Posts EDIT on every show, including height changes, so the reserved area follows the new
        // height.
        styleStream.postValue(EditStyle.EDIT);
    }

    @Override
    public void onKeyboardHidden() {
        // Reached both when the user dismisses the keyboard and when openOperateLayout hides it;
        // the flag decides which.
        if (operateRequested) {
            styleStream.postValue(EditStyle.OPERATE);
        } else {
            styleStream.postValue(EditStyle.CLOSE);
        }

        operateRequested = false;
    }

    //返回true表示不拦截返回键；操作区域打开时先将其关闭
    public boolean handleBackPress() {
        // Only OPERATE consumes the back press by closing the area; CLOSE and EDIT (or an unset
        // value) let it pass.
        if (styleStream.getValue() == EditStyle.CLOSE) {
            return true;
        } else if (styleStream.getValue() == EditStyle.OPERATE) {
            styleStream.postValue(EditStyle.CLOSE);
            return false;
        } else {
            return true;
        }
    }

    //隐藏软键盘
    public void hideKeyboard() {
        EmoticonUtils.hideSoftInput(this);
    }

    //显示底部操作区域（键盘、表情页面、录音页面等）
    public void showOperateLayout(int height) {
        setContentHeight(height);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) operateContainer.getLayoutParams();
        params.height = height;
        operateContainer.setLayoutParams(params);
    }

    //隐藏底部操作区域（键盘、表情页面、录音页面等）
    public void hideOperateLayout() {
        setContentHeight(0);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) operateContainer.getLayoutParams();
        params.height = 0;
        operateContainer.setLayoutParams(params);
    }

    abstract void setContentHeight(int height);

    @Override
    public void onClick(View v) {
        if (v == spaceView) {
            // Hiding the keyboard reaches CLOSE indirectly via onKeyboardHidden, because
            // operateRequested is false here.
            if (isKeyboardShown()) {
                hideKeyboard();
            } else {
                styleStream.postValue(EditStyle.CLOSE);
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configChanged = true;
        // Clearing screenBottom makes the next onMeasure take the new window's frame bottom as its
        // reference.
        screenBottom = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (configChanged) {
            configChanged = false;

            //存一份初始化的距离底部的距离，然后横竖屏转换的时候时候用。
            Rect rect = new Rect();
            //获取当前界面底部Bottom
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (screenBottom == 0) {
                screenBottom = rect.bottom;
            }
            // Example: screenBottom 1920 and a visible bottom of 1200 give 720; right after a
            // configuration change screenBottom was just reset, so the two are equal and the
            // result is 0.
            keyboardHeight = screenBottom - rect.bottom;
        }

        if (keyboardHeight != 0) {
            int specMode = MeasureSpec.getMode(heightMeasureSpec);
            // Keeps the parent's measure mode but replaces the size with the stored height, so the
            // view does not shrink when the keyboard resizes the window.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(keyboardHeight, specMode);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //如果是第一次进入,则保存键盘的高度值
        if (keyboardHeight == 0) {
            // Only the first size is kept, so later size changes never replace a nonzero stored
            // height.
            keyboardHeight = h;
        }
    }

    abstract void onClosed();

    abstract void onEditShown();

    abstract void onOperateShown(int operationHeight);

    public void openOperateLayout() {
        // Set before hiding the keyboard so the resulting onKeyboardHidden posts OPERATE rather
        // than CLOSE.
        operateRequested = true;

        if (isKeyboardShown()) {
            hideKeyboard();
        }

        // The 200 ms delay gives the keyboard time to close; OPERATE may then arrive twice, which
        // the observer applies identically.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int keyboardHeight = EmoticonUtils.getKeyboardHeight(context);
                // A stored height of 0 or less, such as before the keyboard has ever opened, falls
                // back to the library's default emoji panel height.
                emojiKeyboardHeight = keyboardHeight <= 0
                        ? getResources().getDimensionPixelOffset(com.telrobex.library.LibraryResources.Dimens.emoji_keyboard_height)
                        : keyboardHeight;
                styleStream.postValue(EditStyle.OPERATE);
            }
        }, 200);
    }

    private com.telrobex.platform.architecture.Character<EditStyle> styleObserver = new com.telrobex.platform.architecture.Character<EditStyle>() {

        @Override
        public void onValueReceived(EditStyle style) {
            if (style == EditStyle.EDIT) {
                setSpaceViewVisible(true);
                int layoutHeight = ((LinearLayout.LayoutParams) operateContainer.getLayoutParams()).height;
                // Resizes only when the height differs, avoiding a relayout on every keyboard show
                // at the same height.
                if (layoutHeight != emojiKeyboardHeight) {
                    showOperateLayout(emojiKeyboardHeight);
                }
                onEditShown();
            } else if (style == EditStyle.OPERATE) {
                setSpaceViewVisible(true);
                showOperateLayout(emojiKeyboardHeight);
                onOperateShown(emojiKeyboardHeight);
            } else {
                setSpaceViewVisible(false);
                hideOperateLayout();
                onClosed();
            }
        }
    };

}
