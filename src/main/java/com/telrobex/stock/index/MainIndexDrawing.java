/*
 * Draws the main-chart placeholder panel: while the indicator is unlocked, it paints over
 * `plotRect` a background bitmap, an optional image, a bold title with an icon to its left, a top
 * line, a description and a wrapped tip. Resources are loaded lazily on the first draw, while
 * `noDataBitmap` is still null, and the tip wording is chosen then from the panel width.
 * `getTailCount` covers the whole source, so `getItemAt` returns no values while the indicator is
 * unlocked. When status text is set, `getLegend` replaces the library legend with a
 * warning-coloured line.
 */
package com.telrobex.stock.index;
import com.obrerix.ikvstockchart.render.Renderer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.stock.quote.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 主指标，没有数据的样式
 */
@NBSInstrumented
public class MainIndexDrawing extends BaseIndexDrawing {
    /**
     * Pixel defaults used until `loadResources` replaces them with dimension resources.
     */
    protected int mainTitleSize = 15;
    protected int mainDescSize = 9;
    protected int noDescColor = Color.GRAY;
    protected int hintSize = 8;
    protected int noTipColor = Color.GRAY;
    protected int tipSize = 8;

    protected float padding = 5;
    protected Bitmap noDataBitmap = null;
    protected Bitmap noTitleBitmap = null;

    protected int backgroundColor = Color.WHITE;
    protected int topTextColor = Color.RED;

    protected String warningText = null;
    protected String noDescText = null;
    protected String noTip1Text = null;
    protected String noTip2Text = null;


    /**
     * Bounds of `imageBitmap`; the description, tip, top text and title are all positioned from
     * it.
     */
    public final RectF contentBounds = new RectF();
    public Bitmap imageBitmap = null;
    public String mainTitle = null;
    public String topText = null;
    public String tipText = null;
    /**
     * Built in `loadResources` for the width at that time; its width is not updated when the
     * layout changes.
     */
    public StaticLayout tipLayout = null;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public MainIndexDrawing(Context context) {
        super(context);
    }

    @Override
    protected int getTailCount() {
        // Example: with 50 items, every position from 0 up is hidden while unlocked, and all 50
        // are returned while locked.
        return getSourceSize();
    }

    @Override
    protected void loadResources(Context context) {
        // Runs only while `noDataBitmap` is null, so if decoding returns null the load is tried
        // again on the next draw.
        Resources resources = context.getResources();
        padding = resources.getDimensionPixelSize(R.dimen.space_small);
        noDataBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.stock_quote_chart_index_no_main);
        noTitleBitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, R.drawable.stock_quote_chart_index_no_title_left);

        topTextColor = ColorUtils.getColor(context, R.color.stock_quote_chart_index_no_main_title);
        mainTitleSize = resources.getDimensionPixelSize(R.dimen.stock_quote_chart_index_main_title);

        // Captures the name at load time; later renames do not change the drawn title.
        mainTitle = getName();

        mainDescSize = resources.getDimensionPixelSize(R.dimen.stock_quote_chart_index_main_desc);
        noDescText = resources.getString(R.string.stock_quote_chart_index_no_desc);
        noDescColor = ColorUtils.getColor(context, R.color.stock_quote_chart_index_no_main_hint);

        hintSize = resources.getDimensionPixelSize(R.dimen.stock_quote_chart_index_main_hint);
        noTip1Text = resources.getString(R.string.stock_quote_chart_index_no_tip1);
        noTip2Text = resources.getString(R.string.stock_quote_chart_index_no_tip2);
        noTipColor = ColorUtils.getColor(context, R.color.stock_quote_chart_index_no_main_tip);
        tipSize = resources.getDimensionPixelSize(R.dimen.stock_quote_chart_index_main_tip);


        contentRect.set(plotRect.left, plotRect.top, plotRect.right, plotRect.bottom);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(tipSize);
        // The tip width is the panel width minus four paddings, floored at 0. Example: a 300 px
        // panel with padding 8 gives 268. If `noTip1Text` measured as one line is wider than this,
        // `noTip2Text` is used instead.
        int width = (int) Math.max(0, contentRect.width() - padding * 4);
        if (textPaint.measureText(noTip1Text) > width) {
            tipText = noTip2Text;
        } else {
            tipText = noTip1Text;
        }
        // The layout keeps `textPaint` itself, which is why `drawContent` sets the tip size and
        // colour again before drawing it. Because the paint is centre-aligned, each line is
        // centred on the layout's left edge.
        tipLayout = new StaticLayout(tipText, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.01f, 0, false);
    }

    protected void drawContent(Canvas canvas) {
        // Without a context nothing is loaded, so nothing is drawn.
        if (null != context && null == noDataBitmap) {
            loadResources(context);
        }

        if (noDataBitmap == null) {
            return;
        }

        // draw background
        textPaint.setColor(backgroundColor);
        textPaint.setStyle(Paint.Style.FILL);

        canvas.drawRect(contentRect, textPaint);
        // draw main image
        canvas.drawBitmap(noDataBitmap, null, contentRect, null);

        float centerX = contentRect.centerX();
        float centerY = contentRect.centerY();
        float height = contentRect.height();
        // Example: sizes 15, 9, 8 and 8×2 with padding 5 give 15+9+8+16+40 = 88.
        float totalTextHeight = mainTitleSize + mainDescSize + hintSize + tipSize * 2 + padding * 8;

        // draw imageBitmap
        if (imageBitmap != null) {
            // The image takes the smaller of the height left after the text and half the panel
            // height. Example: a 300 px panel with 88 px of text gives min(212, 150) = 150; a
            // 200×100 bitmap then gets halfWidth 150. The image is centred and raised by one
            // padding.
            height = Math.min(height - totalTextHeight, height / 2);
            float halfWidth = imageBitmap.getWidth() * height / imageBitmap.getHeight() / 2;
            float halfHeight = height / 2f;

            contentBounds.set(centerX - halfWidth, centerY - halfHeight - padding,
                    centerX + halfWidth, centerY + halfHeight - padding);
            canvas.drawBitmap(imageBitmap, null, contentBounds, null);
        }

        textPaint.setTypeface(Typeface.DEFAULT);

        // draw no description
        textPaint.setColor(noDescColor);
        textPaint.setTextSize(hintSize);
        // When `imageBitmap` is null, `contentBounds` keeps whatever it last held, which is all
        // zero at first, and these positions follow it.
        canvas.drawText(noDescText, centerX, contentBounds.bottom + padding + hintSize, textPaint);

        // draw no description tip
        textPaint.setColor(noTipColor);
        textPaint.setTextSize(tipSize);

        canvas.save();
        // The tip starts one padding below the description's baseline, with the layout's left edge
        // at the panel centre.
        canvas.translate(centerX, contentBounds.bottom + padding + hintSize + padding);
        tipLayout.draw(canvas);
        canvas.restore();

        // draw top text
        textPaint.setColor(topTextColor);
        textPaint.setTextSize(mainDescSize);
        if (!TextUtils.isEmpty(topText)) {
            canvas.drawText(topText, centerX, contentBounds.top - padding * 1.5f, textPaint);
        }

        // draw main title text
        textPaint.setTextSize(mainTitleSize);
        // Metrics are taken at the title size before the bold typeface is set; only
        // `fontMetrics.bottom` is used below, to centre the icon.
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        if (!TextUtils.isEmpty(mainTitle)) {
            // The title baseline sits a further `mainDescSize` plus 1.5 paddings above the top
            // text's baseline.
            canvas.drawText(mainTitle, centerX, contentBounds.top - padding * 1.5f - mainDescSize - padding * 1.5f, textPaint);

            // 绘制主标题左边的图标
            if (noTitleBitmap != null) {
                // The icon ends one padding left of the centred title's left edge.
                float left = centerX - textPaint.measureText(mainTitle) / 2
                        - padding - noTitleBitmap.getWidth();
                // Starts at the title's top (baseline minus `mainTitleSize`) and adds half the
                // slack between the title band (size plus descent bottom) and the bitmap height,
                // which centres the icon vertically on the title.
                float top = contentBounds.top - padding * 1.5f - mainDescSize - padding * 1.5f - mainTitleSize +
                        (mainTitleSize + fontMetrics.bottom - noTitleBitmap.getHeight()) / 2;
                canvas.drawBitmap(noTitleBitmap, left, top, null);
            }
        }

        // The border is drawn last so it stays on top of the bitmaps.
        canvas.drawRect(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom, strokePaint);
    }

    /**
     * 绘制指标
     * @param canvas
     * @param highlight 是否高亮
     */
    @Override
    public void drawIndex(Canvas canvas, boolean highlight) {
        // While locked, nothing is drawn over the chart.
        if (!isIndexLocked()) {
            drawContent(canvas);
        }
    }

    @Override
    public void attach(Renderer render) {
        super.attach(render);
        // Follows layout changes of plotRect; resources loaded earlier keep the tip layout built for the
        // old width.
        contentRect.set(plotRect.left, plotRect.top, plotRect.right, plotRect.bottom);
    }

    @Override
    public SpannableStringBuilder getLegend(int position) {
        // When status text is set and a context exists, the legend becomes "warning text" plus the
        // status text, all in the warning colour; the warning string is loaded once and cached.
        String text = getText();
        if (!TextUtils.isEmpty(text) && null != context) {
            if (TextUtils.isEmpty(warningText)) {
                warningText = context.getString(R.string.stock_index_warning);
            }
            String content = String.format("%s %s", warningText, text);
            SpannableStringBuilder builder = new SpannableStringBuilder(content);

            int color = ColorUtils.getColor(context, R.color.stock_index_warning);
            builder.setSpan(new ForegroundColorSpan(color), 0, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return builder;
        }
        return super.getLegend(position);
    }

}
