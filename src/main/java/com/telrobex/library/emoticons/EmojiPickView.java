/*
 * Extends the emoji panel to work with an EditText and a Window, tracking the soft keyboard
 * through a global layout listener on the window's decor view. When the keyboard opens, the panel
 * takes the keyboard's height and shows itself 100 ms later. When the keyboard closes, the panel
 * hides, unless showEmoticons(true) set keepOpen for a switch from keyboard to emoji, or the
 * KeyboardCallback's canHide takes over. Emoji taps insert text at the cursor, and the delete cell
 * sends a delete key press. While visible, the panel puts the window in adjust-pan soft input
 * mode. Without setWindow there is no keyboard tracking, and without setEditText taps are ignored.
 */
package com.telrobex.library.emoticons;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.telrobex.library.R;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class EmojiPickView extends EmojiLayout {

    public interface KeyboardCallback {

        boolean canHide();
        void onKeyboardStateChanged(boolean isOpen, int height);

    }

    public interface VisibilityListener {

        void onVisibilityChanged(int visibility);

    }

    /**
     * The last height applied to the panel; it is 0 until one is set, and each new value is also
     * saved through EmoticonUtils.
     */
    private int keyboardHeight;
    private EditText editText;
    private Window window;

    //键盘状态变化回调
    private KeyboardCallback callback;
    private VisibilityListener visibilityListener;

    //观察键盘变化的全局布局监听
    private final KeyboardLayoutListener layoutListener = new KeyboardLayoutListener();
    //这个值为true时键盘收起不隐藏表情布局，例如从键盘切换到表情
    private boolean keepOpen = false;
    //延迟100ms显示的方法
    private final Runnable showRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            setVisibility(VISIBLE);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    public EmojiPickView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts hidden. The window and listener are still null here, so the overridden
        // setVisibility changes no input mode and notifies no one.
        setVisibility(GONE);
    }

    public static void logEditor(String format, Object... args) {
        Log.d("Emoji-Editor", String.format(format, args));
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Back is consumed only when the callback's canHide returns true. Otherwise
        // dismissIfPossible has already hidden the panel and the event goes on to the IME.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && dismissIfPossible()) //隐藏表情布局
            return true;
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onEmojiSelected(Object o, int index, boolean delete) {
        if (editText == null) return;

        if (delete) {
            // Sends a simulated delete key down to the field, so deletion follows the field's own
            // key handling.
            editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            if (o == null) return;
            String key = ((EmojiItem) o).emoji;
            if (TextUtils.isEmpty(key)) return;

            // Inserts at the selection start without replacing any selected text.
            editText.getText().insert(editText.getSelectionStart(), key);
        }
    }

    public void setWindow(Window window) {
        // Removes the listener from the previous window first. onAttachedToWindow calls this with
        // the same window, so the listener is not registered twice.
        removeLayoutListener(this.window);
        this.window = window;
        if (this.window == null) return;
        View decorView = this.window.getDecorView();
        if (decorView != null)
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * With the keyboard open it clears keepOpen and closes the keyboard, so the close event hides
     * the panel. With the keyboard closed it hides the panel directly.
     */
    public void toggle() {
        if (isKeyboardOpen()) {
            keepOpen = false;
            EmoticonUtils.closeSoftKeyboard(editText);
        } else {
            dismissIfPossible();
        }
    }

    public boolean isKeyboardOpen() {
        return layoutListener.isOpen();
    }

    /**
     * Returns true when the callback takes over hiding, leaving the panel's visibility untouched.
     * Returns false after setting the panel GONE. A pending delayed show is cancelled in both
     * cases.
     */
    protected boolean dismissIfPossible() {
        removeCallbacks(showRunnable);
        //client所在页面隐藏表情布局
        if (callback != null && callback.canHide()) {
            return true;
        }
        setVisibility(GONE);
        return false;
    }

    protected void notifyKeyboardState(boolean isOpen, int height) {
        if (callback != null)
            callback.onKeyboardStateChanged(isOpen, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setWindow(window);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showRunnable);
        removeLayoutListener(window);
        super.onDetachedFromWindow();
    }

    /**
     * Cancels any pending show first, so a quick open-close-open sequence schedules at most one
     * show.
     */
    protected void onKeyboardChanged(boolean isOpen, int height) {
        logEditor("onKeyboardChanged isOpen=%s height=%s", isOpen, height);

        removeCallbacks(showRunnable);
        if (isOpen) {
            // Resizes the panel to the keyboard height so it fills the same space the keyboard
            // did.
            setLayoutWithKeyboardHeight(height);
            //显示表情布局
            if (getVisibility() != View.VISIBLE) { //延迟
                postDelayed(showRunnable, 100L);
            }
        } else {
            // keepOpen is used once: a close event with it set keeps the panel and clears the
            // flag. Without it, if the callback takes over hiding, the callback is not told of the
            // state change.
            if (!keepOpen && dismissIfPossible()) return;
            keepOpen = false;
        }

        notifyKeyboardState(isOpen, height);
    }

    public void showEmoticons(boolean keepOpen) {

        // Before any height is known, it uses the saved default height, or the
        // emoji_keyboard_height dimension if the saved value is 0.
        if (keyboardHeight <= 0) {
            int defaultHeight = EmoticonUtils.getDefaultKeyboardHeight(getContext());
            setLayoutWithKeyboardHeight(defaultHeight != 0 ? defaultHeight
                    : getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height));
            logEditor("toggle default=%s %s", defaultHeight, keyboardHeight);
        }

        // With keepOpen the panel shows at once, and the flag stops the coming keyboard-close
        // event from hiding it. Otherwise it opens the keyboard, and onKeyboardChanged shows the
        // panel 100 ms later.
        if (keepOpen) {
            setVisibility(View.VISIBLE);
            if (isKeyboardOpen()) {
                this.keepOpen = true;
                EmoticonUtils.closeSoftKeyboard(editText);
            }
        } else {
            EmoticonUtils.openSoftKeyboard(editText);
        }
    }

    protected void removeLayoutListener(Window window) {
        if (window == null) return;
        View decorView = window.getDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public void setCallback(KeyboardCallback callback) {
        this.callback = callback;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    protected void setLayoutWithKeyboardHeight(int height) {
        logEditor("setLayoutWithKeyboardHeight keyboardHeight:%s -> %s"
                , keyboardHeight
                , height);
        // An unchanged height returns early, so the saved default is not rewritten.
        if (keyboardHeight == height) return;

        keyboardHeight = height;

        //调整表情布局的高度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Layout params are null before the view gets a parent; the height is still stored and
        // saved.
        if (layoutParams != null && layoutParams.height != keyboardHeight) {
            layoutParams.height = keyboardHeight;
            setLayoutParams(layoutParams);
        }
        EmoticonUtils.setDefaultKeyboardHeight(getContext(), keyboardHeight);
        logEditor("setLayoutWithKeyboardHeight %s",
                layoutParams != null ? layoutParams.height : -1);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Visible selects ADJUST_PAN; GONE or INVISIBLE selects STATE_UNSPECIFIED.
        setWindowInputMode(visibility == View.VISIBLE ?
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN :
                WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visibility);
        }
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    protected void setWindowInputMode(int mode) {
        if (window == null) return;
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Replaces the whole softInputMode value, both its state and adjust parts, with the given
        // mode.
        attrs.softInputMode = mode;
        window.setAttributes(attrs);
    }

    /**
     * Decides whether the keyboard is open from how far the window's visible frame has shrunk
     * since the first layout pass.
     */
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private int lastKeyboardHeight = KEY_UNSET;
        private boolean keyboardOpen;
        private final Rect visibleFrame = new Rect();
        private long lastChangeTime = 0;
        /**
         * Bottom of the visible frame on the first layout pass, kept as the keyboard-closed
         * baseline for later passes.
         */
        private int fullBottom = 0;
        private View decorView;

        public void attachTo(View decorView) {
            if (this.decorView != null) {
                this.decorView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
            }
            this.decorView = decorView;
            if (decorView != null) {
                decorView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(this);
            }

        }

        protected boolean isOpen() {
            return keyboardOpen;
        }

        @Override
        public void onGlobalLayout() {
            // Reads the visible frame through the enclosing EmojiPickView.
            getWindowVisibleDisplayFrame(visibleFrame);

            if (fullBottom == 0) fullBottom = visibleFrame.bottom;
            int fullHeight = fullBottom;

            int keyboardHeight = (fullHeight - visibleFrame.bottom);
            // The keyboard counts as open above a quarter of the baseline; for example, with a
            // baseline of 2000, a visible bottom of 1200 gives 800 > 500 (open), and a visible
            // bottom of 1700 gives 300 (closed).
            boolean isOpen = (keyboardHeight > fullHeight / 4);
            logEditor("onGlobalLayout %s", keyboardHeight);

            // Only changes between open and closed reach onKeyboardChanged; height changes while
            // the keyboard stays open are not reported.
            if (this.keyboardOpen != isOpen) {
                this.keyboardOpen = isOpen;
                onKeyboardChanged(isOpen(), keyboardHeight);
            }
        }
    }

}
