/*
 * Chat input bar built on BaseEditLayout. It supplies the edit and operate layout ids, looks up
 * and wires its child views in initData, and adjusts icons, focus and the image and select
 * controls in the onEditShown, onOperateShown and onClosed hooks. The toggle button switches
 * between the soft keyboard and the emoticon panel based on the base class's styleStream value.
 * Emoticon picks are inserted at the cursor or turned into a delete key press. Sends, image taps
 * and select changes are reported through the OperateListener set with setOperateFunction, and the
 * selected flag is kept in step with the two select icons by updateSelectImage and onClick.
 */
package com.telrobex.chat.common.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrobex.chat.AppResources.ChatFunctionIds;
import com.telrobex.chat.AppResources.ChatLayouts;
import com.telrobex.chat.AppResources.ChatViewIds;
import com.telrobex.library.LibraryResources;
import com.telrobex.library.emoticons.EmoticonBinder;
import com.telrobex.library.emoticons.EmoticonsLayout;
import com.telrobex.library.emoticons.EmoticonListeners.OnEmoticonClickListener;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 输入框.
 */
@NBSInstrumented
public class OnlineEditLayout extends BaseEditLayout {
    protected EditText editText;
    protected ImageView keyboardToggleIcon;
    protected EmoticonsLayout emoticonsLayout;
    private LinearLayout toggleLayout;
    private LinearLayout imageLayout;
    private ImageView selectImage;
    private ImageView unselectImage;
    private OperateListener operateListener;
    /**
     * Tracks which of selectImage and unselectImage is showing; it starts false, so initData first
     * shows the unselect icon.
     */
    private boolean selected;
    /**
     * Fixed at -1 and passed to showEmoticons each time the operate panel opens.
     */
    private final int position = -1;

    public static final int MODE_NONE = 0;

    public OnlineEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showKeyboardIcon() {
        keyboardToggleIcon.setImageResource(LibraryResources.Drawables.ic_keyboard);
    }

    /**
     * Shows exactly one of the two select icons according to selected; onClosed calls it to bring
     * them back after onEditShown or onOperateShown hid both.
     */
    private void updateSelectImage() {
        if (selected) {
            selectImage.setVisibility(VISIBLE);
            unselectImage.setVisibility(GONE);
        } else {
            unselectImage.setVisibility(VISIBLE);
            selectImage.setVisibility(GONE);
        }
    }

    private void showEmojiIcon() {
        keyboardToggleIcon.setImageResource(ChatFunctionIds.ic_chat_room_emoji);
    }

    /**
     * A null style and any style other than OPERATE both open the emoticon panel, and only an
     * already open operate panel brings the keyboard back instead. Example: first tap with
     * styleStream empty calls openOperateLayout; a second tap while OPERATE calls showKeyboard.
     */
    public void handleToggleClick() {
        if (styleStream.getValue() == null) {
            openOperateLayout();
        } else if (styleStream.getValue() == EditStyle.OPERATE) {
            EmoticonUtils.showKeyboard(editText);
        } else {
            openOperateLayout();
        }
    }

    @Override
    int getEditLayout() {
        return ChatLayouts.chatroom_layout_online_edit;
    }

    @Override
    int getOperateLayout() {
        return ChatLayouts.chatroom_layout_online_operate;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter and exit tracking calls bracket the whole handler, and super.onClick runs
        // before this widget's own branches, so any new branch belongs between them.
        NBSActionInstrumentation.onClickEventEnter(view);
        super.onClick(view);
        if (view == toggleLayout) {
            handleToggleClick();
        } else if (view == imageLayout) {
            if (operateListener != null) {
                operateListener.onImageClick();
            }
        } else if (view == selectImage) {
            selectImage.setVisibility(GONE);
            unselectImage.setVisibility(VISIBLE);
            selected = false;
            if (operateListener != null) {
                operateListener.onSelectChanged(false);
            }
        } else if (view == unselectImage) {
            selectImage.setVisibility(VISIBLE);
            unselectImage.setVisibility(GONE);
            selected = true;
            if (operateListener != null) {
                operateListener.onSelectChanged(true);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    void onClosed() {
        // Restores the collapsed bar: the image button and the select icon matching selected
        // reappear and the toggle shows the emoji icon again.
        showEmojiIcon();
        imageLayout.setVisibility(VISIBLE);
        updateSelectImage();
        keyboardToggleIcon.setImageResource(ChatFunctionIds.ic_chat_room_emoji);
    }

    @Override
    void onEditShown() {
        // In keyboard mode the image button and both select icons are hidden and the toggle keeps
        // the emoji icon so its next tap opens the panel; focus is requested so typing lands in
        // editText.
        imageLayout.setVisibility(GONE);
        selectImage.setVisibility(GONE);
        unselectImage.setVisibility(GONE);
        showEmojiIcon();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public void setHint(CharSequence hint) {
        this.editText.setHint(hint);
    }

    public void setOperateFunction(OperateListener listener) {
        this.operateListener = listener;
    }

    public void setText(String text) {
        this.editText.setText(text);
    }

    @Override
    void onOperateShown(int height) {
        // Same hiding and focus steps as onEditShown, but the toggle shows the keyboard icon and
        // the emoticon panel is displayed.
        imageLayout.setVisibility(GONE);
        selectImage.setVisibility(GONE);
        unselectImage.setVisibility(GONE);
        showKeyboardIcon();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        emoticonsLayout.showEmoticons(position);
    }

    @Override
    void setContentHeight(int height) {
        this.emoticonsLayout.setPanelHeight(height);
    }

    @Override
    void initData() {
        // Every child field is null until looked up here, so this must run before any other method
        // touches them; it also registers this view as click listener for the four tappable views.
        editText = findViewById(ChatViewIds.edit_emoticons);
        keyboardToggleIcon = findViewById(ChatViewIds.iv_emjio);
        toggleLayout = findViewById(ChatViewIds.ll_chat_room_toggle);
        imageLayout = findViewById(ChatViewIds.ll_chat_room_image);
        selectImage = findViewById(ChatViewIds.tv_chat_teacher_select);
        unselectImage = findViewById(ChatViewIds.tv_chat_teacher_unselect);
        emoticonsLayout = findViewById(ChatViewIds.layout_emoticons);
        toggleLayout.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        unselectImage.setOnClickListener(this);
        selectImage.setOnClickListener(this);
        updateSelectImage();
        showEmojiIcon();
        // 初始化表情.
        EmoticonBinder.bind(emoticonsLayout, new OnEmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object item, int index, boolean checked) {
                // When checked is true a delete key press removes text; otherwise the item is cast
                // to EmojiItem and its non-empty text is inserted at the selection start, e.g.
                // cursor at 3 in "hello" puts the emoji between "hel" and "lo".
                if (checked) {
                    sendDeleteKey(editText);
                } else {
                    if (item == null) {
                        return;
                    }

                    String text = ((EmojiItem) item).text;
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }

                    int selectionStart = editText.getSelectionStart();
                    editText.getText().insert(selectionStart, text);
                }
            }
        });
        // 自动换行.
        editText.setHorizontallyScrolling(false);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed; empty text is ignored but still returns true.
                // Position 0 is always passed to onSend, and setOperateFunction must have been
                // called before a non-empty send.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String text = editText.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        operateListener.onSend(text, 0);
                    }
                    return true;
                }
                return false;
            }
        });
        // setRawInputType changes only the type reported to the keyboard, leaving the view's key
        // listener and transformation as they are.
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void sendDeleteKey(EditText editText) {
        // Only a key-down for DEL is built and handed straight to editText.onKeyDown, which
        // deletes like a hardware backspace at the cursor.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    /**
     * Callbacks from the input bar; the select and image call sites check for a null listener
     * before calling.
     */
    public interface OperateListener {
        void onSend(String content, int position);
        void onImageClick();
        void onSelectChanged(boolean select);
        void onReset();
    }
}
