/*
 * Window-based panel hosting an EmojiPickView and an optional custom view from a
 * CustomViewProvider. onCreate sets the content, makes the window full width with wrapped height,
 * resizes it for the soft keyboard and requests the keyboard, and dismisses on back, an outside
 * touch or a tap on the root. The picker is attached to the window and reports its visibility,
 * which is mirrored onto the custom container so both show and hide together. The provider is read
 * only in onCreate, so it must be set before then.
 */
package com.telrobex.library.emoticons;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telrobex.library.R;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;

public class EmojiEditPanel extends Panel implements EmojiPickView.Callback {

    private CustomViewProvider customViewProvider;
    public void setCustomViewProvider(CustomViewProvider customViewProvider) {
        this.customViewProvider = customViewProvider;
    }

    public EmojiEditPanel(@NonNull BaseActivity activity) {
        super(activity, R.style.Panel_Editor);
    }

    @Override
    public boolean onBackKey() {
        dismiss();
        return true;
    }

    protected LinearLayout emojiContainer;
    protected FrameLayout customContainer;

    protected EmojiPickView emojiPickView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.library_emoji_custom_editor);

        // 点击外部可取消
        setCanceledOnTouchOutside(true);

        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // ADJUST_RESIZE shrinks the window to the area above the keyboard instead of letting it be
        // covered, and STATE_ALWAYS_VISIBLE requests the keyboard when the window gains focus.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setAttributes(params);

        View layoutRoot = findViewById(R.id.layoutRoot);

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Posted so it runs after the first layout, pinning the root's height to its measured
        // value so later measures keep that height.
        layoutRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = layoutRoot.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = layoutRoot.getMeasuredHeight();
                    layoutRoot.setLayoutParams(layoutParams);
                }
            }
        });

        emojiContainer = (LinearLayout) findViewById(R.id.layoutEmoji);
        customContainer = (FrameLayout) findViewById(R.id.viewCustom);
        emojiPickView = (EmojiPickView) findViewById(R.id.viewEmoji);
        emojiPickView.attachWindow(window);
        emojiPickView.setCallback(this);
        emojiPickView.setVisibilityListener(new EmojiPickView.VisibilityListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                // The custom area follows the picker's visibility value, including GONE.
                customContainer.setVisibility(visibility);
                EmojiPickView.log("onChanged %s", visibility == View.VISIBLE);
            }
        });

        if (customViewProvider != null) {
            View viewCustom = customViewProvider.createView(emojiPickView);
            if (viewCustom != null) {
                // Detached from any earlier parent first, since the provider may hand back the
                // same view on each onCreate and addView rejects a view that already has a parent.
                ViewParent parent = viewCustom.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup)parent).removeView(viewCustom);
                }

                customContainer.addView(viewCustom, new FrameLayout.LayoutParams(-1, -2));
            }
        }
    }

    @Override
    public void onPanelChanged(boolean visible, int height) {

    }

    public interface CustomViewProvider {
        View createView(EmojiPickView parent);
    }
}
