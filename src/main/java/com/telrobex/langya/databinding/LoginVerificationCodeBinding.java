/*
 * Keeps typed references to a ConstraintLayout root and the four views of the verification-code
 * layout: three TextViews and one MNPasswordEditText. The inflate overloads create the tree and
 * pass it to bind. bind checks each required child in a fixed order and builds the object only
 * when all four are found. The fields are final and set only in the private constructor, so each
 * instance refers to one inflated tree for its whole life.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.library.widget.MNPasswordEditText;
import com.dalrerio.xggj.R;

@SuppressWarnings("unused")
public final class LoginVerificationCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCountTimer;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MNPasswordEditText verificationCode;

    /**
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private LoginVerificationCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCountTimer, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvTitle, @NonNull MNPasswordEditText verificationCode) {
        this.rootView = rootView;
        this.tvCountTimer = tvCountTimer;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTitle = tvTitle;
        this.verificationCode = verificationCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Adding to the parent happens afterwards,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.login_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginVerificationCodeBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in field order, and id is reassigned before each lookup. When a view is
        // absent, the break leaves id set to the first missing one. For example, if
        // tv_phone_number is absent, the message names it even when later views are also absent.
        missingId: {
            id = R.id.tv_count_timer;
            TextView tvCountTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTimer == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.verification_code;
            // The variable's type sets the lookup's type. A child with this id that is not an
            // MNPasswordEditText fails with a ClassCastException instead of the missing-view
            // error.
            MNPasswordEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
            if (verificationCode == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
            // fails here with a ClassCastException.
            return new LoginVerificationCodeBinding((ConstraintLayout) rootView, tvCountTimer,
                    tvPhoneNumber, tvTitle, verificationCode);
        }
        // Reached only through a break, so id is always the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
