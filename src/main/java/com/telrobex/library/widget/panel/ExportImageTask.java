/*
 * Composes the exported picture off the UI thread: the background bitmap on top and a filled band
 * one third of its height below, holding the owner's signature stamp, title and subtitle. The
 * result is written as a JPEG into the external cache. The owner's progress bar is shown before
 * the work and hidden afterwards, and the saved path goes to the owner's PanelListener if a share
 * is pending. All the state it reads lives in the owner view.
 */
package com.telrobex.library.widget.panel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.telrobex.library.R;

import java.io.FileOutputStream;
import java.io.IOException;

// Exports image.
class ExportImageTask extends AsyncTask<Bitmap, Integer, String> {

  final DrawingPanelView owner;

  ExportImageTask(DrawingPanelView owner) {

    this.owner = owner;
  }

  //! 初始化
  @Override
  protected void onPreExecute() {

    // Skips the spinner if the view is already detached or has no progress bar.
    if (owner.attached && owner.progressBar != null) {

      owner.progressBar.setVisibility(View.VISIBLE);
    }
  }

  //! 合并盖章
  @Override
  protected String doInBackground(Bitmap... bmp) {

    // Without a signature resource nothing is composed or written, and the result is null.
    if (owner.signResId == 0) {
      return null;
    }

    Bitmap origin, doubled, signed;
    origin = doubled = signed = null;

    FileOutputStream stream = null;

    // The name ends in the current time, so each export writes a new file in the external cache.
    // getExternalCacheDir can return null; the resulting error is handled inside the try block.
    String savePath;
    try {

      savePath = String.format("%s/futures_quote_%s.jpg",
          owner.getContext().getExternalCacheDir().getPath(), System.currentTimeMillis());

      origin = bmp[0];

      int horizontal = origin.getWidth();
      // The canvas is one third taller than the background. For a 900-pixel-high image with
      // 20-pixel padding, height is 1200 and the stamp side is 1200/4 - 40 = 260, so the stamp
      // drawn at y 920 ends at 1180, leaving one padding below.
      int padding = owner.getResources().getDimensionPixelOffset(R.dimen.panel_sign_padding);

      // 画布高度
      int height = origin.getHeight() * 4 / 3;

      // 签章边长
      int side = height / 4 - 2 * padding;

      signed = DrawingPanelView.scaleBitmap(BitmapFactory.decodeResource(owner.getResources(), owner.signResId), side, side);

      // 新画布
      doubled = Bitmap.createBitmap(horizontal, height, Bitmap.Config.RGB_565);

      Canvas canvas = new Canvas(doubled);
      {
        canvas.drawColor(Color.parseColor("#f0efef")); //FFF0EFEF

        // 原图
        canvas.drawBitmap(origin, 0, 0, null);

        // 签章
        canvas.drawBitmap(signed, padding, origin.getHeight() + padding, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(owner.getResources().getDimensionPixelOffset(R.dimen.panel_sign_main));
        paint.setColor(owner.getResources().getColor(R.color.text_main));
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // Title and subtitle are drawn only when both are non-empty, starting right of the stamp
        // at x = side + 2*padding, with baselines 2 and 4 paddings below the background.
        if (!TextUtils.isEmpty(owner.signTitle) && !TextUtils.isEmpty(owner.signSubtitle)) {

          canvas.drawText(owner.signTitle, signed.getWidth() + 2 * padding, origin.getHeight() + 2 * padding, paint);

          paint.setTypeface(Typeface.DEFAULT);
          paint.setTextSize(owner.getResources().getDimensionPixelOffset(R.dimen.panel_sign_sub));
          canvas.drawText(owner.signSubtitle, signed.getWidth() + 2 * padding, origin.getHeight() + 4 * padding, paint);
        }

        canvas.save();
        canvas.restore();
      }

      stream = new FileOutputStream(savePath);
      doubled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      stream.flush();
    } catch (Exception e) {

      e.printStackTrace();

      return null;
    } finally {

      // The stamp and the composed bitmap are recycled here; the background bitmap passed in is
      // left alone.
      owner.recycleBitmap(signed);
      owner.recycleBitmap(doubled);

      if (stream != null) {

        try {
          stream.close();
        } catch (IOException e) {

          e.printStackTrace();
        }
      }
    }

    return savePath;
  }

  //! 保存结束
  @Override
  protected void onPostExecute(String path) {

    if (owner.attached && owner.progressBar != null) {
      owner.progressBar.setVisibility(View.GONE);

      // The path is null when the export was skipped or failed, and it is still passed on.
      if (owner.listener != null && owner.sharePending) {
        owner.sharePending = false;
        owner.listener.onImageSaved(path);
      }
    }
  }
}
