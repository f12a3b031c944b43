/*
 * Builds a letter keyboard entirely in code: the constructor turns each row of ROWS into a
 * horizontal LinearLayout of Buttons, stacked vertically. Every click goes through onKey, which
 * turns the key's label into a call on the listener given to setOnKeyDownListener. The delete
 * button is kept aside so a host can give it its own touch handling.
 */
package com.telrobex.stock.quote.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The letter keyboard: A to Z, delete, space, a switch to digits and close.
 */
public class KeyboardWordView extends LinearLayout {

    public interface KeyboardWordKeyListener {
        void onClose();

        void onInput(String text);

        void onSwitchKeyboard();

        void onSpace();
    }

    /**
     * Each inner array is one row, top to bottom; a key's label is also what onKey switches on, so
     * changing a label needs the matching case changed too.
     */
    private static final String[][] ROWS = {
            {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"},
            {"A", "S", "D", "F", "G", "H", "J", "K", "L"},
            {"Z", "X", "C", "V", "B", "N", "M", "DEL"},
            {"123", "SPACE", "CLOSE"},
    };

    private KeyboardWordKeyListener listener;
    private View delButton;

    public KeyboardWordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        for (String[] keys : ROWS) {
            LinearLayout row = new LinearLayout(context);
            for (final String key : keys) {
                Button button = new Button(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(v -> onKey(key));
                if ("DEL".equals(key)) delButton = button;
                // Width 0 with a weight lets the weights split each row: on the last row 123,
                // SPACE and CLOSE weigh 1, 3 and 1, so space takes three fifths of the width.
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, "SPACE".equals(key) ? 3 : 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        // Until a listener is set, every key is ignored.
        if (listener == null) return;
        switch (key) {
            // A click on delete does nothing here; deleting is left to the touch listener given
            // through setDelButtonTouchListener.
            case "DEL":
                break;
            case "123":
                listener.onSwitchKeyboard();
                break;
            case "SPACE":
                listener.onSpace();
                break;
            case "CLOSE":
                listener.onClose();
                break;
            default:
                listener.onInput(key);
        }
    }

    public void setOnKeyDownListener(KeyboardWordKeyListener listener) {
        this.listener = listener;
    }

    /**
     * The delete key answers to touches, so holding it can repeat.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setDelButtonTouchListener(OnTouchListener touchListener) {
        // delButton is always set by the constructor, because ROWS holds a DEL key.
        delButton.setOnTouchListener(touchListener);
    }
}
