/*
 * Lets the user choose one of four chat font sizes on a seek bar, and saves the choice only when
 * the confirm button is pressed. While dragging, the choice is held only in the position field;
 * the button writes it to private preferences, sets RESULT_OK and finishes, and leaving any other
 * way stores nothing. The static getters read the same preference, so other screens can turn the
 * saved index into pixels without opening this screen.
 */
package com.telrobex.chat.solve;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalrerio.xggj.R;
import com.telrobex.comment.common.widget.FontSizeView;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * 聊天室字号设置：选一档后确定，返回 RESULT_OK；字号存在本地，getFontSize 读出像素值。
 */
public class FontActivity extends BaseActivity {

    /**
     * Preference file and key shared by the static getters and the confirm button; renaming either
     * one loses sizes already saved.
     */
    private static final String PREFERENCES = "chatroom_font";
    private static final String KEY_POSITION = "position";
    /** 四档字号（sp），默认第 1 档。 */
    private static final int[] SIZES_SP = {14, 16, 18, 20};

    /**
     * Returns index 1, which is 16sp, when nothing has been saved yet.
     */
    public static int getFontPosition(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(KEY_POSITION, 1);
    }

    public static float getFontSize(Context context) {
        // The saved index is used directly as an array index, so it must stay in 0..3; for
        // example, index 2 gives 18sp, which is 36 px at a scaled density of 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, SIZES_SP[getFontPosition(context)],
                context.getResources().getDisplayMetrics());
    }

    /**
     * Pending choice, started from the saved index and updated only by user drags.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getFontPosition(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FontSizeView sizeView = new FontSizeView(this);
        // The view's range is 0..3, matching the four entries of SIZES_SP.
        sizeView.setDefaultPosition(position);
        sizeView.setChangeCallbackListener(new FontSizeView.FontSizeChangeListener() {
            @Override
            public void onChanged(int newPosition) {
                position = newPosition;
            }
        });
        root.addView(sizeView);
        Button okButton = new Button(this);
        okButton.setText(R.string.content_confirm);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply updates the in-memory preferences at once and writes to disk later, so a
                // getFontSize call made right after finish already sees the new index.
                getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putInt(KEY_POSITION, position).apply();
                setResult(RESULT_OK);
                finish();
            }
        });
        root.addView(okButton);
        setContentView(root);
    }
}
