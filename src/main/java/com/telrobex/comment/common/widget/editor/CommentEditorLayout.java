/*
 * Provides the body of the comment editor: a text field, an emoji toggle, a timed send button and
 * an emoticon panel. As a SoftKeyboardSizeWatchLayout it receives keyboard shown and hidden
 * callbacks. It keeps the emoticon panel as tall as the last keyboard, and that height is saved
 * through EmoticonUtils. Each way of ending input (back key, keyboard closing, tap on the root or
 * tap on send) passes the text to EditListener.onInput with a SOURCE code and then calls
 * BackListener.onBack. After a configuration change, onMeasure sizes the view from the window's
 * visible frame.
 */
package com.telrobex.comment.common.widget.editor;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrobex.comment.R;
import com.telrobex.library.emoticons.BackListener;
import com.telrobex.library.emoticons.EditListener;
import com.telrobex.library.emoticons.EmoticonBinder;
import com.telrobex.library.emoticons.EmoticonsLayout;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.library.emoticons.widget.SoftKeyboardSizeWatchLayout;
import com.telrobex.library.widget.TimeButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.telrobex.library.emoticons.EmoticonListeners.OnEmoticonClickListener;

@NBSInstrumented
public class CommentEditorLayout extends SoftKeyboardSizeWatchLayout implements View.OnClickListener, SoftKeyboardSizeWatchLayout.KeyboardListener {

    /**
     * These codes are the second argument of onInput and tell the listener why input ended: 1 for
     * the back key, 2 for the keyboard closing or a tap on the root, 3 for send.
     */
    public static final int SOURCE_BACK = 1;
    public static final int SOURCE_CLOSE = 2;
    public static final int SOURCE_SEND = 3;

    private Context context;
    private View rootLayout;
    private LinearLayout emojiContainer;
    protected EditText editText;
    protected ImageView emojiButton;
    protected TimeButton sendButton;
    protected EmoticonsLayout emoticonsLayout;

    private EditListener editListener;
    private BackListener backListener;
    /**
     * A non-zero value replaces the measured height in onMeasure, and 0 means the incoming spec is
     * used unchanged.
     */
    protected int keyboardHeight;
    /**
     * Holds the last known keyboard height in pixels, which is also applied as the emoticon panel
     * height.
     */
    protected int savedKeyboardHeight;
    private final int unsetHeight = -1;
    /**
     * Set only by toggleEmoticons, so that the next keyboard hide is taken as a switch to the
     * emoji panel and not as closing the editor.
     */
    private boolean emojiTogglePending;
    protected boolean configChanged = false;

    private void init(Context context) {
        this.context = context;
        RelativeLayout.inflate(context, R.layout.layout_comment_editor, this);
        rootLayout = findViewById(R.id.layout_root);
        editText = (EditText) findViewById(R.id.edit_comment);
        emojiButton = (ImageView) findViewById(R.id.iv_emj);
        sendButton = (TimeButton) findViewById(R.id.tv_comment_send);
        emojiContainer = (LinearLayout) findViewById(R.id.ll_emj);
        emoticonsLayout = (EmoticonsLayout) findViewById(R.id.layout_emoticons);

        emojiContainer.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        // Registers this view for its own keyboard shown and hidden callbacks.
        addOnKeyboardListener(this);

        // The stored keyboard height is read here and applied to the panel in onFinishInflate.
        savedKeyboardHeight = EmoticonUtils.getKeyboardHeight(context);
        EmoticonBinder.bind(emoticonsLayout, emojiListener);
    }

    public void startSendTimer(int time) {
        sendButton.startTiming(time);
    }

    public void stopSendTimer() {
        sendButton.stopTiming();
    }

    public void deleteChar(EditText view) {
        // A simulated DEL key press makes the field delete exactly as the soft keyboard would,
        // removing the character before the cursor or the current selection.
        view.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public void onKeyboardShown(int heightDiff) {
        // The height is saved and the panel resized only when it changes. For example, a stored
        // 800 and a new keyboard of 850 saves 850 and resizes the panel to 850.
        if (savedKeyboardHeight != heightDiff) {
            savedKeyboardHeight = heightDiff;
            EmoticonUtils.saveKeyboardHeight(context, savedKeyboardHeight);
            setEmoticonsHeight(savedKeyboardHeight);
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        emoticonsLayout.showKeyboardPanel(unsetHeight);
        emojiButton.setImageResource(R.drawable.icon_comment_emj);
    }

    @Override
    public void onKeyboardHidden() {
        // While the keyboard is hidden, the button shows the keyboard icon so a tap can bring the
        // keyboard back.
        emojiButton.setImageResource(R.mipmap.ic_keyboard);
        // A keyboard hide caused by switching to the emoticon panel does not close the editor
        if (!emojiTogglePending && editListener != null) {
            editListener.onInput(editText.getText().toString(), SOURCE_CLOSE);
            if (backListener != null) {
                backListener.onBack();
            }
        } else {
            // The flag is cleared so each toggle absorbs only one hide event.
            emojiTogglePending = false;
        }
        logEvent("Close ");
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only the key-up of BACK is taken, so onInput and onBack run once per press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (editListener != null && editText != null) {
                editListener.onInput(editText.getText().toString(), SOURCE_BACK);
                if (backListener != null) {
                    backListener.onBack();
                }
            }
        }
        // The back key event is still passed on, so default handling runs after the listeners.
        return super.dispatchKeyEventPreIme(event);
    }

    public void resetToText() {
        EmoticonUtils.resetView(this);
        emoticonsLayout.hide();
        emojiButton.setImageResource(R.drawable.icon_face_nomal);
    }

    /**
     * With no stored height (0 or less), the panel height falls back to the emoji_keyboard_height
     * dimension. This method differs from showEmoticons only in the button icon it sets.
     */
    public void showKeyboard() {
        int height = EmoticonUtils.getKeyboardHeight(context);
        if (height <= 0) {
            height = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        savedKeyboardHeight = height;
        setEmoticonsHeight(savedKeyboardHeight);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        emoticonsLayout.showKeyboardPanel(unsetHeight);
        emojiButton.setImageResource(R.drawable.icon_comment_emj);
    }

    /**
     * The panel is sized and the field focused exactly as in showKeyboard. The keyboard icon is
     * set so a tap switches back to typing.
     */
    public void showEmoticons() {
        int height = EmoticonUtils.getKeyboardHeight(context);
        if (height <= 0) {
            height = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        savedKeyboardHeight = height;
        setEmoticonsHeight(savedKeyboardHeight);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        emoticonsLayout.showKeyboardPanel(unsetHeight);
        emojiButton.setImageResource(R.mipmap.ic_keyboard);
    }

    public void setEmoticonsHeight(int height) {
        emoticonsLayout.setPanelHeight(height);
    }

    private OnEmoticonClickListener emojiListener = new OnEmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object emoticon, int mode, boolean actionDelete) {
            // The delete key of the emoticon panel removes one character. Any other item must be
            // an EmojiItem, and its text is inserted at the cursor.
            if (actionDelete) {
                deleteChar(editText);
            } else {
                // Null items and items with empty text are ignored, so nothing is inserted for
                // them.
                if (null == emoticon) {
                    return;
                }
                String content = ((EmojiItem) emoticon).text;
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                int index = editText.getSelectionStart();
                Editable editable = editText.getText();
                editable.insert(index, content);
            }
        }
    };

    public void toggleEmoticons() {
        // Only a shown keyboard closes on the toggle, so only then is a hide event pending.
        emojiTogglePending = isKeyboardShown();
        // The panel receives the keyboard state as it was before the toggle, the same state used
        // for the flag above.
        emoticonsLayout.toggle(unsetHeight, isKeyboardShown(), editText);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        // Only the emoji container toggles panels. Every other registered view, meaning the send
        // button or the root layout, ends input.
        if (id == R.id.ll_emj) {
            toggleEmoticons();
        } else {
            if (editListener != null && editText != null) {
                // Only the send button reports SOURCE_SEND. A tap on the root reports
                // SOURCE_CLOSE, and onBack then follows.
                editListener.onInput(editText.getText().toString(), (id == R.id.tv_comment_send) ? SOURCE_SEND : SOURCE_CLOSE);
                if (backListener != null) {
                    backListener.onBack();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This flag makes the next onMeasure recompute keyboardHeight from the visible frame.
        configChanged = true;
        // screenBottom is reset so that onMeasure takes the new full height from the visible
        // frame.
        screenBottom = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The countdown is stopped when the view leaves the window, so it does not outlive the
        // editor.
        sendButton.stopTiming();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after init has read the stored height, so the panel starts at the saved
        // keyboard height.
        setEmoticonsHeight(savedKeyboardHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After a configuration change, derive the height from the visible window frame
        if (configChanged) {
            configChanged = false;
            Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            if (screenBottom == 0) {
                screenBottom = frame.bottom;
            }
            // On the first measure after a reset, screenBottom equals frame.bottom, so the height
            // is 0 and the normal spec is used. For example, a 2000 px screen with the frame
            // bottom at 1400 gives 600.
            keyboardHeight = screenBottom - frame.bottom;
        }
        // A non-zero keyboardHeight becomes the height while the parent's spec mode is kept. For
        // example, an EXACTLY spec with a keyboardHeight of 600 measures at exactly 600.
        if (keyboardHeight != 0) {
            int specMode = MeasureSpec.getMode(heightMeasureSpec);
            int specHeight = MeasureSpec.makeMeasureSpec(keyboardHeight, specMode);
            super.onMeasure(widthMeasureSpec, specHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // When no override is set, the first laid-out height is kept. Later measures then reuse
        // it.
        if (keyboardHeight == 0) {
            keyboardHeight = h;
        }
    }

    /**
     * This is the XML inflation constructor, and init adds the children into this view straight
     * away.
     */
    public CommentEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnBackListener(BackListener listener) {
        backListener = listener;
    }

    public void setOnEditListener(EditListener listener) {
        editListener = listener;
    }

    public void setHint(CharSequence layout) {
        editText.setHint(layout);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * The index must lie within the text's length, or EditText throws. showWithText passes the
     * text length, which puts the cursor at the end.
     */
    public void setSelection(int start) {
        editText.setSelection(start);
    }

    private void logEvent(String message) {
    }
}
