/*
 * An input bar with a text field, a send button with a countdown, and a switch between the soft
 * keyboard and an emoticon panel. Keyboard pops and closes arrive through the OnResizeListener
 * callbacks it registers on itself. A pop saves the keyboard height so the panel can be sized to
 * match, and a close ends editing. Editing ends by send, the back key, a keyboard close or a tap
 * on the root. Each of these is reported to the OnEditListener with a TYPE constant, followed by
 * OnBackListener.onBack. toggleEmoticons sets ignoreBack before switching, so the keyboard close
 * it causes is not reported.
 */
package com.telrobex.langya.common.widget.editor;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrobex.library.emoticons.EmoticonBinder;
import com.telrobex.library.emoticons.EmoticonsLayout;
import com.telrobex.library.emoticons.OnBackListener;
import com.telrobex.library.emoticons.OnEditListener;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.library.emoticons.widget.SoftKeyboardSizeWatchLayout;
import com.telrobex.library.widget.TimeButton;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.telrobex.library.emoticons.EmoticonListeners.OnEmoticonClickListener;

/**
 * 带表情面板的编辑器
 */
@NBSInstrumented
public class EditorLayout1 extends SoftKeyboardSizeWatchLayout implements View.OnClickListener, SoftKeyboardSizeWatchLayout.OnResizeListener {

    /**
     * Passed to OnEditListener.onEdit to say how editing ended: BACK for the back key, CLOSE for a
     * keyboard close or a tap on the root view, and SEND for the send button.
     */
    public static final int TYPE_BACK = 1;
    public static final int TYPE_CLOSE = 2;
    public static final int TYPE_SEND = 3;

    private Context context;
    private View rootView;
    protected EditText editText;
    private View toggleView;
    protected ImageView toggleIcon;
    protected TimeButton sendButton;

    protected EmoticonsLayout emoticonsLayout;
    /**
     * When nonzero, onMeasure forces this height on the view. It is taken from the first
     * onSizeChanged and recomputed after a configuration change.
     */
    protected int keyboardHeight;
    private final int fallbackHeight;
    /**
     * The last known keyboard height in pixels, used to size the emoticon panel.
     */
    protected int panelHeight;
    /**
     * Set by onConfigurationChanged and consumed by the next onMeasure.
     */
    protected boolean configChanged;

    /**
     * Set by toggleEmoticons and cleared by onSoftClose, which skips reporting the close once
     * while it is true.
     */
    private boolean ignoreBack;
    private OnBackListener backListener;
    private OnEditListener editListener;

    public EditorLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        fallbackHeight = -1;
        configChanged = false;

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_editor1, this);

        rootView = findViewById(R.id.layout_root);
        toggleView = findViewById(R.id.layout_toggle);
        editText = findViewById(R.id.edit_emoticons);
        toggleIcon = findViewById(R.id.img_toggle);
        sendButton = findViewById(R.id.btn_send);
        emoticonsLayout = findViewById(R.id.layout_emoticons);

        toggleView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // A tap on the root counts as finishing and reaches the TYPE_CLOSE branch of onClick.
        rootView.setOnClickListener(this);

        addOnResizeListener(this);
        // Starts from the stored keyboard height, which onFinishInflate applies to the panel.
        panelHeight = EmoticonUtils.getKeyboardHeight(context);

        EmoticonBinder.bind(emoticonsLayout, emoticonsCallback);
    }

    /**
     * Panel taps arrive here. The delete key removes one character through deleteChar, and any
     * other key inserts its emoji text at the cursor.
     */
    private OnEmoticonClickListener emoticonsCallback = new OnEmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object tag, int action, boolean isDel) {
            if (isDel) {
                deleteChar(editText);
            } else {
                // Deletion ignores tag; an insert needs an EmojiItem tag with non-empty text, and a
                // tag of any other type throws on the cast.
                if (tag == null) {
                    return;
                }
                String content = ((EmojiItem) tag).text;
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Inserting at the selection start leaves any selected text in place after the
                // inserted emoji.
                int insertPostion = editText.getSelectionStart();
                editText.getText().insert(insertPostion, content);
            }
        }
    };

    public void startCountdown(int count) {
        sendButton.start(count);
    }

    public void stopCountdown() {
        sendButton.stop();
    }

    /**
     * Feeds a synthetic backspace to the EditText, so deletion follows the EditText's own
     * backspace handling instead of editing the text here.
     */
    public void deleteChar(EditText editText) {
        KeyEvent e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, e);
    }

    public void setEmoticonsHeight(int height) {
        emoticonsLayout.setPanelHeight(height);
    }

    public void hideEmoticons() {
        EmoticonUtils.hideKeyboard(this);
        emoticonsLayout.hidePanels();
        toggleIcon.setImageResource(R.drawable.icon_face_nomal);
    }

    public void showEmoticons() {
        // Uses the stored keyboard height, falling back to the emoji_keyboard_height dimension
        // when the stored height is 0 or less.
        int h = EmoticonUtils.getKeyboardHeight(context);
        if (h <= 0) {
            h = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        this.panelHeight = h;
        setEmoticonsHeight(h);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        emoticonsLayout.showPanel(-1);
        // showEmoticons sets the keyboard icon and showKeyboard sets the emoji icon; onSoftClose
        // and onSoftPop keep the same pairing.
        toggleIcon.setImageResource(R.mipmap.ic_keyboard);

    }

    /**
     * Does the same as showEmoticons except for the toggle icon it sets.
     */
    public void showKeyboard() {
        int h = EmoticonUtils.getKeyboardHeight(context);
        if (h <= 0) {
            h = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        this.panelHeight = h;
        setEmoticonsHeight(h);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        emoticonsLayout.showPanel(-1);
        toggleIcon.setImageResource(R.mipmap.ic_emoji);
    }

    public void toggleEmoticons() {
        // When the keyboard is shown, marks the next keyboard close as caused by the toggle, so
        // onSoftClose does not report it as the end of editing.
        ignoreBack = isSoftKeyboardShown();
        // togglePanel is given whether the keyboard is currently up.
        emoticonsLayout.togglePanel(-1, isSoftKeyboardShown(), editText);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int i = view.getId();
        // The send button and the root view both end editing: send reports TYPE_SEND, any other id
        // reports TYPE_CLOSE, and onBack follows. Nothing is reported without an edit listener.
        if (i == R.id.layout_toggle) {
            this.toggleEmoticons();
        } else if (this.editListener != null && this.editText != null) {
            this.editListener.onEdit(this.editText.getText().toString(), i == R.id.btn_send ? EditorLayout1.TYPE_SEND : EditorLayout1.TYPE_CLOSE);
            if (this.backListener != null) {
                this.backListener.onBack();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Zeroing screenBottom makes the next onMeasure read the visible frame again.
        super.onConfigurationChanged(newConfig);
        this.configChanged = true;
        this.screenBottom = 0;
    }

    /**
     * Ends any countdown begun by startCountdown when the view leaves its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        sendButton.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs after the constructor, so the panel takes the height that initView read from
        // storage.
        setEmoticonsHeight(panelHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.configChanged) {
            this.configChanged = false;
            Rect rect = new Rect();
            // context must be an Activity; any other Context throws ClassCastException here.
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);

            // While screenBottom is still 0 from onConfigurationChanged, it takes the current
            // visible bottom, so keyboardHeight works out to 0: a bottom of 1800 gives 1800 -
            // 1800. onSizeChanged then records the next height.
            if (this.screenBottom == 0) {
                this.screenBottom = rect.bottom;
            }
            this.keyboardHeight = this.screenBottom - rect.bottom;
        }

        // A nonzero keyboardHeight replaces the size in the height spec but keeps its mode. With
        // keyboardHeight 900 and an EXACTLY spec, the view is measured exactly 900 tall.
        if (this.keyboardHeight != 0) {
            int modeSpec = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.keyboardHeight, modeSpec);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Only a size change that arrives while keyboardHeight is 0 is kept; later sizes leave it
        // fixed until a configuration change.
        if (this.keyboardHeight == 0) {
            this.keyboardHeight = height;
        }
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Acts on the back-key release before the IME sees it, reports TYPE_BACK, and still passes
        // the event on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (editListener != null && editText != null) {
                editListener.onEdit(editText.getText().toString(), EditorLayout1.TYPE_BACK);
                if (this.backListener != null) {
                    this.backListener.onBack();
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onSoftPop(int height) {
        // A changed keyboard height is saved, so later showEmoticons and showKeyboard calls and
        // the next initView start from it.
        if (this.panelHeight != height) {
            this.panelHeight = height;
            EmoticonUtils.saveKeyboardHeight(context, height);
            setEmoticonsHeight(this.panelHeight);
        }

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        emoticonsLayout.showPanel(-1);
        toggleIcon.setImageResource(R.mipmap.ic_emoji);
    }

    @Override
    public void onSoftClose() {
        toggleIcon.setImageResource(R.mipmap.ic_keyboard);
        // A close caused by toggleEmoticons only clears ignoreBack. Any other close reports
        // TYPE_CLOSE, then onBack, when an edit listener is set.
        if (!this.ignoreBack && this.editListener != null) {
            this.editListener.onEdit(editText.getText().toString(), EditorLayout1.TYPE_CLOSE);
            if (this.backListener != null) {
                this.backListener.onBack();
            }
        } else {
            this.ignoreBack = false;
        }

        logEvent("Close ");
    }

    public void setOnBackListener(OnBackListener k) {
        backListener = k;
    }

    public void setOnEditListener(OnEditListener d) {
        editListener = d;
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /**
     * index must lie within the text length, or EditText throws IndexOutOfBoundsException.
     */
    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    private void logEvent(String name) {
    }

}
