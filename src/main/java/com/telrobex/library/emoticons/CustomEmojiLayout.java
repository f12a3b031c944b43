/*
 * Emoji picker layout that inserts picked emoji into an EditText supplied from outside and tracks
 * the soft keyboard through keyboard callbacks it registers on itself. init inflates the layout,
 * binds the emoticon grid to an insert/delete handler and loads the saved keyboard height as the
 * panel height. When the keyboard opens, a changed height is saved and applied to the panel; when
 * it closes without a toggle in progress, the back listener is notified. showEmoticonPanel sets
 * the toggling flag so the close caused by swapping keyboard for panel is not taken as a
 * dismissal.
 */
package com.telrobex.library.emoticons;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telrobex.library.R;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.library.emoticons.widget.SoftKeyboardSizeWatchLayout;

/**
 * 自定义表情布局
 */
public class CustomEmojiLayout extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.KeyboardListener {
    /**
     * Told true on each keyboard open and false on each close, including closes caused by a
     * toggle.
     */
    protected KeyboardToggleListener toggleListener;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    /**
     * Takes the height from the first onSizeChanged that finds it at zero; later size changes
     * leave it as is.
     */
    protected int keyboardHeight;
    /**
     * Pixel height given to the emoticon panel, kept equal to the last keyboard height seen so the
     * panel matches the keyboard it replaces.
     */
    protected int panelHeight;
    protected FrameLayout customContainer;
    protected EmoticonsLayout emoticonsLayout;

    /**
     * Supplies the view placed in customContainer by refreshCustomView; null means nothing is
     * added.
     */
    protected CustomViewProvider customViewProvider;

    public interface KeyboardToggleListener {
        void onToggle(boolean visible);
    }

    public interface CustomViewProvider {
        View createView(CustomEmojiLayout layout);
    }

    protected EditText editText;
    private View rootView;

    public CustomEmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private final int defaultHeight = -1;

    private Context context;

    private void init(Context context) {
        this.context = context;
        // Inflates with this as parent, so the layout's children are attached directly to this
        // view.
        RelativeLayout.inflate(context, R.layout.library_widget_emoji_custom_layout, this);

        rootView = findViewById(R.id.layout_root);
        // A tap on the root area is handled the same as the back key.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyBack();
            }
        });

        customContainer = (FrameLayout) findViewById(R.id.layoutCustom);
        emoticonsLayout = (EmoticonsLayout) findViewById(R.id.layout_emoticons);

        // Registers this layout so its own onKeyboardOpen and onKeyboardClose are called.
        addKeyboardListener(this);

        // Saved height from an earlier keyboard open; resetPanelHeight treats zero or less as
        // unknown, but onFinishInflate passes it on as is.
        panelHeight = EmoticonUtils.getKeyboardHeight(context);

        EmoticonBinder.bind(emoticonsLayout, new EmoticonListeners.OnEmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object emoji, int position, boolean delete) {
                if(editText == null){
                    return;
                }
                if(delete){
                    // Delete is sent as a DEL key press so the EditText removes text before the
                    // cursor the way a hardware delete would.
                    editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }else {
                    if(emoji == null){
                        return;
                    }
                    String content = ((EmojiItem)emoji).text;
                    if(TextUtils.isEmpty(content)){
                        return;
                    }
                    // Inserts at the selection start, e.g. text "ab" with the cursor at 1 puts the
                    // content between a and b; a selected range is kept and the content goes
                    // before it.
                    int index = editText.getSelectionStart();
                    Editable editable = editText.getText();
                    editable.insert(index, content);
                }
            }
        });
    }

    /**
     * Set by showEmoticonPanel and consumed by the next onKeyboardClose, which then skips
     * notifyBack.
     */
    private boolean toggling;

    @Override
    public void onKeyboardOpen(int height) {
        if (toggleListener != null) {
            toggleListener.onToggle(true);
        }

        // Only a changed height is persisted and applied: with 0 saved and 780 reported, 780 is
        // saved and the panel resized; a second 780 does nothing.
        if (panelHeight != height) {
            panelHeight = height;
            EmoticonUtils.saveKeyboardHeight(context, panelHeight);
            setPanelHeight(panelHeight);
        }

        focusEditText();

        emoticonsLayout.setMode(-1);

        log("Open ");
    }

    @Override
    public void onKeyboardClose() {
        if (toggleListener != null) {
            toggleListener.onToggle(false);
        }

        // A close not caused by a toggle counts as back; one caused by showEmoticonPanel only
        // clears the flag.
        if (!toggling) {
            notifyBack();
        } else {
            toggling = false;
        }

        log("Close ");
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only ACTION_UP is handled so one press notifies once; the event still goes on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            notifyBack();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    /***
     * 让编辑框获取焦点
     */
    protected void focusEditText() {
        if(editText != null){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
    }

    /**
     * Reports the inherited soft keyboard flag, not the emoticon panel's own visibility.
     */
    public boolean isPanelVisible() {
        return softKeyboardShown;
    }

    private OnBackListener backListener;
    protected void notifyBack() {
        if (backListener != null) {
            backListener.onBack();
        }
    }

    public void setPanelHeight(int height) {
        emoticonsLayout.updatePanelHeight(height);
    }

    /**
     * Asks the provider for a view on each call; if that same instance is already in
     * customContainer it is left alone, otherwise it replaces all current children at full width
     * and wrapped height (-1 and -2 are MATCH_PARENT and WRAP_CONTENT).
     */
    public void refreshCustomView() {
        if (customViewProvider == null) {
            return;
        }

        View view = customViewProvider.createView(this);

        if (view == null) {
            return;
        }

        if (customContainer.indexOfChild(view) >= 0) {
            return;
        }

        customContainer.removeAllViews();
        customContainer.addView(view, new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * Hides the system keyboard and the emoticon panels together.
     */
    public void hideKeyboard() {
        EmoticonUtils.hideSoftKeyboard(this);
        emoticonsLayout.hidePanels();
    }

    /**
     * Falls back to the emoji_keyboard_height dimension when no positive height is saved, e.g. a
     * saved 0 gives the resource value; then focuses the edit text.
     */
    public void resetPanelHeight() {
        int currentHeight = EmoticonUtils.getKeyboardHeight(context);
        if (currentHeight <= 0) {
            currentHeight = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        panelHeight = currentHeight;
        setPanelHeight(panelHeight);
        focusEditText();

        emoticonsLayout.setMode(-1);
    }

    /**
     * Same steps as resetPanelHeight: saved height if positive, else the dimension default, then
     * focus and mode reset.
     */
    public void applyDefaultPanelHeight() {
        int currentHeight = EmoticonUtils.getKeyboardHeight(context);
        if (currentHeight <= 0) {
            currentHeight = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        panelHeight = currentHeight;
        setPanelHeight(panelHeight);
        focusEditText();

        emoticonsLayout.setMode(-1);
    }

    protected boolean needsRemeasure = false;

    /**
     * Flags a remeasure and resets the inherited screenBottom to zero after a configuration
     * change.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        needsRemeasure = true;
        screenBottom = 0;
    }

    /**
     * Applies the height loaded in init once the children exist.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setPanelHeight(panelHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Records the first height seen while keyboardHeight is zero, e.g. sizes 1200 then 700 leave
     * it at 1200.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        if (keyboardHeight == 0) {
            keyboardHeight = h;
        }
    }

    /**
     * toggling is set before togglePanel so any keyboard close the toggle causes is not reported
     * as back.
     */
    public void showEmoticonPanel(){
        toggling = true;
        emoticonsLayout.togglePanel(-1, isSoftKeyboardShown(), editText);
    }

    private void log(String message, Object ...arguments) {
    }

    public void setCallback(KeyboardToggleListener callback) {
        toggleListener = callback;
    }

    public void setCustomer(CustomViewProvider customer) {
        customViewProvider = customer;
    }

    public void setEditText(EditText editor) {
        this.editText = editor;
    }

    public void setHint(CharSequence hint) {
        if (editText == null) {
            return;
        }
        editText.setHint(hint);
    }

    public void setOnBackListener(OnBackListener listener) {
        backListener = listener;
    }

    private OnEditListener editListener;
    public void setOnEditListener(OnEditListener listener) {
        editListener = listener;
    }

    /**
     * Need setEditText first; unlike setHint these do not check for null.
     */
    public void setSelection(int index) {
        this.editText.setSelection(index);
    }

    public void setText(String text) {
        this.editText.setText(text);
    }
}
