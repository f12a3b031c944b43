/*
 * Teacher row with links, reply and an image grid. After the base binding it hands the chat's
 * image origins to OnlineImagesView and routes grid taps to the callback's showImages along with
 * the full list of URLs.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telrobex.chat.AppResources;
import com.telrobex.chat.model.ImageOrigin;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.OnlineActionCallback;

import java.util.ArrayList;
import java.util.List;

public class OnlineTeacherViewHolder extends OnlineBaseViewHolder {

    private OnlineImagesView imagesView;

    public OnlineTeacherViewHolder(@NonNull View itemView, OnlineActionCallback listener) {
        super(itemView, listener);

        imagesView = itemView.findViewById(AppResources.ChatIds.imagesView);
    }

    @Override
    protected boolean hasLinks() {
        return true;
    }

    @Override
    protected boolean hasReply() {
        return true;
    }

    @Override
    public void bind(Context context, SolveChat chat, int position) {
        super.bind(context, chat, position);

        // A null imageMore passes null, which hides the grid; show must be non-null here.
        imagesView.setImages(show.imageMore == null ? null : show.imageMore.origin);

        // Replaced on every bind so that taps use the chat bound at that moment.
        imagesView.setOnItemClickListener(new OnlineImagesView.OnImageClickListener() {
            @Override
            public void onImageClick(ImageView view, String url) {

                // With no callback the tap is ignored.
                if (listener == null) {
                    return;
                }

                // Gathers every origin's URL, not only the painted ones, and skips empty ones;
                // seven images send seven URLs, with the tapped url passed separately.
                final List<String> images = new ArrayList<>();

                if (show.imageMore != null
                    && show.imageMore.origin != null
                    && !show.imageMore.origin.isEmpty()) {

                    for (ImageOrigin origin : show.imageMore.origin) {

                        final String image = origin.getUrl();

                        if (!TextUtils.isEmpty(image)) {
                            images.add(image);
                        }
                    }
                }

                listener.showImages(view, url, images);
            }
        });
    }
}
