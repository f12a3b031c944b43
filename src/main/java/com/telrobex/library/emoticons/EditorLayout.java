/*
 * Input bar with its own EditText, emoji toggle and send button above an emoticon panel, reporting
 * the final text to an OnEditListener together with how editing ended. The back key reports
 * MODE_ONE, a keyboard close or a tap on the root reports MODE_TWO, and send reports MODE_THREE;
 * each report is followed by the back listener. The keyboard callbacks save the keyboard height as
 * the panel height and swap the toggle icon between emoji and keyboard. The toggling flag lets the
 * close caused by switching to the panel pass without ending the edit, and onMeasure can pin the
 * height to keyboardHeight.
 */
package com.telrobex.library.emoticons;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrobex.library.R;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.library.emoticons.widget.SoftKeyboardSizeWatchLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自定义表情布局
 */
public class EditorLayout extends SoftKeyboardSizeWatchLayout implements View.OnClickListener, SoftKeyboardSizeWatchLayout.KeyboardListener {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    /**
     * When nonzero, onMeasure forces this as the measured height; set by the first onSizeChanged
     * that finds it zero, or recomputed after a configuration change.
     */
    protected int keyboardHeight;
    /**
     * Pixel height given to the emoticon panel, kept equal to the last keyboard height reported by
     * onKeyboardOpen.
     */
    protected int panelHeight;
    protected EditText editText;
    protected ImageView emojiToggleIcon;
    protected Button sendButton;
    protected EmoticonsLayout emoticonsLayout;

    public EditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private final int defaultHeight = -1;

    private Context context;

    private void init(Context context) {
        this.context = context;
        RelativeLayout.inflate(context, R.layout.layout_editor, this);

        rootView = findViewById(R.id.layout_root);
        toggleView = findViewById(R.id.layout_toggle);
        editText = (EditText) findViewById(R.id.edit_emoticons);
        emojiToggleIcon = (ImageView) findViewById(R.id.img_toggle);
        sendButton = (Button) findViewById(R.id.btn_send);
        emoticonsLayout = (EmoticonsLayout) findViewById(R.id.layout_emoticons);

        // All three clicks go to onClick, which tells them apart by view id.
        toggleView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        rootView.setOnClickListener(this);

        addKeyboardListener(this);

        panelHeight = EmoticonUtils.getKeyboardHeight(context);

        // emojiInsertListener is a field initializer, so it is already assigned here, since init
        // runs after the super constructor returns.
        EmoticonBinder.bind(emoticonsLayout, emojiInsertListener);
    }

    @Override
    public void onKeyboardOpen(int height) {
        // Only a changed height is saved and applied; a repeat of the same height skips both.
        if (panelHeight != height) {
            panelHeight = height;
            EmoticonUtils.saveKeyboardHeight(context, panelHeight);
            setPanelHeight(panelHeight);
        }

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        emoticonsLayout.setMode(-1);
        // Keyboard showing gives the emoji icon; onKeyboardClose switches it back to the keyboard
        // icon.
        emojiToggleIcon.setImageResource(R.mipmap.ic_emoji);
    }

    @Override
    public void onKeyboardClose() {
        emojiToggleIcon.setImageResource(R.mipmap.ic_keyboard);

        // A close ends editing only if no toggle is in progress and an edit listener exists;
        // otherwise the flag is just cleared, so without an edit listener the back listener is not
        // called from here.
        if (!toggling && editListener != null) {
            editListener.onEdit(editText.getText().toString(), MODE_TWO);
            if (backListener != null) {
                backListener.onBack();
            }
        } else {
            toggling = false;
        }

        log("Close ");
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Reports MODE_ONE on back key release, then the back listener; the event still reaches
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && editListener != null) {
            if (editText != null) {
                editListener.onEdit(editText.getText().toString(), MODE_ONE);
                if (backListener != null) {
                    backListener.onBack();
                }
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Sends DEL as a key press so the EditText deletes before the cursor as the keyboard would.
     */
    public void sendDelete(EditText editText){
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    public void setPanelHeight(int height) {
        emoticonsLayout.updatePanelHeight(height);
    }

    /**
     * Sets the toggle icon from a drawable, unlike the mipmap icons used by the keyboard
     * callbacks.
     */
    public void hideEmojiPanel() {
        EmoticonUtils.hideSoftKeyboard(this);
        emoticonsLayout.hidePanels();
        emojiToggleIcon.setImageResource(R.drawable.icon_face_nomal);
    }

    /**
     * Same height, focus and mode steps as showEmojiPanel; only the toggle icon differs, here the
     * emoji icon.
     */
    public void showKeyboard() {
        int currentHeight = EmoticonUtils.getKeyboardHeight(context);
        if (currentHeight <= 0) {
            currentHeight = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        panelHeight = currentHeight;
        setPanelHeight(panelHeight);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        emoticonsLayout.setMode(-1);
        emojiToggleIcon.setImageResource(R.mipmap.ic_emoji);
    }

    /**
     * Uses the saved height if positive, else the emoji_keyboard_height dimension, e.g. a saved 0
     * gives the resource value; the toggle icon becomes the keyboard icon.
     */
    public void showEmojiPanel() {
        int currentHeight = EmoticonUtils.getKeyboardHeight(context);
        if (currentHeight <= 0) {
            currentHeight = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        panelHeight = currentHeight;
        setPanelHeight(panelHeight);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        emoticonsLayout.setMode(-1);
        emojiToggleIcon.setImageResource(R.mipmap.ic_keyboard);
    }

    protected boolean needsRemeasure = false;

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        needsRemeasure = true;
        screenBottom = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setPanelHeight(panelHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs once per configuration change. Because onConfigurationChanged also zeroes
        // screenBottom, that pass takes the current visible bottom as baseline and keyboardHeight
        // comes out 0, letting the normal spec through until onSizeChanged records a new height.
        if (needsRemeasure) {
            needsRemeasure = false;

            Rect r = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            if (screenBottom == 0) {
                // 原始界面的高度
                screenBottom = r.bottom;
            }

            keyboardHeight = screenBottom - r.bottom;
        }

        if (keyboardHeight != 0) {
            // Keeps the parent's mode but replaces the size, e.g. AT_MOST 1800 with keyboardHeight
            // 900 becomes AT_MOST 900.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(keyboardHeight, MeasureSpec.getMode(heightMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Records the first height seen while keyboardHeight is zero, which onMeasure then forces
        // on later passes.
        if (keyboardHeight == 0) {
            keyboardHeight = h;
        }
    }

    /**
     * toggling is set first so a keyboard close caused by the toggle does not end editing.
     */
    public void toggleEmojiPanel(){
        toggling = true;
        emoticonsLayout.togglePanel(-1, isSoftKeyboardShown(), editText);
    }

    private void log(String message, Object ...arguments) {
    }

    private OnEditListener editListener;

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setOnBackListener(OnBackListener listener) {
        backListener = listener;
    }

    public void setOnEditListener(OnEditListener listener) {
        editListener = listener;
    }

    public void setSelection(int index) {
        this.editText.setSelection(index);
    }

    public void setText(String text) {
        this.editText.setText(text);
    }

    private View toggleView;
    private View rootView;
    private OnBackListener backListener;
    private boolean toggling;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Any click other than the toggle ends editing: send reports MODE_THREE, the root and any
        // other id MODE_TWO.
        int id = v.getId();
        if (id == R.id.layout_toggle) {
            toggleEmojiPanel();
        } else {
            if (editListener != null) {
                if(editText != null){
                    editListener.onEdit(editText.getText().toString(), id == R.id.btn_send ? MODE_THREE : MODE_TWO);
                    if(backListener != null){
                        backListener.onBack();
                    }
                }
            }
        }
        // Click tracking runs for every id, after the handling above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * editText is assigned in init, before any emoji can be clicked.
     */
    private EmoticonListeners.OnEmoticonClickListener emojiInsertListener = new EmoticonListeners.OnEmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object emoji, int position, boolean delete) {

            if (delete) {
                sendDelete(editText);
            } else {
                if (emoji == null) {
                    return;
                }
                String content = ((EmojiItem) emoji).text;
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Inserts at the selection start, e.g. text "ab" with the cursor at 1 puts the
                // content between a and b.
                int index = editText.getSelectionStart();
                Editable editable = editText.getText();
                editable.insert(index, content);
            }
        }
    };
}
