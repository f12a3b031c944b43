/*
 * Seek bar limited to four steps, 0 to 3, whose listener fires only for changes made by the user
 * and reports the step index. setDefaultPosition sets the starting step without triggering the
 * listener.
 */
package com.telrobex.comment.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 字号选择条：四档（0 小、1 标准、2 大、3 特大），拖动到一档即回调。
 */
public class FontSizeView extends AppCompatSeekBar {

    /**
     * Number of steps; the maximum progress is one less, because progress starts at 0.
     */
    public static final int POSITION_COUNT = 4;

    public interface FontSizeChangeListener {
        void onChanged(int position);
    }

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A maximum of 3 with the default minimum of 0 gives exactly POSITION_COUNT steps.
        setMax(POSITION_COUNT - 1);
    }

    public void setDefaultPosition(int position) {
        // A value outside 0..3 is clamped by the seek bar; the change is not from the user, so the
        // listener is not called.
        setProgress(position);
    }

    public void setChangeCallbackListener(final FontSizeChangeListener listener) {
        // Replaces any listener set earlier; with a null listener, the installed handler does
        // nothing.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Drops programmatic progress changes, so only the user's drags are reported.
                if (fromUser && listener != null) {
                    listener.onChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
