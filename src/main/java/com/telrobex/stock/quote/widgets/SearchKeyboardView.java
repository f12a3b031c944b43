/*
 * Custom on-screen search keyboard: a divider, a switch bar and a container that holds either a
 * number or a letter keyboard, with key presses routed into an attached EditText. setEditText must
 * be called before input can land anywhere. It turns off the field's system soft input, and
 * touching the field re-opens the keyboard type the switch bar holds. switchKeyboard is the
 * central path: the switch bar, field touches and the keyboards' switch keys all lead there, and
 * any type other than NUMBER or ABC hands input to the system IME. Show and hide slide the whole
 * view and share the animating flag, and the owner hears of hides through
 * OnKeyboardChangeListener.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索键盘区
 */
public class SearchKeyboardView extends LinearLayout {
    /**
     * Delay before a held delete key starts repeating; the constructor also reuses it to postpone
     * the first keyboard display by 500 ms.
     */
    private static final long LONG_PRESS_DELAY_MS = 500;
    /**
     * Interval between repeated deletions while delete stays held. Holding for 750 ms deletes at
     * 500, 600 and 700 ms and once more on release, four characters in all.
     */
    private static final long REPEAT_INTERVAL_MS = 100;

    /**
     * Holds at most one keyboard view at a time; refreshKeyboardContainer swaps its child.
     */
    private FrameLayout keyboardContainer = null;

    /**
     * Only ever set to NUMBER or ABC and selects which custom keyboard getKeyboard returns; a
     * system-keyboard choice is kept only in the switch bar.
     */
    private KeyboardType keyboardType = KeyboardType.NUMBER;
    /**
     * Bound to the main looper so the delete-repeat runnable edits the field on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final KeyboardWordView wordKeyboard;
    private final KeyboardNumberView numberKeyboard;
    private final KeyboardSwitchView switchView;
    /**
     * True from the start of a show or hide slide until that slide's end callback; both animations
     * check it, so a second slide cannot start on top of the first.
     */
    private boolean animating;
    /**
     * Self-rescheduling delete task, created once in the constructor; only stopDeleteRepeat ends
     * its chain.
     */
    private Runnable deleteRepeatRunnable;

    private EditText editText;
    private OnKeyboardChangeListener keyboardChangeListener;

    public SearchKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        wordKeyboard = new KeyboardWordView(context);
        numberKeyboard = new KeyboardNumberView(context);

        // 分割线
        View topLine = new View(context);
        int height = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_service_keyboard_top_line_height);
        addView(topLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // 设置键盘切换区域
        switchView = new KeyboardSwitchView(context);
        int viewHeight = getResources().getDimensionPixelSize(QuoteResources.DimenRes.stock_service_keyboard_switch_view_height);
        // The listener is attached before the switch bar joins the layout, so its hide and
        // type-change callbacks are live from the start.
        setupKeyboardSwitchView(switchView);
        addView(switchView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));

        // 设置键盘区域
        keyboardContainer = new FrameLayout(context);
        // Added last, so in this vertical layout the keyboard sits below the divider and the
        // switch bar.
        addView(keyboardContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 绑定键盘文本监听
        bindKeyboardListeners();
        // 初始化删键长按逻辑
        initDeleteRepeatRunnable();
        // 延迟显示当前类型的键盘
        postDelayed(this::showDefaultKeyboard, LONG_PRESS_DELAY_MS);

    }

    /**
     * 键盘按键事件监听
     */
    private void bindKeyboardListeners() {
        // Both keyboards send delete-button touches to handleDeleteTouch and character keys to
        // insertText. Each keyboard's switch key jumps to the other custom type and also updates
        // the switch bar.
        if (null != wordKeyboard) {
            wordKeyboard.setDelButtonTouchListener(getTouchListener());
            wordKeyboard.setOnKeyDownListener(new KeyboardWordView.KeyboardWordKeyListener() {
                @Override
                public void onClose() {
                    dismissKeyboard();
                }

                @Override
                public void onInput(@NotNull String textA) {
                    insertText(textA);
                }

                @Override
                public void onSwitchKeyboard() {
                    switchKeyboard(KeyboardType.NUMBER, true);
                }

                @Override
                public void onSpace() {
                    insertText(" ");
                }
            });
        }

        if (null != numberKeyboard) {
            numberKeyboard.setDelButtonTouchListener(getTouchListener());
            numberKeyboard.setOnKeyDownListener(new KeyboardNumberView.KeyboardNumberKeyListener() {
                @Override
                public void onClose() {
                    dismissKeyboard();
                }

                @Override
                public void onInput(@NotNull String textA) {
                    insertText(textA);
                }

                @Override
                public void onSwitchKeyboard() {
                    switchKeyboard(KeyboardType.ABC, true);
                }

                @Override
                public void onClear() {
                    // The clear key empties the whole field rather than deleting one character.
                    clearText();
                }
            });
        }
    }


    private void startDeleteRepeat() {
        // Cancels any pending chain first, so a repeated DOWN never leaves two runnables deleting
        // in parallel.
        stopDeleteRepeat();
        handler.postDelayed(deleteRepeatRunnable, LONG_PRESS_DELAY_MS);
    }

    private void refreshKeyboardContainer() {
        if (null != keyboardContainer) {
            // Removal is needed because the two keyboard instances are reused and a view can have
            // only one parent; re-adding one that is still attached would throw.
            if (keyboardContainer.getChildCount() > 0) {
                keyboardContainer.removeAllViews();
            }

            keyboardContainer.addView(getKeyboard(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private View getKeyboard() {
        return keyboardType == KeyboardType.NUMBER ? numberKeyboard : wordKeyboard;
    }

    private KeyboardType getKeyboardType() {
        // Falls back to NUMBER when there is no switch bar; unlike the keyboardType field, this
        // can also return SYSTEM.
        return null == switchView ? KeyboardType.NUMBER : switchView.getKeyboardType();
    }

    /**
     * Returns a new listener on each call, but every one forwards to handleDeleteTouch, so both
     * delete buttons behave alike.
     */
    private View.OnTouchListener getTouchListener() {
        return new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return handleDeleteTouch(view, motionEvent);
            }
        };
    }

    private void insertText(String textA) {
        // Without an attached field, key presses are dropped.
        if (null == editText) {
            return;
        }

        Editable editable = editText.getText();

        if (null == editable) {
            editText.setText(textA);

            return;
        }

        // Inserts at the selection start: with "6005" and the cursor after "60", pressing 1 gives
        // "60105". Selected text is not replaced.
        editable.insert(editText.getSelectionStart(), textA);
    }

    private void clearText() {
        if (null == editText) {
            return;
        }

        // Passing null to setText leaves the field empty.
        editText.setText(null);
    }

    private void deleteChar() {
        if (null == editText) {
            return;
        }

        Editable editable = editText.getText();
        int start = editText.getSelectionStart();

        // Deletes the character before the cursor: with "600519" and the cursor at 6, range 5..6
        // is removed, leaving "60051". A cursor at 0 or an empty field deletes nothing.
        if (null != editable && editable.length() > 0 && start > 0) {
            editable.delete(start - 1, start);
        }
    }

    private void disableSystemSoftInput(EditText view) {
        // From Lollipop on the method is called directly; older releases look it up by name and
        // log, rather than crash, if the lookup or the call fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setShowSoftInputOnFocus(false);

            return;
        }

        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
            method.setAccessible(true);
            method.invoke(view, new Object[]{Boolean.valueOf(false)});
        } catch (Exception e) {
            Log.e("TAG", "disableSystemSoftInput: ", e);
        }
    }

    private void notifyListenerHidden() {
        if (null != keyboardChangeListener) {
            keyboardChangeListener.onHide();
        }
    }

    /**
     * 设置键盘切换监听
     *
     * @param view 键盘切换视图
     */
    private void setupKeyboardSwitchView(KeyboardSwitchView view) {
        view.setKeyboardSwitchListener(new KeyboardSwitchView.KeyboardSwitchListener() {
            @Override
            public void onHideKeyboard() {
                // Slides out only when the switch bar holds a custom type; with the system
                // keyboard active, the view is hidden at once.
                hideKeyboard(getKeyboardType() != KeyboardType.SYSTEM);
                notifyListenerHidden();
            }

            @Override
            public void onKeyboardTypeChanged(@NotNull KeyboardType type) {
                switchKeyboard(type, false);
            }
        });
    }

    // 删键触摸处理
    private boolean handleDeleteTouch(View view, MotionEvent event) {
        // DOWN only arms the repeat, so a quick tap deletes exactly one character, on UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startDeleteRepeat();

                // Consuming DOWN is what routes the later UP or CANCEL of this gesture to this
                // listener.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL stops the repeat without the extra deletion that UP performs.
                stopDeleteRepeat();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    deleteChar();
                }

                return true;
        }

        // Other actions, such as MOVE, are left unconsumed.
        return false;
    }

    private void showDefaultKeyboard() {
        // Runs once, posted from the constructor after the switch bar has been built, and shows
        // whatever type the bar currently holds.
        KeyboardType currentType = switchView.getKeyboardType();
        switchKeyboard(currentType, false);
    }

    private boolean handleEditTouch(View v, MotionEvent motionEvent) {
        // Acts on DOWN, MOVE and every other action except UP, so a drag calls switchKeyboard
        // repeatedly. Returning false lets the EditText still handle the touch and place its
        // cursor.
        if (MotionEvent.ACTION_UP != motionEvent.getAction() && null != switchView) {
            switchKeyboard(switchView.getKeyboardType(), true);
        }

        return false;
    }

    private void showKeyboardContainer() {
        keyboardContainer.setVisibility(VISIBLE);
    }

    private void dismissKeyboard() {
        // Hides with the slide, then calls the listener's onHide and then onDismiss, in that
        // order.
        hideWithAnimation();
        notifyListenerHidden();

        if (null != keyboardChangeListener) {
            keyboardChangeListener.onDismiss();
        }
    }

    private void initDeleteRepeatRunnable() {
        deleteRepeatRunnable = new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                deleteChar();
                // Reschedules itself every REPEAT_INTERVAL_MS until stopDeleteRepeat removes it.
                handler.postDelayed(this, REPEAT_INTERVAL_MS);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
    }

    public void showAnimated() {
        // Does nothing while any slide runs or while the view is already visible.
        if (animating || isShowing()) {
            return;
        }
        animating = true;
        // The view is made visible before the slide so the animation has something to draw.
        setVisibility(View.VISIBLE);

        // Moves from one full own height below its place (Y fraction 1) up to its place (0).
        Animation tran = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );

        // 设置减速插值器
        tran.setInterpolator(new DecelerateInterpolator());
        tran.setDuration(300);

        // 监听动画状态
        tran.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility was set up front, so only the flag needs clearing here.
                animating = false;
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });

        startAnimation(tran);
    }

    public void stopDeleteRepeat() {
        if(null != handler && null != deleteRepeatRunnable) {
            handler.removeCallbacks(deleteRepeatRunnable);
        }
    }

    /**
     * 切换键盘
     *
     * @param keyboardTypeA 键盘类型
     * @param updateViewA   是否更新视图
     */
    public void switchKeyboard(KeyboardType keyboardTypeA, boolean updateViewA) {
        // Any switch makes the whole view visible, including a switch to the system keyboard.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        if (keyboardTypeA == KeyboardType.NUMBER || keyboardTypeA == KeyboardType.ABC) {
            this.keyboardType = keyboardTypeA;

            // 切换自定义键盘
            refreshKeyboardContainer();
            // The listener's onHide is also called on every switch to a custom keyboard.
            notifyListenerHidden();

            // 延迟显示新键盘
            postDelayed(this::showKeyboardContainer, 50);
        } else {
            // Every other type, SYSTEM included, focuses the field and forces the system IME up.
            if (null != editText) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }

            // 隐藏键盘区域
            keyboardContainer.setVisibility(GONE);
        }

        // 更新键盘切换按钮
        switchView.setKeyboardType(keyboardTypeA, updateViewA);
    }

    public void setSystemKeyboardVisible(boolean visible) {
        // Acts only while the switch bar holds SYSTEM; with a custom keyboard, visibility is
        // driven by switchKeyboard and the hide paths.
        if (getKeyboardType() != KeyboardType.SYSTEM) {
            return;
        }

        if (visible) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the delete chain so it cannot keep editing after the view leaves the window.
        stopDeleteRepeat();
    }

    public void hideWithAnimation() {
        hideKeyboard(true);
    }

    /**
     * 隐藏键盘
     *
     * @param animated 是否使用动画
     */
    public void hideKeyboard(boolean animated) {
        // An already hidden view is left alone, and no listener is called here.
        if (!isShowing()) {
            return;
        }

        if(animated) {
            // A hide requested during a show slide is dropped, and the view stays visible.
            if(animating) {
                return;
            }

            animating = true;

            // Slides from its place down by one own height over 300 ms.
            Animation tran = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1
            );

            // 设置加速插值器
            tran.setInterpolator(new AccelerateInterpolator());
            tran.setDuration(300);

            // 监听动画状态
            tran.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility stays VISIBLE during the slide, so isShowing reports true until
                    // this end callback.
                    setVisibility(View.GONE);
                    animating = false;
                }
                @Override public void onAnimationRepeat(Animation animation) {}
            });

            startAnimation(tran);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setEditText(EditText editTextA) {
        // Removes the touch listener from the old field so it no longer re-opens this keyboard;
        // the old field's editor action listener is not touched.
        if (null != editText) {
            editText.setOnTouchListener(null);
        }

        this.editText = editTextA;

        if (null == editText) {
            // Passing null only detaches.
            return;
        }

        disableSystemSoftInput(editText);
        editText.setOnTouchListener(this::handleEditTouch);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textViewA, int actionIdA, KeyEvent event) {
                // The search action hides at once with no slide, reports onHide and consumes the
                // action; other actions fall through to default handling.
                if (actionIdA == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(false);
                    notifyListenerHidden();

                    return true;
                }

                return false;
            }
        });
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        this.keyboardChangeListener = listener;
    }

    /**
     * @return 是否正在显示
     */
    public boolean isShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both do not.
        return getVisibility() == VISIBLE;
    }

    /**
     * 键盘切换事件监听
     */
    public interface OnKeyboardChangeListener {
        /**
         * 隐藏键盘
         */
        void onHide();

        /**
         * 关闭键盘
         */
        void onDismiss();
    }
}
