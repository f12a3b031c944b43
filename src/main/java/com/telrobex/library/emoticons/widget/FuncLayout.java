/*
 * Keeps panel views keyed by int, with at most one of them visible, and sizes this layout to stand
 * in for the soft keyboard. addFuncView registers each view hidden. showView and hideAllViews
 * switch which view is visible and record it in currentKey; setPanelShown then sets the layout's
 * own height and visibility from the height last given to updateHeight. toggleView combines these
 * with the keyboard helpers, so that one button swaps between the keyboard and a panel. The
 * one-line methods at the end forward to these four.
 */
package com.telrobex.library.emoticons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telrobex.library.emoticons.utils.EmoticonUtils;

/**
 * The panel under an editor that takes the keyboard's place: it holds function views by key,
 * shows one of them at the keyboard's height, or none.
 */
public class FuncLayout extends LinearLayout {

    /**
     * currentKey holds this whenever no panel is shown, including before the first showView.
     */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    private final SparseArray<View> funcViews = new SparseArray<>();
    private int currentKey = DEF_KEY;
    private int panelHeight;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        // A second view under a key that is already used is ignored, and the first one stays.
        if (funcViews.get(key) != null) {
            return;
        }
        funcViews.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Views start hidden; only showView makes one visible.
        view.setVisibility(GONE);
    }

    public int getCurrentFuncKey() {
        return currentKey;
    }

    /**
     * The height the panel takes when it shows; a height of 0 or less keeps the last one.
     */
    public void updateHeight(int height) {
        if (height > 0) {
            panelHeight = height;
        }
        // A new height takes effect at once only while the panel is showing; otherwise it is
        // stored for the next showView.
        if (getVisibility() == VISIBLE) {
            setPanelShown(true);
        }
    }

    public void showView(int key) {
        // An unknown key changes nothing, neither visibility nor currentKey.
        if (funcViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentKey = key;
        setPanelShown(true);
    }

    public void hideAllViews() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentKey = DEF_KEY;
        setPanelShown(false);
    }

    /**
     * A tap on the panel's button: with this view showing, back to the keyboard; otherwise the
     * keyboard goes away and this view comes up in its place.
     */
    public void toggleView(int key, boolean keyboardShown, EditText editText) {
        // Only a second tap on the key already showing reaches the keyboard branch. A tap on a
        // different key while the panel shows simply switches panels.
        if (currentKey == key && getVisibility() == VISIBLE) {
            if (keyboardShown) {
                EmoticonUtils.closeSoftKeyboard(editText);
            } else {
                EmoticonUtils.openSoftKeyboard(editText);
            }
        } else {
            if (keyboardShown) {
                EmoticonUtils.closeSoftKeyboard(editText);
            }
            showView(key);
        }
    }

    private void setPanelShown(boolean shown) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // With no stored height (panelHeight 0), the panel wraps its content; hidden, its
            // height is 0 as well as GONE. The params change only once the view has them, that is
            // after it has been added to a parent, but visibility is always set.
            params.height = shown ? (panelHeight > 0 ? panelHeight : ViewGroup.LayoutParams.WRAP_CONTENT) : 0;
            setLayoutParams(params);
        }
        setVisibility(shown ? VISIBLE : GONE);
    }

    /*
     * The names the editors use for updateHeight, showView, hideAllViews and toggleView.
     */
    public void setPanelHeight(int height) {
        updateHeight(height);
    }

    public void updatePanelHeight(int height) {
        updateHeight(height);
    }

    public void showPanel(int key) {
        showView(key);
    }

    public void showKeyboardPanel(int key) {
        showView(key);
    }

    public void showEmoticons(int key) {
        showView(key);
    }

    public void hidePanels() {
        hideAllViews();
    }

    public void hide() {
        hideAllViews();
    }

    public void togglePanel(int key, boolean keyboardShown, EditText editText) {
        toggleView(key, keyboardShown, editText);
    }

    public void toggle(int key, boolean keyboardShown, EditText editText) {
        toggleView(key, keyboardShown, editText);
    }
}
