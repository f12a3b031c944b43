/*
 * Text view for chat messages that turns HTML or plain text into styled, clickable spans. setTexts
 * is the main entry: it applies the shared global text size and the zoom factor, keeps rawText and
 * keepSpans for later callbacks, and renders through buildHtmlText. buildHtmlText copies colour,
 * underline, style and optional link spans onto a fresh builder and moves a trailing notice onto
 * its own smaller lines. setHtmlText and setLinkifiedText are other renderers that scale size
 * spans or linkify web URLs. onTouchEvent turns two presses within 500 ms into a double-click
 * callback and swallows long presses on links, while UrlClickSpan sends link taps to
 * OnLinkClickListener.
 */
package com.telrobex.chat.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.telrobex.chat.AppResources.ChatDimens;
import com.telrobex.chat.AppResources.ColorRes2;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.platform.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

public class OnlineTextView extends AppCompatTextView {
    public boolean html;
    private OnLinkClickListener linkClickListener;
    private long lastClickTime;//上次按下时间，用于判断双击.
    private OnDoubleClickListener doubleClickListener;//双击监听.
    private CharSequence rawText;//原始文本.
    /**
     * Last keepSpans passed to setTexts; handed back unchanged as the self argument to the
     * double-click and link listeners.
     */
    private boolean keepSpans;
    /**
     * When false, onTouchEvent swallows the ACTION_UP of a press longer than 500 ms on text with
     * clickable spans, so a long press does not also fire a link.
     */
    private boolean linkLongClickable = false;
    /**
     * Multiplier on baseTextSize; 1 means no zoom and skips every rescale.
     */
    private float zoomSize = 1;
    private long pressTime;
    /**
     * Static, so one setGlobalTextSize call reaches every instance on its next setTexts; a value
     * of 0 or less counts as unset.
     */
    private static float globalTextSize;
    private float baseTextSize;//原字体大小.
    private boolean globalTextSizeDisabled = false;//禁用全局字体大小
    /**
     * The [\s\S]* part crosses line breaks and is greedy, so it runs to the last closing marker in
     * the text.
     */
    private final Pattern noticePattern = Pattern.compile("【执业编号】[\\s\\S]*【观点仅供参考学习，不构成投资建议操作风险自担】");//提示文字正则.
    /**
     * Gates URL spans only in buildHtmlText.
     */
    private boolean linkEnabled = false;
    /**
     * Returns true for every long click, marking it handled so no further long-press handling runs
     * on this view.
     */
    private View.OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            NBSActionInstrumentation.onLongClickEventEnter(v);
            NBSActionInstrumentation.onLongClickEventExit();
            return true;
        }
    };

    public OnlineTextView(Context context) {
        this(context, null);
    }


    private void setHtmlText(CharSequence text) {
        // Parses with a SpanHtmlHandler for myspan tags. Positions below are read from fromHtml,
        // which is valid because the builder holds the same characters.
        Spanned fromHtml = Html.fromHtml(text.toString(), null, new SpanHtmlHandler("myspan"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromHtml);
        URLSpan[] losUrlSpans = spannableStringBuilder.getSpans(0, fromHtml.length(), URLSpan.class);
        AbsoluteSizeSpan[] absoluteSizeSpans = spannableStringBuilder.getSpans(0, fromHtml.length(), AbsoluteSizeSpan.class);
        RelativeSizeSpan[] relativeSizeSpans = spannableStringBuilder.getSpans(0, fromHtml.length(), RelativeSizeSpan.class);
        // When zoomed, each size span gets a scaled copy over the same range, e.g. zoomSize 1.5
        // turns a 20 px absolute span into 30 px and a 0.8 relative span into 1.2. The base text
        // size is scaled too.
        if (zoomSize != 1) {
            for (AbsoluteSizeSpan absoluteSizeSpan : absoluteSizeSpans) {
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) (absoluteSizeSpan.getSize() * zoomSize)), fromHtml.getSpanStart(absoluteSizeSpan), fromHtml.getSpanEnd(absoluteSizeSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                LogUtils.debug("OnlineTextView: %d,%d", fromHtml.getSpanStart(absoluteSizeSpan), fromHtml.getSpanEnd(absoluteSizeSpan));
            }
            for (RelativeSizeSpan relativeSizeSpan : relativeSizeSpans) {
                spannableStringBuilder.setSpan(new RelativeSizeSpan(relativeSizeSpan.getSizeChange() * zoomSize), fromHtml.getSpanStart(relativeSizeSpan), fromHtml.getSpanEnd(relativeSizeSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                LogUtils.debug("OnlineTextView: %d,%d", fromHtml.getSpanStart(relativeSizeSpan), fromHtml.getSpanEnd(relativeSizeSpan));
            }
            LogUtils.debug("OnlineTextView: %f,%f", baseTextSize, zoomSize);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * zoomSize);
        }
        // Only URLs starting with http get a UrlClickSpan, so other schemes stay as parsed.
        for (URLSpan span : losUrlSpans) {
            if (span.getURL().startsWith("http")) {
                spannableStringBuilder.setSpan(new UrlClickSpan(span.getURL()), fromHtml.getSpanStart(span), fromHtml.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        setText(spannableStringBuilder);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setLinkifiedText(CharSequence text) {
        // Linkify works on the view's own text, so the text is set first and then read back with
        // its URL spans.
        setText(text);
        Linkify.addLinks(this, Patterns.WEB_URL, "");
        CharSequence linkifiedText = getText();
        if (zoomSize != 1) {
            LogUtils.debug("OnlineTextView: %f,%f", baseTextSize, zoomSize);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * zoomSize);
        }
        if (linkifiedText instanceof Spannable) {
            int end = linkifiedText.length();
            URLSpan[] losUrlSpans = ((Spannable) linkifiedText).getSpans(0, end, URLSpan.class);
            // The copy is cleared of every span, including ones the input carried, so only the
            // spans added in the loop remain. http links get a UrlClickSpan and an underline;
            // other linked ranges get only an underline-suppressing span and are no longer
            // clickable.
            SpannableStringBuilder builder = new SpannableStringBuilder(linkifiedText);
            builder.clearSpans();
            for (URLSpan span : losUrlSpans) {
                if (span.getURL().startsWith("http")) {
                    UrlClickSpan urlSpan = new UrlClickSpan(span.getURL());
                    NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan(true);
                    builder.setSpan(urlSpan, ((Spannable) linkifiedText).getSpanStart(span), ((Spannable) linkifiedText).getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(noUnderlineSpan, ((Spannable) linkifiedText).getSpanStart(span), ((Spannable) linkifiedText).getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }else {
                    NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan(false);
                    builder.setSpan(noUnderlineSpan, ((Spannable) linkifiedText).getSpanStart(span), ((Spannable) linkifiedText).getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            setText(builder);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    public static void setGlobalTextSize(float globalTextSize) {
        OnlineTextView.globalTextSize = globalTextSize;
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    /**
     * The parsed HTML is reduced to its plain string and only foreground, background, underline
     * and style spans are copied back, plus URL spans when linkEnabled; size, image and other
     * spans are dropped. Span ends are clamped to the builder length. setTexts passes its
     * otherStyle argument as keepSpans here, so it decides only whether the notice gets the hint
     * colour.
     */
    protected Spanned buildHtmlText(CharSequence dataString, boolean keepSpans) {
        Spanned spanned;
        int apiVersion = Build.VERSION.SDK_INT;
        String inputString = dataString.toString();
        // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument form.
        if (apiVersion >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(inputString, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(inputString);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned.toString());
        final int length = builder.length();

        // 处理前景色.
        ForegroundColorSpan[] foreSpans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        if (foreSpans != null && foreSpans.length > 0) {
            for (ForegroundColorSpan span : foreSpans) {
                builder.setSpan(span, Math.max(0, spanned.getSpanStart(span)), Math.min(length, spanned.getSpanEnd(span)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 处理背景色.
        BackgroundColorSpan[] backSpans = spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class);
        if (backSpans != null && backSpans.length > 0) {
            for (BackgroundColorSpan span : backSpans) {
                builder.setSpan(span, Math.max(0, spanned.getSpanStart(span)), Math.min(length, spanned.getSpanEnd(span)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 处理下划线
        UnderlineSpan[] underSpans = spanned.getSpans(0, spanned.length(), UnderlineSpan.class);
        if (underSpans != null && underSpans.length > 0) {
            for (UnderlineSpan span : underSpans) {
                builder.setSpan(span, Math.max(0, spanned.getSpanStart(span)), Math.min(length, spanned.getSpanEnd(span)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // 处理类型.
        StyleSpan[] styleSpans = spanned.getSpans(0, spanned.length(), StyleSpan.class);
        if (styleSpans != null && styleSpans.length > 0) {
            for (StyleSpan span : styleSpans) {
                builder.setSpan(span, Math.max(0, spanned.getSpanStart(span)), Math.min(length, spanned.getSpanEnd(span)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 处理链接.
        if (linkEnabled) {
            URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
            // 处理URL.
            if (urlSpans != null && urlSpans.length > 0) {
                for (URLSpan span : urlSpans) {
                    builder.setSpan(new UrlClickSpan(span.getURL()), Math.max(0, spanned.getSpanStart(span)), Math.min(length, spanned.getSpanEnd(span)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // 处理底部注释.
        Matcher matcher = noticePattern.matcher(builder);
        if (matcher == null || !matcher.find()) {
            return builder;
        }
        String msg = matcher.group();
        if (TextUtils.isEmpty(msg)) {
            return builder;
        }
        // Uses the last occurrence of the matched text, which is the found range unless the same
        // text repeats later.
        int fromIndex = builder.toString().lastIndexOf(msg);
        builder.delete(fromIndex, Math.min(fromIndex + msg.length(), builder.length()));
        msg = msg.replaceAll("【", "\n【");
        builder.append(msg);
        int start = builder.length() - msg.length();
        int end = builder.length();

        if (keepSpans) {
            builder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(getContext(), ColorRes2.text_hint)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 颜色
        }
        builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(ChatDimens.text_hint)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 字号
        return builder;
    }

    /**
     * dp转pix.
     */
    public int dpToPx(double dp) {
        // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Empty text skips both the double-click and the long-link logic.
        CharSequence text = getText();
        // 防空.
        if (TextUtils.isEmpty(text)) {
            return super.onTouchEvent(event);
        }
        // 点击事件.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long clickTime = System.currentTimeMillis();
            long delay = clickTime - lastClickTime;
            if (delay < 500) {
                this.lastClickTime = clickTime;
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick(this, rawText, keepSpans);
                }
                return true;
            }
            this.lastClickTime = clickTime;
        }
        // Only text that has clickable spans is timed; the press start is stored on down and an up
        // more than 500 ms later is consumed so no link click follows.
        if (!linkLongClickable && text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            int end = text.length();
            ClickableSpan[] urlSpans = spannable.getSpans(0, end, ClickableSpan.class);
            if (urlSpans == null || urlSpans.length == 0) {
                return super.onTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pressTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if ((System.currentTimeMillis() - pressTime) > 500) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean getLinkLongClickable() {
        return linkLongClickable;
    }

    public void setDoubleClickListener(OnDoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public interface OnLinkClickListener {
        void onLinkClick(String link, boolean self);
    }

    public interface OnDoubleClickListener {
        void onDoubleClick(View view, CharSequence rawText, boolean self);
    }

    /**
     * 是否启用全局字体大小.
     */
    public void setGlobalTextSizeEnabled(boolean enable) {
        this.globalTextSizeDisabled = !enable;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }

    public void setLinkEnabled(boolean linkEnabled) {
        this.linkEnabled = linkEnabled;
    }

    public void setLinkIsResponseLongClick(boolean linkIsResponseLongClick) {
        this.linkLongClickable = linkIsResponseLongClick;
    }

    public void setTexts(CharSequence dataString, boolean keepSpans, boolean otherStyle) {
        // The global size becomes the new base first and zoom is applied on top, e.g. a global 40
        // px with zoomSize 1.2 gives 48 px. The global size is skipped when disabled, unset or
        // already the base.
        if (!globalTextSizeDisabled && globalTextSize > 0 && this.baseTextSize != globalTextSize) {
            this.baseTextSize = globalTextSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, globalTextSize);
        }
        if (zoomSize != 1) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * zoomSize);
        }

        this.keepSpans = keepSpans;
        // Empty input clears both the shown text and rawText.
        if (TextUtils.isEmpty(dataString)) {
            this.rawText = "";
            setText("");
            return;
        }

        // rawText is set before parsing, so if buildHtmlText throws, the exception is printed and
        // the earlier text stays on screen while rawText already holds the new input.
        try {
            this.rawText = dataString;
            setText(buildHtmlText(dataString, otherStyle));
            setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect on the next setTexts or render call; the current size is not changed here.
     */
    public void setZoomSize(float zoomSize) {
        this.zoomSize = zoomSize;
    }

    /**
     * Overrides only the underline flag, so true keeps an underline and false suppresses it;
     * nothing else about the drawn text changes.
     */
    private class NoUnderlineSpan extends UnderlineSpan {

        boolean underlined = false;


        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(underlined);
        }

        private NoUnderlineSpan(boolean underlined) {
            super();
            this.underlined = underlined;
        }
    }

    /**
     * Handles one custom tag name. The opening tag records where its text begins, and the closing
     * tag reads the style attribute and spans background-color, color and font-size over the
     * enclosed text. Only one start offset is held, so each closing tag styles from the most
     * recent opening tag of that name.
     */
    public class SpanHtmlHandler implements Html.TagHandler {
        final HashMap<String, String> styleAttrs = new HashMap<String, String>();
        private String tagName; //该Tag的名称标识
        private int startOffset = 0;
        private int endOffset = 0;

        /**
         * 构造函数
         */
        public SpanHtmlHandler(String tagName) {
            this.tagName = tagName;
        }

        /**
         * 解析标签中的各个属性
         */
        private void readAttributes(final XMLReader reader) {
            // Html.TagHandler gets no attribute access, so this reads by reflection the parser's
            // current element and its attribute store. That store's flat data array holds five
            // strings per attribute, with slot 1 taken as key and slot 4 as value. Any reflection
            // failure leaves styleAttrs as it was.
            try {
                Field elementField = reader.getClass().getDeclaredField("theNewElement");
                elementField.setAccessible(true);
                Object element = elementField.get(reader);
                Field attsField = element.getClass().getDeclaredField("theAtts");
                attsField.setAccessible(true);
                Object atts = attsField.get(element);
                Field dataField = atts.getClass().getDeclaredField("data");
                dataField.setAccessible(true);
                String[] data = (String[]) dataField.get(atts);
                Field lengthField = atts.getClass().getDeclaredField("length");
                lengthField.setAccessible(true);
                int len = (Integer) lengthField.get(atts);
                /**
                 * Look for supported attributes and add to hash map.
                 * The data index is "just" where the keys and values are
                 * stored.
                 */
                for (int i = 0; i < len; i++) {
                    styleAttrs.put(data[(i * 5) + 1], data[(i * 5) + 4]);
                }
            } catch (final Exception e) {

            }

        }

        /**
         * 处理Span的效果
         *
         * @param output
         *            结果字符串
         */
        public void applyStyle(Editable output, final XMLReader reader) {
            // Parses style as semicolon-separated name:value pairs with both sides trimmed; pairs
            // without a colon are skipped. Example: "color:#ff0000; font-size:16px" gives colour
            // #ff0000 and size 16 dp converted to pixels.
            endOffset = output.length();
            // 解析各个属性
            String v = styleAttrs.get("style");
            if (TextUtils.isEmpty(v))
                return;
            HashMap<String, String> attrs = new HashMap<String, String>();
            String[] strArr = v.split(";");
            if (strArr == null || strArr.length == 0)
                return;
            for (String key : strArr) {
                if (TextUtils.isEmpty(key))
                    continue;
                String[] attrsArr = key.split(":");
                if (attrsArr == null || attrsArr.length < 2)
                    continue;
                attrs.put(attrsArr[0].trim(), attrsArr[1].trim());
            }
            String background_color = attrs.get("background-color");
            String color = attrs.get("color");
            String fontSize = attrs.get("font-size");
            if (!TextUtils.isEmpty(fontSize)) {
                // Keeps the text before the first "px", so "16px" becomes "16"; a value without px
                // passes through whole and is still parsed as a number.
                fontSize = fontSize.split("px")[0];
            }
            // 在(start, end)区间内，处理该Span对应的Html标签中的文字显示效果
            if (!TextUtils.isEmpty(background_color)) {
                // Color.parseColor throws on text it cannot read, and handleTag catches that. Any
                // property after the failing one (colour, then font size) is then not applied.
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor(background_color));
                output.setSpan(backgroundColorSpan, startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(color)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
                output.setSpan(colorSpan, startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(fontSize)) {
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(dpToPx(Double.parseDouble(fontSize)));//设置字体大小
                output.setSpan(absoluteSizeSpan, startOffset, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * 读取标签中的内容
         */
        @Override
        public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
            // The lower-cased tag is compared with tagName, so tagName must be lower case to
            // match; attributes are read on both the opening and the closing tag.
            if (tag.toLowerCase().equals(this.tagName)) {
                readAttributes(xmlReader);
                if (opening) {
                    startOffset = output.length();
                } else {
                    try {
                        applyStyle(output, xmlReader);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    public OnlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnLongClickListener(longClickListener);
        // Captures the size from XML or the theme; setTexts may later replace it with the global
        // size.
        baseTextSize = getTextSize();
    }

    @NBSInstrumented
    private class UrlClickSpan extends ClickableSpan{
        public UrlClickSpan(String url) {
            this.url = url;
        }

        private String url;
        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View view) {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (linkClickListener != null && !TextUtils.isEmpty(url)) {
                linkClickListener.onLinkClick(url, keepSpans);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
