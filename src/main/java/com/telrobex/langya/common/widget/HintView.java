/*
 * Input field with a tappable hint label laid over a ClearEditText. Tapping the label plays an
 * animation that hides the label, brings the edit field forward, focuses it and opens the keyboard
 * through HintHandler. The editing flag records which state is shown, and animateHintIn and
 * animateHintBack act only from the opposite state. The setters configure the label text, input
 * type and maximum length for phone, name or code entry. setText fills in a value and switches to
 * the editing state without opening the keyboard.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.telrobex.library.widget.ClearEditText;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HintView extends RelativeLayout{
    /**
     * Delay between the focus request and the keyboard message handled by HintHandler.
     */
    private static final long HINT_DELAY_MS = 10;

    public interface OnPrepareListener {
        void onPrepare();
    }

    public TextView hintView;
    public ClearEditText editText;

    /**
     * False while the label covers the field and true once the show animation has ended. It
     * changes only in the animation listeners and in setText.
     */
    private boolean editing = false;

    /**
     * Both animations are loaded on first use and then reused, keeping the listener attached at
     * that first load.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    private Handler handler;
    public OnPrepareListener prepareListener;

    private Context context;

    public HintView(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;

        inflate(context, R.layout.view_hint, this);

        editText = findViewById(R.id.edit);
        hintView = findViewById(R.id.hint);
        hintView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                animateHintIn(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        handler = new HintHandler(this, context);
        // Starts unfocused so that the hint label stays in front.
        editText.clearFocus();
    }
    /**
     * Clears the field and shows the label without animation; the editing flag keeps its value.
     */
    public void reset(){
        editText.setText("");
        hintView.setVisibility(View.VISIBLE);
        hintView.clearAnimation();
    }
    /**
     * For example, lengthFilters(11) admits at most 11 characters. setFilters replaces any filters
     * already on the field.
     */
    public InputFilter[] lengthFilters(int lengthMax) {
        return new InputFilter[]{new InputFilter.LengthFilter(lengthMax)};
    }

    public void setPhoneHint(@StringRes int phone) {
        hintView.setText(phone);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric keyboard, limited to 11 digits.
        editText.setFilters(lengthFilters(11));
    }

    public void setNameHint(@StringRes int name) {
        hintView.setText(name);
        // Only the length is limited, to 16 characters; the input type stays as set before.
        editText.setFilters(lengthFilters(16));
    }
    public EditText getEdit() {
        return editText;
    }

    public TextView getHint() {
        return hintView;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void restoreHintIfEmpty() {
        // Only an empty field goes back to the hint; text already typed keeps the editing state.
        if (!TextUtils.isEmpty(editText.getText())) return;
        animateHintBack();
    }

    public void animateHintBack() {
        // Acts only in the editing state. A second call before the animation ends restarts the
        // same animation.
        if (!editing) return;

        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(context, R.anim.login_text_hint_back);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    editing = false;
                    // Clearing the text here also discards anything typed while the animation ran.
                    editText.setText("");
                    editText.clearFocus();
                    hintView.clearAnimation();
                    hintView.setVisibility(View.VISIBLE);
                    hintView.bringToFront();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        hintView.startAnimation(hideAnimation);
    }

    public void animateHintIn(final boolean sendMessage) {
        // Ignored once editing. While the show animation runs, editing is still false, so another
        // call restarts it.
        if (editing) return;

        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(context, R.anim.login_text_hint);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    editing = true;
                    hintView.setVisibility(View.GONE);
                    editText.bringToFront();
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    // The keyboard message goes out HINT_DELAY_MS (10 ms) after focus is
                    // requested, and only when sendMessage is set. setText passes false, so
                    // filling in a value does not open the keyboard.
                    if (handler != null && sendMessage) handler.sendEmptyMessageDelayed(998, HINT_DELAY_MS);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        hintView.startAnimation(showAnimation);
    }
    public void setCodeHint(@StringRes int code) {
        hintView.setText(code);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric code limited to 4 digits.
        editText.setFilters(lengthFilters(4));
    }


    public void setEditType(int type) {
        editText.setInputType(type);
    }

    public void setHint(@StringRes int invite) {
        hintView.setText(invite);
    }

    public void setOnEditPrepareListener(OnPrepareListener l) {
        prepareListener = l;
    }

    public void setText(String text) {
        // Throws NullPointerException for empty text as well as for null, so a field can only be
        // cleared through reset.
        if (TextUtils.isEmpty(text)) throw new NullPointerException("text can't be set null");

        // Forcing editing to false lets animateHintIn below run even if the field was already in
        // the editing state, so the label animates away again over the new text.
        editing = false;

        hintView.setVisibility(View.VISIBLE);
        hintView.bringToFront();
        editText.setText(text);
        // Places the cursor after the last character.
        editText.setSelection(text.length());
        animateHintIn(false);
    }

    public HintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
