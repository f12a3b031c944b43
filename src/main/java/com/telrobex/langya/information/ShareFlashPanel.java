/*
 * Values given through the chained setters are read once in onCreate, so they must be set before
 * the panel is first created. A tap on a platform captures the card, closes the panel and hands
 * the listener the bitmap, and only then starts the share, with the same listener as its callback.
 * Close and complete only dismiss, without any capture.
 */
package com.telrobex.langya.information;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.telrobex.information.model.InfoUi;
import com.telrobex.langya.common.operation.society.ShareFlashListener;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.operation.society.SharingManager;
import com.telrobex.langya.databinding.ShareFlashPanelBinding;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Shares one flash news item as a picture: the panel shows the item as a card above the platform
 * grid; a tapped platform gets the card drawn into a bitmap (onBitmapReady), then the content is
 * shared there, except for PLATFORM_OTHER, which only hands the bitmap on (the caller saves it).
 */
public class ShareFlashPanel extends Panel {

    private Sharing.Content content;
    private InfoUi info;
    private List<Sharing.Platform> platforms;
    private ShareFlashListener listener;

    public ShareFlashPanel(@NonNull BaseActivity activity) {
        super(activity);
    }

    public static ShareFlashPanel with(BaseActivity activity) {
        return new ShareFlashPanel(activity);
    }

    public ShareFlashPanel setContent(Sharing.Content content) {
        this.content = content;
        return this;
    }

    public ShareFlashPanel setInfo(InfoUi info) {
        this.info = info;
        return this;
    }

    /**
     * The platforms the grid offers; null keeps Sharing.defaultPlatforms().
     */
    public ShareFlashPanel setPlatforms(List<Sharing.Platform> platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareFlashPanel setListener(ShareFlashListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        ShareFlashPanelBinding binding = ShareFlashPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no info the card keeps the layout's own texts.
        if (info != null) {
            binding.tvShareTitle.setText(info.getTitleText());
            binding.tvContent.setText(info.getContentFlash());
            binding.tvPublishTime.setText(info.getHourMinute());
        }
        Sharing.PlatformsAdapter adapter = new Sharing.PlatformsAdapter(getContext());
        if (platforms != null) {
            // The given list replaces the adapter's items wholesale, so an empty list gives an
            // empty grid rather than the defaults.
            adapter.items.clear();
            adapter.items.addAll(platforms);
        }
        binding.gridPlatform.setAdapter(adapter);
        binding.gridPlatform.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes adapter.items, the same list the grid shows, so the value matches
            // the tapped cell.
            int platform = adapter.items.get(position).value;
            // The card is drawn before dismiss, so the capture happens while the panel is still
            // showing.
            Bitmap bitmap = drawCard(binding.flashScrollContent);
            dismiss();
            if (listener != null) {
                // The listener gets a bitmap for every platform, including PLATFORM_OTHER, which
                // shares nothing further.
                listener.onBitmapReady(bitmap, platform);
            }
            // Without content only the bitmap step happens.
            if (platform != SharingManager.PLATFORM_OTHER && content != null) {
                Sharing.share(platform, content, listener);
            }
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.textComplete.setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Pins the window to the bottom edge at full width, with its height following the
            // content.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = MATCH_PARENT;
            attributes.height = WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * The card at its whole height, also the part scrolled out of sight, on white.
     */
    private static Bitmap drawCard(View scroll) {
        // For a container the first child is drawn, since it holds the full content height while
        // the container's own height covers only the visible part; with no children the view
        // itself is drawn.
        View card = scroll instanceof android.view.ViewGroup && ((android.view.ViewGroup) scroll).getChildCount() > 0
                ? ((android.view.ViewGroup) scroll).getChildAt(0) : scroll;
        // createBitmap rejects a zero size, so a card not yet laid out, at 0 by 0, gives a 1 by 1
        // bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, card.getWidth()), Math.max(1, card.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The new ARGB_8888 bitmap starts transparent; the white fill keeps see-through parts of
        // the card from staying transparent in the image.
        canvas.drawColor(Color.WHITE);
        card.draw(canvas);
        return bitmap;
    }
}
