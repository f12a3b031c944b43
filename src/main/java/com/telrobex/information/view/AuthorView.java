/*
 * Header row that shows who published an item, switching between a plain author look and a teacher
 * look on the same inflated views. bindOrigin hides the whole view for a null or outside origin.
 * Otherwise it picks bindTeacher for type 2 and bindAuthor for every other type, then makes the
 * view open the origin's URL on tap. Each bind method sets the avatar size, padding and
 * background, the cert icon, the name's vertical bias and the description's visibility, so a
 * reused view can switch between the two looks.
 */
package com.telrobex.information.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.information.R;
import com.telrobex.information.model.Origin;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthorView extends ConstraintLayout {

    private TextView nameText;

    private TextView descText;

    private TextView timeText;

    private ImageView certImage;

    private ImagerView avatarImage;

    /**
     * Avatar side lengths in pixels for the author and teacher looks, read from dimensions once in
     * the constructor.
     */
    private int avatarSize = 0;

    private int teacherAvatarSize = 0;

    public AuthorView(@NonNull Context context) {
        this(context, null);
    }

    public AuthorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the row layout into this view, so the findViewById lookups below find its
        // children.
        ConstraintLayout.inflate(context, R.layout.information_item_info_author, this);

        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.information_item_avatar);
        teacherAvatarSize = context.getResources().getDimensionPixelSize(R.dimen.information_item_teacher_avatar);

        nameText = findViewById(R.id.textName);
        descText = findViewById(R.id.textDesc);
        timeText = findViewById(R.id.textTime);
        certImage = findViewById(R.id.imageCert);
        avatarImage = findViewById(R.id.imageAvatar);
    }

    protected void applyStyle(@NonNull int styleResId) {

    }

    /**
     * In author mode, the cert icon and the description line are always hidden.
     */
    public void bindAuthor(String image, String name, String desc, String time) {

        if (!TextUtils.isEmpty(image)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) avatarImage.getLayoutParams();
            // Resetting the padding and background here undoes what bindTeacher applies to the
            // avatar.
            params.height = params.width = avatarSize;
            avatarImage.setLayoutParams(params);
            avatarImage.setPadding(0, 0, 0, 0);
            avatarImage.setBackground(null);
            avatarImage.setVisibility(VISIBLE);
            avatarImage.roundCorners(getResources().getDimensionPixelSize(R.dimen.corner_min)).loadUrl(image);
        } else {
            avatarImage.setVisibility(GONE);
        }

        certImage.setVisibility(GONE);

        // A bias of 0.5 centres the name vertically because no description line is shown; teacher
        // mode uses 0 to keep it at the top above the description.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nameText.getLayoutParams();
        params.verticalBias = 0.5f;
        nameText.setLayoutParams(params);

        nameText.setText(name);

        descText.setVisibility(GONE);

        timeText.setText(time);
    }

    public void bindTeacher(String image, String name, String desc, String time) {
        if (!TextUtils.isEmpty(image)) {
            // The padding insets the circular image, so the teacher background shows around it.
            final int padding = getResources().getDimensionPixelSize(R.dimen.space_nano);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) avatarImage.getLayoutParams();
            params.height = params.width = teacherAvatarSize;
            avatarImage.setLayoutParams(params);
            avatarImage.setPadding(padding, padding, padding, padding);
            avatarImage.setBackgroundResource(R.drawable.information_teacher_background);
            avatarImage.setVisibility(VISIBLE);

            avatarImage.asCircle().loadUrl(image);
        } else {
            avatarImage.setVisibility(GONE);
        }

        certImage.setVisibility(VISIBLE);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nameText.getLayoutParams();
        params.verticalBias = 0f;
        nameText.setLayoutParams(params);

        nameText.setText(name);

        // Null or empty desc hides the line; otherwise it shows the information_teacher_no label,
        // a colon and the value, for example "<label>: T123".
        if (TextUtils.isEmpty(desc)) {
            descText.setVisibility(GONE);
        } else {
            descText.setVisibility(VISIBLE);
            descText.setText(String.format("%s: %s", getResources().getString(R.string.information_teacher_no), desc));
        }

        timeText.setText(time);
    }


    /**
     * The single-argument setTextAppearance exists only from API 23; older versions use the
     * overload that takes a Context.
     */
    protected void setNameAppearance(@StyleRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nameText.setTextAppearance(resId);
        } else {
            nameText.setTextAppearance(getContext(), resId);
        }
    }

    public void bindOrigin(Origin origin, String time) {
        // A null or outside origin hides the whole view and returns before any binding or listener
        // setup.
        if (origin == null || origin.isOutside()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (origin.getType() == 2) { //名师
            bindTeacher(origin.getAvatar(), origin.getName(), origin.getDesc(), time);
        } else {
            bindAuthor(origin.getAvatar(), origin.getName(), origin.getDesc(), time);
        }
        // The listener captures this origin, so every bind replaces the URL that a tap opens.
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Router.openUrl(v.getContext(), origin.getUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
