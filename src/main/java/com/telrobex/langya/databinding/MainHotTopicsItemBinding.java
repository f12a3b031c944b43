/*
 * Binds a hot-topics list item: a RelativeLayout root with one ImagerView and three TextViews.
 * inflate creates the item and passes it to bind, and the three-argument overload lets a list
 * parent supply layout params without the item being added to it. bind requires all four children
 * and throws a NullPointerException naming the first one absent.
 */
package com.telrobex.langya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrobex.platform.common.image.ImagerView;
import com.dalrerio.xggj.R;

@SuppressWarnings("unused")
public final class MainHotTopicsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImagerView ivIcon;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView tvTeacherFollow;

    @NonNull
    public final TextView tvTeacherFollowed;

    /**
     * Private, so an instance always holds four non-null views found under the same root.
     */
    private MainHotTopicsItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImagerView ivIcon, @NonNull TextView textName,
            @NonNull TextView tvTeacherFollow, @NonNull TextView tvTeacherFollowed) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.textName = textName;
        this.tvTeacherFollow = tvTeacherFollow;
        this.tvTeacherFollowed = tvTeacherFollowed;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHotTopicsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHotTopicsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the item gets layout params from the parent but
        // is not added to it.
        View root = inflater.inflate(R.layout.main_hot_topics_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainHotTopicsItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_icon, text_name, tv_teacher_follow, tv_teacher_followed. The
        // first null result ends the block with id set to that view's id.
        missingId: {
            id = R.id.iv_icon;
            ImagerView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.tv_teacher_follow;
            TextView tvTeacherFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherFollow == null) {
                break missingId;
            }

            // Both follow text views are required, so a layout that keeps only one of them fails
            // here or at the lookup above.
            id = R.id.tv_teacher_followed;
            TextView tvTeacherFollowed = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherFollowed == null) {
                break missingId;
            }

            // The RelativeLayout cast fails with a ClassCastException if the item's top element is
            // any other type.
            return new MainHotTopicsItemBinding((RelativeLayout) rootView, ivIcon, textName,
                    tvTeacherFollow, tvTeacherFollowed);
        }
        // getResourceName resolves the id through the root's Resources to produce a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
