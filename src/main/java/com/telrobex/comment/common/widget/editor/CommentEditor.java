/*
 * Shows a full-screen popup that hosts a CommentEditorLayout for typing a comment. The static
 * show, showWithTimer and showEmoticons methods are the entry points. They share the static
 * showing flag, so a call made while an editor is open returns without effect. The constructor
 * picks keyboard or emoticon mode, and showWithText fills in any starting text and shows the popup
 * at the bottom of the anchor's window. The layout calls onBack when input ends. dismiss then
 * clears the flag, hides the keyboard and hides the emoticon panel.
 */
package com.telrobex.comment.common.widget.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telrobex.comment.R;
import com.telrobex.library.emoticons.BackListener;
import com.telrobex.library.emoticons.EditListener;
import com.telrobex.library.emoticons.utils.EmoticonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentEditor extends PopupWindow implements BackListener {

    /**
     * Set before an editor is built and cleared only in dismiss. Each shown editor must therefore
     * be dismissed before another can open.
     */
    private static boolean showing;

    private Context context;
    private View anchor;
    private EditListener editListener;
    public CommentEditorLayout layout;

    /**
     * The constructor is private, so editors are created only through the static show methods.
     */
    private CommentEditor(Context context, EditListener listener, View view, boolean useKeyboard) {
        super(context, null);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.layout_comment_editor_window, null);
        layout = contentView.findViewById(R.id.view_editor);
        layout.setOnBackListener(this);
        // The host's listener goes straight to the layout, which reports typed text to it. A copy
        // is kept here so that showWithText can call onShow.
        layout.setOnEditListener(listener);
        editListener = listener;
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // In keyboard mode the soft keyboard is forced visible and the window resizes above it.
        // Emoticon mode opens the emoji panel in its place.
        if (useKeyboard) {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            layout.showKeyboard();
        } else {
            layout.showEmoticons();
        }
        // Focusable is needed so the EditText inside the popup can take keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        setOutsideTouchable(false);
        update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        anchor = view;
    }

    /**
     * An event delivered by EventBus to a registered instance closes the editor on the main
     * thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissFromEvent() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static flag here is what allows the next show call to open an editor.
        showing = false;
        EmoticonUtils.hideKeyboard(context);
        layout.emoticonsLayout.hide();
    }

    public static void show(Context context, EditListener listener, View view, String text, CharSequence hint) {
        if (showing) {
            return;
        }
        showing = true;
        CommentEditor editor = new CommentEditor(context, listener, view, true);
        editor.layout.setHint(hint);
        editor.showWithText(text);
    }

    public static void showWithTimer(Context context, EditListener listener, View view, String text, CharSequence hint, int time) {
        if (showing) {
            return;
        }
        showing = true;
        final CommentEditor editor = new CommentEditor(context, listener, view, true);
        editor.layout.setHint(hint);
        // The send button's countdown starts before the popup appears. The dismiss listener stops
        // it so it does not keep running after the editor closes.
        editor.layout.startSendTimer(time);
        editor.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                editor.layout.stopSendTimer();
            }
        });
        editor.showWithText(text);
    }

    public static void showEmoticons(Context context, EditListener listener, View view, String text, CharSequence hint) {
        if (showing) {
            return;
        }
        showing = true;
        CommentEditor editor = new CommentEditor(context, listener, view, false);
        editor.layout.setHint(hint);
        editor.showWithText(text);
    }

    public void showWithText(String text) {
        // Null or empty text leaves the field as it is. Otherwise the cursor goes to the end, so
        // "hello" puts the selection at 5.
        if (!TextUtils.isEmpty(text)) {
            layout.setText(text);
            layout.setSelection(text.length());
        }
        // The popup fills the screen, and BOTTOM gravity with zero offsets pins its content to the
        // bottom of the anchor's window.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        if (editListener != null) {
            editListener.onShow();
        }
    }

    /**
     * The layout calls this after it has reported the text through onInput, so every exit path
     * closes the popup.
     */
    @Override
    public void onBack() {
        dismiss();
    }
}
