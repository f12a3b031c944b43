/*
 * A chat input bar that switches between typing with the soft keyboard and a four-column grid of
 * function buttons sized to the keyboard's height, with a row of quick actions and a filter picker
 * beside the text field. Keyboard events from the parent layout arrive in onSoftPop and
 * onSoftClose, which drive the shared editStateListener: open stretches the space view over the
 * screen, and close collapses it, hides the grid, restores the action row and hides the keyboard.
 * The toggle button alternates between showEdit and showFunctions using editMode, and
 * skipNextClose stops the keyboard closing for the grid from closing the whole editor. Sends,
 * clicks, height changes and filter choices go to the OperateListener. FilterController keeps the
 * selected filter index, and any index other than STATE_NONE disables the input through
 * setEditable, which also refilters the function items.
 */
package com.telrobex.chat.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.common.utils.DeviceUtils;
import com.telrobex.chat.solve.model.RoomInfo;
import com.telrobex.library.R;
import com.telrobex.library.emoticons.EmoticonListeners.OnEmoticonClickListener;
import com.telrobex.library.emoticons.emoji.EmojiItem;
import com.telrobex.library.emoticons.utils.EmoticonUtils;
import com.telrobex.library.emoticons.widget.SoftKeyboardSizeWatchLayout;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * init registers this instance as its own SoftKeyboardListener, so the parent class's keyboard
 * callbacks arrive in onSoftPop and onSoftClose below.
 */
@NBSInstrumented
public class ChatEditLayout extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.SoftKeyboardListener {
    /**
     * Filter index that means no filter; updateFilterText enables the input only when the selected
     * index equals this value.
     */
    public static final int STATE_NONE = 0;

    /**
     * Holds only the filtered result of getUsingFunctionItems, not functionItems itself, so every
     * change to the list or to the enabled state must call setItems again.
     */
    protected final RecyclerAdapter functionAdapter = new RecyclerAdapter();
    protected EditText inputEdit;
    protected ImageButton toggleButton;
    protected HorizontalScrollView actionScroll;
    protected TextView recommendText;
    protected TextView noticeText;
    protected TextView videoLiveText;
    protected View livingStatusView;
    protected TextView filterText;


    protected LinearLayout editLayout;
    protected RecyclerView functionList;
    /**
     * When nonzero, onMeasure uses this as the height; onSizeChanged fills it from the first
     * nonzero size, and a configuration change measures it again.
     */
    protected int keyboardOffset;
    /**
     * Set in onConfigurationChanged and cleared by the next onMeasure, so the offset is measured
     * again exactly once per change.
     */
    protected boolean configChanged = false;
    /**
     * Pixel height given to the function grid: loaded from the saved value in init, replaced and
     * saved by onSoftPop when the keyboard reports another height, and read again by showEdit and
     * showFunctions, which fall back to the emoji_keyboard_height dimension when the saved value
     * is zero or less.
     */
    protected int keyboardHeight;
    private Context context;
    private OperateListener operateListener;
    private View spaceView;
    private int roomStatus;

    /**
     * True from onSoftPop until onSoftClose; showFunctions copies it into skipNextClose.
     */
    private boolean keyboardShown;
    /**
     * When true, the next onSoftClose clears it and returns without closing the editor, so hiding
     * the keyboard to show the grid keeps the editor open; onEditClose also clears it.
     */
    private boolean skipNextClose;
    /**
     * True means the toggle button switches to the function grid, false means it brings the
     * keyboard back; only showFunctions sets it to false.
     */
    private boolean editMode = true;
    private final FilterController filterHelper = new FilterController();

    /**
     * Every registered item in insertion order, including those that require an enabled input; the
     * adapter sees a filtered copy.
     */
    private final List<FunctionItem> functionItems = new ArrayList<>();
    /**
     * Delete presses send a delete key to the input; other presses insert the emoji's text at the
     * selection start, and null data or empty text are ignored. With "abc" and the cursor at 2, an
     * emoji text "x" gives "abxc".
     */
    private OnEmoticonClickListener emojiClickListener = new OnEmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object data, int pos, boolean isDelete) {
            if (isDelete) {
                ChatEditLayout.this.deleteChar(ChatEditLayout.this.inputEdit);
            } else {
                if (data == null) {
                    return;
                }
                EmojiItem emoji = (EmojiItem) data;
                String text = emoji.text;
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                int index = ChatEditLayout.this.inputEdit.getSelectionStart();
                Editable editable = ChatEditLayout.this.inputEdit.getText();
                editable.insert(index, text);
            }
        }
    };

    /**
     * The one place where the editor opens and closes: onSoftPop and showFunctions call
     * onEditOpen, while onSoftClose, the space view, Back, onBackPressed and closeEditor call
     * onEditClose.
     */
    EditStateListener editStateListener = new EditStateListener() {
        @Override
        public void onEditOpen() {
            logEvent("editOpen");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spaceView.getLayoutParams();
            // The space view covers the area and a tap on it closes the
            // editor; 0 hides it again.
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            spaceView.setLayoutParams(layoutParams);
        }

        @Override
        public void onEditClose() {
            logEvent("editClose");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spaceView.getLayoutParams();
            layoutParams.height = 0;
            spaceView.setLayoutParams(layoutParams);
            // Clears both flags so the next session starts in keyboard mode and a stale skip
            // cannot swallow a later close.
            skipNextClose = false;
            editMode = true;
            functionList.setVisibility(GONE);
            actionScroll.setVisibility(VISIBLE);
            // onSoftClose may call onEditClose again if hiding the keyboard reports a close;
            // skipNextClose is already false by then, and every step here sets a fixed value, so
            // running it twice leaves the same state.
            EmoticonUtils.hideKeyboard(inputEdit);
        }
    };

    /**
     * init runs here, before onFinishInflate, so keyboardHeight is already loaded when
     * onFinishInflate sizes the grid.
     */
    public ChatEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * 获取有效的function item(排除入口被禁用的)
     */
    private List<FunctionItem> getUsingFunctionItems() {
        // Builds a new list on each call in registration order. When the input is enabled every
        // item passes; when it is disabled, items with requiresEnabled are left out. For example,
        // A (false) and B (true) with the input disabled give [A].
        List<FunctionItem> functionItems = new ArrayList<>();
        for (FunctionItem item : this.functionItems) {
            // 当功能requiresEnabled为true时，如果入口已经禁用则不添加
            if (item.requiresEnabled && !inputEdit.isEnabled()) {
                continue;
            }
            functionItems.add(item);
        }
        return functionItems;
    }

    private void logEvent(String message, Object... args) {
    }

    /**
     * The order matters: the layout is inflated before any lookup, and bindFilterView runs after
     * inputEdit and toggleButton are found, because it calls updateFilterText, then setEditable,
     * which uses both.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, AppResources.ChatLayouts.layout_chat_editor, this);
        // Read before onFinishInflate applies it to the grid.
        keyboardHeight = EmoticonUtils.getKeyboardHeight(context);
        editLayout = findViewById(AppResources.ChatViewIds.editLayout);
        // Reports the edit layout's height on each layout pass; for example, top 10 and bottom 130
        // report 120.
        editLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (operateListener != null) {
                    operateListener.onHeightChanged(bottom - top);
                }
            }
        });
        inputEdit = (EditText) this.findViewById(AppResources.ChatViewIds.editInput);
        // Turns off sideways scrolling so long text wraps onto new lines.
        inputEdit.setHorizontallyScrolling(false);
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the send action is handled: non-empty text goes out with filter mode 0, and
                // the text is left in the field. The action counts as handled even when the text
                // is empty, so the keyboard does not run its default action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = ChatEditLayout.this.inputEdit.getText().toString();
                    if (!TextUtils.isEmpty(content) && ChatEditLayout.this.operateListener != null) {
                        ChatEditLayout.this.operateListener.onSend(content, 0);
                    }
                    handled = true;
                }
                return handled;
            }
        });
        // Sets the input class without changing the transformation method, which setInputType
        // would also change.
        inputEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        toggleButton = findViewById(AppResources.ChatViewIds.btnToggle);
        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Each instrumented click runs the handler between an enter and exit call, with
                // the click tracking call after the handler.
                NBSActionInstrumentation.onClickEventEnter(v);
                ChatEditLayout.this.toggleEditor();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        actionScroll = findViewById(AppResources.ChatViewIds.actionLayout);
        recommendText = findViewById(AppResources.ChatViewIds.textRecommend);
        noticeText = findViewById(AppResources.ChatViewIds.textNotice);
        videoLiveText = findViewById(AppResources.ChatViewIds.textVideoLive);
        livingStatusView = findViewById(AppResources.ChatViewIds.llLivingStatus);
        recommendText.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (operateListener != null) {
                    operateListener.onRecommendClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The video text and the living-status view both report onVideoClick; setLivingStatusView
        // decides which of the two is visible.
        videoLiveText.setOnClickListener(this::onVideoLiveClick);
        livingStatusView.setOnClickListener(this::onLivingStatusClick);

        noticeText.setOnClickListener(this::onNoticeClick);

        filterText = findViewById(AppResources.ChatViewIds.textFilter);
        // Sets the first filter label and the matching editable state for index 0.
        filterHelper.bindFilterView(filterText);

        functionList = findViewById(AppResources.ChatViewIds.functionLayout);
        // Function buttons are laid out in a grid four columns wide.
        functionList.setLayoutManager(new GridLayoutManager(context, 4));
        functionList.setAdapter(functionAdapter);
        spaceView = findViewById(AppResources.ChatViewIds.spaceView);
        spaceView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                ChatEditLayout.this.editStateListener.onEditClose();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Done last, so keyboard callbacks only arrive once all views are found.
        this.setSoftKeyboardListener(this);
    }

    @Override
    public void onSoftPop(int height) {
        keyboardShown = true;
        logEvent("OnSoftPop");
        editStateListener.onEditOpen();
        editMode = true;
        if (keyboardHeight != height) {
            keyboardHeight = height;
            EmoticonUtils.saveKeyboardHeight(context, keyboardHeight);
            setFunctionHeight(keyboardHeight);
        }
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        // The grid is shown under the keyboard at the keyboard's height, and the action row is
        // hidden.
        functionList.setVisibility(View.VISIBLE);
        actionScroll.setVisibility(GONE);
    }

    @Override
    public void onSoftClose() {
        // Cleared before the skip check, so even a swallowed close records that the keyboard is
        // down.
        keyboardShown = false;
        logEvent("OnSoftClose %s", skipNextClose);
        if (skipNextClose) {
            skipNextClose = false;
            return;
        }
        editStateListener.onEditClose();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Resetting screenBottom to 0 lets the next onMeasure take the current visible bottom as
        // the new reference.
        super.onConfigurationChanged(newConfig);
        configChanged = true;
        screenBottom = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setFunctionHeight(keyboardHeight);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        // Back always closes the editor and uses up the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            editStateListener.onEditClose();
            return true;
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After a configuration change the offset is measured again once: screenBottom is reset to
        // 0 there, so the first frame seen here becomes the new bottom, and the offset is the gap
        // between that bottom and the current visible frame.
        if (ChatEditLayout.this.configChanged) {
            ChatEditLayout.this.configChanged = false;
            Rect r = new Rect();
            // Reading the visible frame needs the view's context to be an Activity; any other
            // context makes this cast throw.
            Activity activity = (Activity) ChatEditLayout.this.context;
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            if (screenBottom == 0) {
                screenBottom = r.bottom;
            }
            // Because screenBottom was just reset to 0 and then set to r.bottom, this gives 0
            // here; measuring then uses the requested spec, and the next onSizeChanged stores the
            // new height as the offset.
            this.keyboardOffset = screenBottom - r.bottom;
        }

        // A nonzero offset replaces the requested height but keeps its mode; for example, an
        // offset of 900 with an AT_MOST spec measures against AT_MOST 900.
        if (this.keyboardOffset != 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int modeHeight = MeasureSpec.makeMeasureSpec(this.keyboardOffset, mode);
            super.onMeasure(widthMeasureSpec, modeHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Only a zero offset is replaced, so the first size seen is kept until a configuration
        // change zeroes the offset again.
        if (this.keyboardOffset == 0) {
            this.keyboardOffset = height;
        }
    }

    /**
     * Appends even if the item is already present, then refilters so the adapter matches the new
     * list and the current enabled state.
     */
    public void addFunction(FunctionItem item) {
        this.functionItems.add(item);
        functionAdapter.setItems(getUsingFunctionItems());
    }

    /**
     * When the grid shows without the keyboard, this closes the editor and returns false; in every
     * other case it changes nothing and returns true.
     */
    public boolean onBackPressed() {
        if (!isKeyboardShown() && functionList.getVisibility() == VISIBLE) {
            editStateListener.onEditClose();
            return false;
        }
        return true;
    }

    public void closeEditor() {
        editStateListener.onEditClose();
    }

    /**
     * Sends a key-down (action 0) delete to the field, so the text field's own handling removes
     * the character before the cursor or the current selection.
     */
    public void deleteChar(EditText editText) {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(0, KeyEvent.KEYCODE_DEL));
    }

    @SensorsDataInstrumented
    private void onVideoLiveClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (operateListener != null) {
            operateListener.onVideoClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
    @SensorsDataInstrumented
    private void onLivingStatusClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (operateListener != null) {
            operateListener.onVideoClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
    @SensorsDataInstrumented
    private void onNoticeClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (operateListener != null) {
            operateListener.onNoticeClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Does nothing until init has found the toggle button. Otherwise it clears the text on every
     * call, whether enabling or disabling, shows the disabled hint only when disabling, and
     * refilters the function items for the new state.
     */
    public void setEditable(boolean is) {
        if (toggleButton == null) {
            return;
        }
        inputEdit.setEnabled(is);
        inputEdit.setText(null);
        if (!is) {
            inputEdit.setHint(getResources().getString(AppResources.ChatStrings.chatroom_editor_disable));
        } else {
            inputEdit.setHint(null);
        }
        functionAdapter.setItems(getUsingFunctionItems());
    }

    /**
     * Changes nothing when the index is already selected; unlike picking from the popup, it does
     * not call onFilterChanged.
     */
    public void setFilterMode(int filterMode) {
        filterHelper.setFilterMode(filterMode);
    }

    public void setHint(CharSequence hint) {
        inputEdit.setHint(hint);
    }

    /**
     * Replaces all items; a null or empty list leaves the grid empty.
     */
    public void setList(List<FunctionItem> list) {
        functionItems.clear();
        if (list != null && !list.isEmpty()) {
            functionItems.addAll(list);
        }
        functionAdapter.setItems(getUsingFunctionItems());
    }

    /**
     * Returns without changes on an empty id or list. Otherwise it copies the status of the first
     * room whose roomId matches; with no match, roomStatus keeps its previous value. Status 1
     * shows the living view and hides the video text, and any other status does the reverse.
     */
    public void setLivingStatusView(List<RoomInfo> channelIds, String channelId) {
        if (TextUtils.isEmpty(channelId) || channelIds == null || channelIds.isEmpty()) {
            return;
        }
        int i = 0;
        for (; i < channelIds.size(); i++) {
            RoomInfo c = channelIds.get(i);
            if (channelId.equals(c.roomId)) {
                roomStatus = c.roomStatus;
                break;
            }
        }
        if (roomStatus == 1) {
            videoLiveText.setVisibility(GONE);
            livingStatusView.setVisibility(VISIBLE);
        } else {
            videoLiveText.setVisibility(VISIBLE);
            livingStatusView.setVisibility(GONE);
        }
    }

    public void setOperateFunction(OperateListener listener) {
        operateListener = listener;
    }

    /**
     * Empty content is ignored, so the previous label stays.
     */
    public void setRecommendName(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        recommendText.setText(content);
    }

    public void setText(String chars) {
        inputEdit.setText(chars);
    }

    /**
     * The grid's parent must give it LinearLayout.LayoutParams, or this cast throws.
     */
    public void setFunctionHeight(int height) {
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) functionList.getLayoutParams();
        mParams.height = height;
        functionList.setLayoutParams(mParams);
    }

    /**
     * Removes only the first equal item, then refilters.
     */
    public void removeFunction(FunctionItem item) {
        this.functionItems.remove(item);
        functionAdapter.setItems(getUsingFunctionItems());
    }

    /**
     * Switches to keyboard mode. The editor itself opens when onSoftPop reports the keyboard. The
     * grid takes the saved keyboard height or, when that is zero or less, the
     * emoji_keyboard_height dimension, so its size matches the keyboard that is about to appear.
     */
    public void showEdit() {
        logEvent("showEdit");
        editMode = true;
        EmoticonUtils.showKeyboard(inputEdit);

        int h = EmoticonUtils.getKeyboardHeight(this.context);
        if (h <= 0) {
            h = this.getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
        }
        keyboardHeight = h;
        setFunctionHeight(keyboardHeight);
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();
        functionList.setVisibility(View.VISIBLE);
        actionScroll.setVisibility(GONE);
    }

    /**
     * skipNextClose is set only if the keyboard is currently shown, since only then will hiding it
     * report a close to swallow. After 200 ms the grid gets the saved or default height and is
     * shown, and onEditOpen keeps the space view expanded.
     */
    public void showFunctions() {
        logEvent("showFunctions");
        editMode = false;
        skipNextClose = keyboardShown;
        EmoticonUtils.hideKeyboard(this);
        postDelayed(new Runnable() {
            // Instrumentation field used by the pre- and post-run calls in run.
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                int h = EmoticonUtils.getKeyboardHeight(ChatEditLayout.this.context);
                if (h <= 0) {
                    h = getResources().getDimensionPixelOffset(R.dimen.emoji_keyboard_height);
                }
                keyboardHeight = h;
                setFunctionHeight(keyboardHeight);
                inputEdit.setFocusable(true);
                inputEdit.setFocusableInTouchMode(true);
                inputEdit.requestFocus();
                functionList.setVisibility(View.VISIBLE);
                actionScroll.setVisibility(GONE);
                editStateListener.onEditOpen();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 200);
    }

    /**
     * editMode picks the opposite mode: true moves to the grid, false back to the keyboard.
     */
    public void toggleEditor() {
        if (editMode) {
            showFunctions();
        } else {
            showEdit();
        }
    }

    /**
     * Open and close steps for the editor, held in the editStateListener field so every path uses
     * the same implementation.
     */
    public interface EditStateListener {
        void onEditOpen();
        void onEditClose();
    }

    /**
     * Callbacks to the host; this class calls onSend with filter mode 0, and onHeightChanged with
     * the edit layout's height on each layout pass.
     */
    public interface OperateListener {
        void onStateReset();

        void onSend(String content, int filterMode);

        void onRecommendClick();
        void onNoticeClick();
        void onVideoClick();

        void onHeightChanged(int height);

        void onFilterChanged(int filterIndex, String name);
    }

    /**
     * Keeps the selected index into filters and shows the label on the filter view. A click on
     * that view opens a popup list above it, with a dimming overlay added to the window's root
     * view, and picking a row updates the label, the editable state and the host.
     */
    @NBSInstrumented
    protected class FilterController {
        /**
         * Starts at 0, which is STATE_NONE, so the first label is filters[0] and the input starts
         * enabled; it must stay within the filters array.
         */
        int selectedIndex;
        String[] filters;
        TextView filterTextView;
        private View overlayView;
        private PopupWindow filterPopup;

        @SensorsDataInstrumented
        private void onFilterClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                showFilterPopup(v, filters);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        }

        // 显示遮罩层
        private void showOverlay(View popup) {
            overlayView.setVisibility(View.VISIBLE);
            overlayView.bringToFront();
            popup.bringToFront(); // 保持弹窗在遮罩之上
        }

        // 隐藏遮罩层
        private void hideOverlay(View filterText) {
            // Clearing the selected state lets the next click on the filter view open the popup
            // again.
            filterText.setSelected(false);
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
            }
        }

        public void bindFilterView(TextView filterText) {
            // Loaded once at bind time; updateFilterText indexes this array with selectedIndex.
            this.filters = getResources().getStringArray(AppResources.ChatArrays.chatroom_editor_filters);
            this.filterTextView = filterText;
            this.filterTextView.setOnClickListener(this::onFilterClick);
            this.updateFilterText();
        }

        protected void showFilterPopup(View anchor, String[] data) {
            // 初始化遮罩层
            if (overlayView == null) {
                overlayView = new View(getContext());
                overlayView.setBackgroundColor(Color.parseColor("#80000000")); // 50%透明黑色
                overlayView.setVisibility(View.GONE);

                // 添加到Activity的根视图
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView())
                        .addView(overlayView, params);
            }
            // Inflated again on every show, with 16 dp added to the left and right padding.
            View contentView = LayoutInflater.from(getContext())
                    .inflate(AppResources.ChatLayouts.chatroom_editor_filter, null);
            final int contentPadding = DeviceUtils.dpToPx(getContext(), 16.0F);
            contentView.setPadding(contentPadding, contentView.getPaddingTop(), contentPadding, contentView.getPaddingBottom());

            RecyclerView listView = contentView.findViewById(AppResources.ChatViewIds.listView);
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

                // Marks the row at selectedIndex as selected and gives each row a click handler
                // that captures its position, the data and the anchor.
                public void bindItem(@NonNull FilterViewHolder holder, int position) {
                    holder.titleText.setText(data[position]);
                    holder.titleText.setSelected(selectedIndex == position);
                    holder.itemView.setOnClickListener(view -> this.onItemClick(position, data, anchor, view));
                }

                @SensorsDataInstrumented
                private void onItemClick(int position, String[] data, View anchor, View view) {
                    NBSActionInstrumentation.onClickEventEnter(anchor);
                    // Tapping the row that is already selected does nothing, and the popup stays
                    // open.
                    if (selectedIndex != position) {
                        selectedIndex = position;
                        updateFilterText();
                        if (operateListener != null) {
                            operateListener.onFilterChanged(selectedIndex, data[selectedIndex]);
                        }
                        // Dismissing fires the dismiss listener, which hides the overlay.
                        if (filterPopup != null && filterPopup.isShowing()) {
                            filterPopup.dismiss();
                            anchor.setSelected(false);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @NonNull
                @Override
                public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new FilterViewHolder(
                            LayoutInflater.from(getContext())
                                    .inflate(AppResources.ChatLayouts.chatroom_editor_filter_item, parent, false)
                    );
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    NBSActionInstrumentation.setRowTagForList(holder, position);
                    bindItem((FilterViewHolder) holder, position);
                }

                @Override
                public int getItemCount() {
                    return data.length;
                }
            };
            listView.setAdapter(adapter);
            // Focusable and outside-touchable, with a transparent background drawable set so
            // touches outside the popup dismiss it.
            filterPopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            filterPopup.setOutsideTouchable(true);
            filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 计算 PopupWindow 的位置
            int paddingEnd = DeviceUtils.dpToPx(getContext(), 20.0F);
            int popupX = paddingEnd;
            int popupY;

            int[] anchorLocation = new int[2];
            anchor.getLocationOnScreen(anchorLocation);

            // 计算 PopupWindow 的尺寸
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupHeight = contentView.getMeasuredHeight();

            // 设置 PopupWindow 的位置
            popupX = -popupX; // 向左偏移 paddingEnd

            {
                // showAsDropDown places the popup under the anchor's bottom-left corner; moving it
                // up by both heights puts its bottom at the anchor's top. With a popup 300 px tall
                // and an anchor 40 px tall, y is -340, and x is -20 dp to shift it left.
                popupY = -popupHeight - anchor.getHeight(); // 向上弹出
            }

            filterPopup.showAsDropDown(anchor, popupX, popupY);
            // Shows the overlay on a later pass of the overlay's message queue, once the popup has
            // been shown.
            overlayView.post(() -> showOverlay(contentView));
            filterPopup.setOnDismissListener(() -> hideOverlay(anchor));
        }

        public void setFilterMode(int index) {
            if (this.selectedIndex != index) {
                this.selectedIndex = index;
                updateFilterText();
            }
        }

        /**
         * The index must lie within filters. A nonzero index disables and clears the input, and 0
         * enables it again; for example, index 2 shows filters[2] and calls setEditable(false).
         */
        protected void updateFilterText() {
            this.filterTextView.setText(this.filters[this.selectedIndex]);
            setEditable(this.selectedIndex == STATE_NONE);
        }
    }

    /**
     * A grid entry whose requiresEnabled flag hides it while the input is disabled.
     */
    public static class FunctionItem extends RecyclerItem<FunctionData> {
        private boolean requiresEnabled = false;

        /**
         * Creates an item that stays visible whether or not the input is enabled.
         */
        public static FunctionItem create(int iconRes, int nameRes, OnClickListener listener) {
            return createWithOptions(iconRes, nameRes, false, listener);
        }

        public static FunctionItem createWithOptions(int iconRes, int nameRes, boolean requiresEnabled, OnClickListener listener) {
            final FunctionData data = new FunctionData();
            data.listener = listener;
            data.iconRes = iconRes;
            data.nameRes = nameRes;

            FunctionItem item = new FunctionItem();
            item.setData(data);
            item.setRequiresEnabled(requiresEnabled);
            return item;
        }
        @Override
        protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
            return new ChatEditLayout.FunctionViewHolder(itemView);
        }

        public void setRequiresEnabled(boolean requiresEnabled) {
            this.requiresEnabled = requiresEnabled;
        }

        @Override
        public int getLayout() {
            return AppResources.ChatLayouts.chatroom_item_function;
        }
    }

    public static class FunctionViewHolder extends RecyclerHolder<FunctionItem> {
        private ImageView iconView;
        private TextView nameView;

        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(AppResources.ChatViewIds.imageIcon);
            nameView = itemView.findViewById(AppResources.ChatViewIds.textName);
        }

        @Override
        public void bindData(int position, @NonNull FunctionItem item) {
            final FunctionData data = item.getData();
            if (data != null) {
                nameView.setText(data.nameRes);
                iconView.setImageResource(data.iconRes);
                itemView.setOnClickListener(new OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (data.listener != null) {
                            data.listener.onClick(v);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }

    /**
     * Resource ids for the icon and name, and the listener run when the grid cell is clicked.
     */
    public static class FunctionData {
        public int iconRes;
        public int nameRes;
        public OnClickListener listener;
    }

    /**
     * Row holder for the filter popup list; titleText shows the filter name and its selected
     * state.
     */
    protected static class FilterViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(AppResources.ChatViewIds.textFilter);
        }
    }

}
