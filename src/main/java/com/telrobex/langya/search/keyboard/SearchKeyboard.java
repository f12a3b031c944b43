/*
 * Custom on-screen keyboard panel for typing stock search keys into one attached EditText. It
 * wraps a KeyboardView that starts on a numeric layout and can switch to a letter layout. Key
 * codes from that view go through keyListener, which edits the attached field's text at its
 * cursor, inserts three-digit market prefixes, or hides the panel. Text keys do nothing until
 * setEditText attaches a field; that call also suppresses the system keyboard on the field and
 * makes touches on it slide the panel in. Show and hide run 300 ms slide animations guarded by the
 * shared animating flag, and visibility changes only when an animation ends or on an unanimated
 * hide.
 */
package com.telrobex.langya.search.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalrerio.xggj.R;

import java.lang.reflect.Method;

public class SearchKeyboard extends FrameLayout
{
    //创业板
    private static final int KEY_CHINEXT = -4;
    //深圳-小类
    private static final int KEY_SZ_SMALL = -3;
    //深圳
    private static final int KEY_SZ = -2;
    //上海
    private static final int KEY_SH = -1;

    //删除
    private static final int KEY_DELETE = -5;
    //完成
    private static final int KEY_DONE = -6;
    //清空
    private static final int KEY_CLEAR = -7;
    //隐藏
    private static final int KEY_HIDE = -8;
    //切换到字母键盘
    private static final int KEY_SWITCH_WORD = -9;
    //使用软键盘输入
    private static final int KEY_INPUT_SOFT = -10;
    //切换到数字键盘
    private static final int KEY_SWITCH_NUMBER = -11;

    /**
     * Hosts the active layout, sends its key codes to keyListener, and fills this panel between
     * the vertical-gap paddings.
     */
    private KeyboardView keyboardView;

    private Keyboard numberKeyboard;
    private Keyboard wordKeyboard;

    /**
     * True while a show or hide slide is running; it blocks starting another animated show or hide
     * until onAnimationEnd clears it.
     */
    private boolean animating;

    /**
     * Field that receives input; null until setEditText, and every text-editing key returns early
     * while it is null.
     */
    private EditText editText;

    /**
     * Receives key codes from keyboardView; the negative codes are the control and prefix keys
     * declared above, and any other code is treated as a character.
     */
    private EmptyKeyboardListener keyListener = new EmptyKeyboardListener() {
        @Override
        public void onKey(int i, int[] ints) {
            switch (i) {
                case KEY_SWITCH_NUMBER:
                    //切换到数字键盘
                    keyboardView.setKeyboard(numberKeyboard());
                    break;
                case KEY_INPUT_SOFT:
                    //使用软键盘输入-从键盘上跳出来
                    hide(false);
                    // Hides at once rather than animated, then asks the input method service to
                    // force the system keyboard up for the attached field.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                    break;
                case KEY_SWITCH_WORD:
                    //切换到字母键盘
                    keyboardView.setKeyboard(wordKeyboard());
                    break;
                case KEY_CLEAR:
                    if (editText == null)
                        return;
                    editText.setText(null);
                    break;
                // Done and hide share the same animated slide-out; the text is left unchanged.
                case KEY_DONE:
                case KEY_HIDE:
                    hideAnimated();
                    break;
                // Backspace: removes the one character just before the selection start.
                case KEY_DELETE:
                    if (editText == null)
                        return;
                    Editable editable = editText.getText();
                    int start = editText.getSelectionStart();
                    // Nothing is deleted at the start of the text, in an empty field, or when
                    // getSelectionStart reports no cursor with a negative value.
                    if (editable == null || editable.length() <= 0 || start <= 0)
                        return;
                    editable.delete(start - 1, start);
                    break;
                // Market prefix keys insert a three-character code prefix at the cursor, for
                // example "300" for the growth-board key.
                case KEY_CHINEXT:
                    insertText("300");
                    break;
                case KEY_SZ_SMALL:
                    insertText("002");
                    break;
                case KEY_SZ:
                    insertText("000");
                    break;
                case KEY_SH:
                    insertText("600");
                    break;
                default:
                    // Other codes are Unicode values from the layout XML, so code 65 inserts "A"
                    // and code 48 inserts "0".
                    insertText(Character.toString((char) i));
                    break;
            }
        }
    };

    /**
     * Inserts at the current selection start without replacing any selected text; if the field has
     * no Editable yet, the text becomes its whole content.
     */
    private void insertText(String text) {
        if (editText == null)
            return;
        Editable editable = editText.getText();
        if (editable == null) {
            editText.setText(text);
            return;
        }
        int start = editText.getSelectionStart();
        editable.insert(start, text);
    }

    /**
     * The inner KeyboardView is built with this view's own attributes, so layout XML attributes
     * apply to both. Key previews are turned off and the numeric layout is shown first.
     */
    public SearchKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        keyboardView = new KeyboardView(context, attrs);
        keyboardView.setKeyboard(numberKeyboard());
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyListener);

        // The same gap on top and bottom, read from a dimension resource, keeps the keys off the
        // panel's edges.
        int gap = getResources().getDimensionPixelOffset(R.dimen.stock_search_keyboard_vertical_gap);
        setPadding(0, gap, 0, gap);

        addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Lazily inflates the numeric layout once and reuses it on every switch back.
     */
    private Keyboard numberKeyboard() {
        if (numberKeyboard == null) {
            numberKeyboard = new Keyboard(getContext(), R.xml.keyboard_search_number);
        }

        return numberKeyboard;
    }

    /**
     * Lazily inflates the upper-case letter layout the first time the switch-to-letters key is
     * pressed.
     */
    private Keyboard wordKeyboard() {
        if (wordKeyboard == null) {
            wordKeyboard = new Keyboard(getContext(), R.xml.keyboard_search_word_upper);
        }

        return wordKeyboard;
    }

    public void hideAnimated() {
        hide(true);
    }

    /**
     * Does nothing if the panel is not visible. With animated true it slides the panel down by its
     * own height over 300 ms, accelerating, and sets GONE when the slide ends; with false it sets
     * GONE immediately without checking the animating flag.
     */
    public void hide(boolean animated) {
        if (!isKeyboardVisible())
            return;

        if (animated) {
            if (animating)
                return;
            animating = true;
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f);
            // 加速类 - 加速
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // Visibility changes only after the slide, so the panel stays laid out while
                    // it moves; clearing animating here allows the next show or hide.
                    setVisibility(GONE);
                    animating = false;
                }
            });
            startAnimation(animation);
        } else {
            setVisibility(GONE);
        }
    }

    public boolean isKeyboardVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Ignored while a slide runs or when already visible; otherwise slides up from one own height
     * below into place over 300 ms, decelerating.
     */
    public void showAnimated() {
        if (animating || isKeyboardVisible())
            return;

        animating = true;
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        // 减速类 - 减速
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                setVisibility(VISIBLE);
                animating = false;
            }
        });
        startAnimation(animation);
    }

    /**
     * 设置EditText的是否使用系统键盘的反射方法
     */
    public void setSoftInputOnFocus(EditText editText, boolean numberActive) {
        // API 21 and above call setShowSoftInputOnFocus directly; older versions look the method
        // up by reflection and silently ignore any failure, leaving the field unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(numberActive);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, numberActive);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Attaches the panel to one field at a time. The previous field, if any, loses its touch
     * listener and gets the system keyboard back on focus; a null target just detaches.
     */
    public void setEditText(EditText target) {
        if (editText != null) {
            editText.setOnTouchListener(null);
            setSoftInputOnFocus(editText, true);
        }
        editText = target;
        if (null == editText)
            return;
        // Stops the system keyboard from opening when the new field gains focus, so this panel is
        // used instead.
        setSoftInputOnFocus(editText, false);
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The down event is let through untouched; later events of the gesture, such as
                // the finger lifting, slide the panel in. Returning false in both cases lets the
                // EditText still handle the touch itself.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    return false;
                showAnimated();
                return false;
            }
        });

    }

}
