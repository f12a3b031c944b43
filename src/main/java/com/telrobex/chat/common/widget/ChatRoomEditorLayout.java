/*
 * Builds the chat room input bar: a text field, a button that swaps between the soft keyboard and
 * an emoticon panel, and a pair of teacher-speech toggle images. Keyboard events from the base
 * layout arrive through onKeyboardHeightChanged and onKeyboardHidden, and taps arrive through
 * onClick. Both paths share the flags emojiMode, keyboardPending and teacherSelected, which decide
 * which icon to draw and whether a keyboard close means the user left the editor. Switching to
 * emoticons closes the keyboard first, sets keyboardPending so the resulting hide event is
 * ignored, then opens the panel 200 ms later. Typed text leaves the view only through the
 * OnEditListener, and the teacher switch only through the ResultCallback.
 */
package com.telrobex.chat.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.model.ResultCallback;
import com.telrobex.library.LibraryResources;
import com.telrobex.library.emoticons.EmoticonBinder;
import com.telrobex.library.emoticons.EmoticonsLayout;
import com.telrobex.library.emoticons.OnBackListener;
import com.telrobex.library.emoticons.OnEditListener;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.library.emoticons.widget.SoftKeyboardSizeWatchLayout;
import com.telrobex.platform.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.telrobex.library.emoticons.EmoticonListeners.OnEmoticonClickListener;

/**
 * 聊天室编辑器布局
 */
@NBSInstrumented
public class ChatRoomEditorLayout extends SoftKeyboardSizeWatchLayout implements View.OnClickListener, SoftKeyboardSizeWatchLayout.KeyboardStateListener {
    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;
    public final static int MODE_THREE = 3;

    private Context context;
    //表情布局的高度
    protected int emoticonsHeight;
    //输入框
    protected EditText editText;
    //表情按钮
    protected ImageView emojiButton;
    //表情/编辑切换按钮布局
    private LinearLayout toggleLayout;
    //表情面板
    protected EmoticonsLayout emoticonsLayout;
    private LinearLayout commentLayout;
    private View rootView;
    private ImageView selectImage;
    private ImageView unselectImage;
    //正在收起键盘以展开表情面板
    private boolean keyboardPending;
    //当前是否是老师发言状态
    private boolean teacherSelected;
    private final int unsetValue = -1;
    /**
     * Height this view forces on itself in onMeasure. A value of 0 means measure with the parent's
     * spec, and while it is 0 onSizeChanged fills it from the next size seen.
     */
    protected int keyboardHeight;
    /**
     * Set by onConfigurationChanged so the next onMeasure recomputes keyboardHeight from the
     * window's visible frame.
     */
    protected boolean configChanged = false;
    /**
     * True while the button shows the emoji icon, so the next toggle opens the panel; false while
     * it shows the keyboard icon.
     */
    protected boolean emojiMode = true;
    private OnEditListener editListener;
    private OnBackListener backListener;
    private ResultCallback switchCheckListener;
    //根布局是否是viewGroup
    private boolean isRootViewGroup = false;

    public ChatRoomEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void logEditor(String message) {
        LogUtils.logDefault("Robin", "Editor:" + message);
    }

    /**
     * Returns the bar to its idle look: panel hidden, the teacher image matching teacherSelected
     * shown again, and the emoji icon drawn. Unlike hideAll, it leaves the soft keyboard alone.
     */
    private void resetEditor() {
        emoticonsLayout.hideAllViews();
        updateTeacherIcons();
        emojiMode = true;
        updateEmojiIcon();
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, AppResources.ChatLayouts.layout_chat_room_editor, this);

        commentLayout = (LinearLayout) findViewById(AppResources.ChatViewIds.ll_chat_room_comment);

        rootView = findViewById(AppResources.ChatViewIds.layout_root);
        editText = (EditText) findViewById(AppResources.ChatViewIds.edit_emoticons);
        emojiButton = (ImageView) findViewById(AppResources.ChatViewIds.iv_emjio);
        selectImage = (ImageView) findViewById(AppResources.ChatViewIds.tv_chat_teacher_select);
        unselectImage = (ImageView) findViewById(AppResources.ChatViewIds.tv_chat_teacher_unselect);
        emoticonsLayout = (EmoticonsLayout) findViewById(AppResources.ChatViewIds.layout_emoticons);
        toggleLayout = (LinearLayout) findViewById(AppResources.ChatViewIds.ll_chat_room_toggle);

        toggleLayout.setOnClickListener(this);
        unselectImage.setOnClickListener(this);
        selectImage.setOnClickListener(this);
        // Registers for the base layout's keyboard callbacks, which drive onKeyboardHeightChanged
        // and onKeyboardHidden.
        addKeyboardStateListener(this);

        // Starts from the keyboard height saved by an earlier onKeyboardHeightChanged, so the
        // panel matches the last known keyboard size.
        emoticonsHeight = EmoticonUtils.getKeyboardHeight(context);
        updateTeacherIcons();
        updateEmojiIcon();

        // Every emoticon tap goes to emoticonClickListener, which inserts or deletes text in
        // editText.
        EmoticonBinder.bindEmoticons(emoticonsLayout, emoticonClickListener);
        editText.setHorizontallyScrolling(false);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // The IME send action reports the text with code 0. Empty text is not reported,
                // but the action still returns true so it counts as handled, and the field is not
                // cleared here.
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    final String chat = editText.getText().toString();

                    if (!TextUtils.isEmpty(chat)) {
                        editListener.onEdit(chat, 0);
                    }

                    return true;
                }

                return false;
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus coming back to the field means the user is typing again. The pending
                // switch to the panel is dropped, so the next hide event counts as a real close.
                if (hasFocus) {
                    keyboardPending = false;
                }
            }
        });
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    private void updateEmojiIcon() {
        // The button shows the mode a tap will switch to: emoji while typing, keyboard while the
        // panel is open.
        emojiButton.setImageResource(emojiMode ? AppResources.ChatFunctionIds.ic_chat_room_emoji : LibraryResources.Images.ic_keyboard);
    }

    private void updateTeacherIcons() {
        // The teacher images are hidden whenever the keyboard or the panel opens. This call brings
        // back the one that matches teacherSelected.
        if (teacherSelected) {
            selectImage.setVisibility(VISIBLE);
            unselectImage.setVisibility(GONE);
        } else {
            unselectImage.setVisibility(VISIBLE);
            selectImage.setVisibility(GONE);
        }
    }

    /**
     * Runs when the keyboard appears or changes size. A new height is saved through EmoticonUtils,
     * so later getKeyboardHeight calls in init, showKeyboard and showEmoticonsDelayed return it,
     * and the panel is resized. For example, a stored 600 and a reported 720 update both to 720,
     * while an equal height skips the save.
     */
    @Override
    public void onKeyboardHeightChanged(final int height) {

        selectImage.setVisibility(GONE);
        unselectImage.setVisibility(GONE);

        emojiMode = true;
        emojiButton.setImageResource(AppResources.ChatFunctionIds.ic_chat_room_emoji);

        if (emoticonsHeight != height) {
            emoticonsHeight = height;

            EmoticonUtils.setKeyboardHeight(context, emoticonsHeight);
            setEmoticonsHeight(emoticonsHeight);
        }

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //根布局是viewGroup时收起表情面板，否则展开
        if (isRootViewGroup) {
            emoticonsLayout.hideAllViews();
        } else {
            emoticonsLayout.showView(-1);
        }
    }

    @Override
    public void onKeyboardHidden() {

        // A hide caused by showEmoticonsDelayed only clears the flag. Any other hide means the
        // user left the editor, so the current text is reported with code 2 and the bar is reset.
        if (keyboardPending) {

            selectImage.setVisibility(GONE);
            unselectImage.setVisibility(GONE);

            keyboardPending = false;
        } else {
            if (editListener != null) {
                editListener.onEdit(editText
                        .getText()
                        .toString(), 2);
            }
            resetEditor();
        }

        logEditor("Close ");
    }

    /**
     * 处理返回键
     *
     * @return 收起了表情面板时返回 false，否则返回 true
     */
    public boolean handleBackPressed() {
        // While the keyboard is up, the back press is left to the caller even if the panel is also
        // visible.
        if (!isKeyboardShown()) {
            if (emoticonsLayout.getVisibility() == VISIBLE) {
                resetEditor();
                return false;
            }
        }

        return true;
    }

    @SuppressLint("NewApi")
    public void sendDelete(final EditText text) {
        // A synthetic DEL key-down is fed to the field, so deletion follows its normal backspace
        // handling instead of editing the Editable directly.
        final KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        text.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    public void setEmoticonsHeight(final int height) {
        emoticonsLayout.updateHeight(height);
    }

    /**
     * Full close: unlike resetEditor, it also dismisses the soft keyboard. The icon set here is
     * the same one updateEmojiIcon draws once emojiMode is true.
     */
    public void hideAll() {

        EmoticonUtils.closeSoftKeyboard(this);

        emoticonsLayout.hideAllViews();
        updateTeacherIcons();
        emojiMode = true;

        emojiButton.setImageResource(AppResources.ChatFunctionIds.ic_chat_room_emoji);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        final int viewId = v.getId();
        // The stored views are matched by identity. Any other view using this listener closes the
        // editor through hideAll.
        if (v == toggleLayout) {
            toggleEmoticons();
        } else if (v == selectImage) {
            selectImage.setVisibility(GONE);
            unselectImage.setVisibility(VISIBLE);
            teacherSelected = false;
            if (switchCheckListener != null) {
                switchCheckListener.onResult(false);
            }
        } else if (v == unselectImage) {
            selectImage.setVisibility(VISIBLE);
            unselectImage.setVisibility(GONE);
            teacherSelected = true;
            if (switchCheckListener != null) {
                switchCheckListener.onResult(true);
            }
        } else {
            hideAll();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * With emojiMode true, the keyboard is swapped for the panel through showEmoticonsDelayed.
     * Otherwise the flag flips back and the switch is handed to the panel's toggleView, with the
     * current keyboard state and editText.
     */
    public void toggleEmoticons() {

        if (emojiMode) {
            showEmoticonsDelayed();
            emojiMode = !emojiMode;
        } else {

            keyboardPending = false;
            emojiMode = !emojiMode;

            emoticonsLayout.toggleView(-1, isKeyboardShown(), editText);
        }
    }

    /**
     * Handles taps from the emoticon panel: delete taps send a backspace, and other taps insert
     * the item's text. Items must be EmojiItem or the cast fails; null items and empty texts are
     * ignored.
     */
    private OnEmoticonClickListener emoticonClickListener = new OnEmoticonClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onEmoticonClick(Object emoticon, int position, boolean delete) {

            if (delete) {
                sendDelete(editText);
            } else {
                if (emoticon == null) {
                    return;
                }

                final String content = ((EmojiItem) emoticon).text;

                if (TextUtils.isEmpty(content)) {
                    return;
                }

                // Text is inserted at the selection start and a selected range is not replaced.
                // For example, with "hi" and the cursor at 1, an item with text ":)" gives "h:)i".
                final int index = editText.getSelectionStart();
                final Editable editable = editText.getText();
                editable.insert(index, content);
            }
        }
    };

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Zeroing the inherited screenBottom makes the next onMeasure take the current visible
        // bottom as the new baseline.
        configChanged = true;
        screenBottom = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        // Applies the height read in init once this view's inflation finishes.
        super.onFinishInflate();

        setEmoticonsHeight(emoticonsHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // After a configuration change, keyboardHeight is the gap between the remembered screen
        // bottom and the visible frame's bottom. Because the baseline was just reset, that gap
        // comes out as 0, so the view measures normally and onSizeChanged then records its new
        // height. The context must be an Activity for this cast.
        if (configChanged) {
            configChanged = false;

            Rect rect = new Rect();
            ((Activity) context).getWindow()
                    .getDecorView()
                    .getWindowVisibleDisplayFrame(rect);
            if (screenBottom == 0) {
                screenBottom = rect.bottom;
            }

            keyboardHeight = screenBottom - rect.bottom;// 获得键盘高度
        }

        // A nonzero keyboardHeight replaces the parent's height size but keeps its mode. For
        // example, 720 turns any height spec into one of size 720.
        if (keyboardHeight != 0) {

            final int mode = MeasureSpec.getMode(heightMeasureSpec);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(keyboardHeight, mode));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Only the first size seen while keyboardHeight is 0 is kept, so later resizes leave the
        // height pinned in onMeasure unchanged.
        if (keyboardHeight == 0) {
            keyboardHeight = h;
        }
    }

    public void setOnEditListener(OnEditListener editListener) {
        this.editListener = editListener;
    }

    public void showKeyboard() {

        //显示键盘时取消等待键盘布局
        keyboardPending = false;

        selectImage.setVisibility(GONE);
        unselectImage.setVisibility(GONE);

        EmoticonUtils.openSoftKeyboard(editText);

        final int heightp = EmoticonUtils.getKeyboardHeight(context);
        // A stored height of 0 or less means none was recorded yet, so the library's default emoji
        // keyboard dimension is used.
        emoticonsHeight = (heightp <= 0) ? getResources().getDimensionPixelOffset(LibraryResources.Dimens.emoji_keyboard_height) : heightp;

        setEmoticonsHeight(emoticonsHeight);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        emoticonsLayout.showView(-1);

        emojiButton.setImageResource(AppResources.ChatFunctionIds.ic_chat_room_emoji);
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(CharSequence hinit) {
        editText.setHint(hinit);
    }

    public void showEmoticonsDelayed() {
        // Set before closing the keyboard so the hide event this triggers is ignored by
        // onKeyboardHidden instead of resetting the editor.
        keyboardPending = true;

        selectImage.setVisibility(GONE);
        unselectImage.setVisibility(GONE);

        EmoticonUtils.closeSoftKeyboard(this);

        // The panel opens 200 ms after the close request, at the stored keyboard height or the
        // default dimension when none is stored.
        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                final int heightp = EmoticonUtils.getKeyboardHeight(context);
                emoticonsHeight = (heightp <= 0) ? getResources().getDimensionPixelOffset(LibraryResources.Dimens.emoji_keyboard_height) : heightp;

                setEmoticonsHeight(emoticonsHeight);

                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();

                emoticonsLayout.showView(-1);

                //显示表情键盘时需要替换表情按钮的背景
                emojiButton.setImageResource(LibraryResources.Images.ic_keyboard);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 200);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setOnBackListener(OnBackListener backListener) {
        this.backListener = backListener;
    }

    public void setSwitchResource(@DrawableRes int unselectRes, @DrawableRes int selectRes) {
        unselectImage.setImageResource(unselectRes);
        selectImage.setImageResource(selectRes);
    }

    public void setSwitchCheckListener(ResultCallback switchCheckListener) {
        this.switchCheckListener = switchCheckListener;
    }

    public void setIsRootViewGroup(boolean rootViewGroup) {
        isRootViewGroup = rootViewGroup;
    }

}
