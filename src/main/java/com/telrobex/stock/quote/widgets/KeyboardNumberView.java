/*
 * Builds its keys as plain Buttons in code from a label table and routes every tap through onKey.
 * onKey turns control labels into listener calls and sends all other labels as typed text.
 */
package com.telrobex.stock.quote.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The stock-code keyboard: the common code prefixes, the digits, clear, delete, a switch to
 * letters and close.
 */
public class KeyboardNumberView extends LinearLayout {

    public interface KeyboardNumberKeyListener {
        void onClose();

        void onInput(String text);

        void onSwitchKeyboard();

        void onClear();
    }

    /**
     * Four rows of five keys. Each label is both the button text and its command, so renaming
     * CLEAR, ABC, CLOSE or DEL needs the same change in onKey.
     */
    private static final String[][] ROWS = {
            {"600", "1", "2", "3", "DEL"},
            {"601", "4", "5", "6", "CLEAR"},
            {"000", "7", "8", "9", "ABC"},
            {"300", "002", "0", "00", "CLOSE"},
    };

    private KeyboardNumberKeyListener listener;
    private View delButton;

    public KeyboardNumberView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        for (String[] keys : ROWS) {
            LinearLayout row = new LinearLayout(context);
            for (final String key : keys) {
                Button button = new Button(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(v -> onKey(key));
                // Always set, since DEL is in the table, so setDelButtonTouchListener never meets
                // a null button.
                if ("DEL".equals(key)) delButton = button;
                // Width 0 with weight 1 splits each row evenly among its keys.
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        // Taps made before a listener is set are dropped.
        if (listener == null) return;
        switch (key) {
            case "DEL":
                // A tap on DEL sends nothing; delete acts only through the touch listener.
                break;
            case "CLEAR":
                listener.onClear();
                break;
            case "ABC":
                listener.onSwitchKeyboard();
                break;
            case "CLOSE":
                listener.onClose();
                break;
            default:
                // Prefixes, digits and "00" arrive as whole strings; for example, tapping "002"
                // sends "002".
                listener.onInput(key);
        }
    }

    public void setOnKeyDownListener(KeyboardNumberKeyListener listener) {
        this.listener = listener;
    }

    /**
     * The delete key answers to touches, so holding it can repeat.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setDelButtonTouchListener(OnTouchListener touchListener) {
        delButton.setOnTouchListener(touchListener);
    }
}
