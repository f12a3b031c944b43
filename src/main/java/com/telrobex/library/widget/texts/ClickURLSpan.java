/*
 * Replaces the link spans in a TextView's text with spans that paint links in a chosen colour
 * without underline and send clicks to Router.openUrl. applyColorToLinks does the swap, and apply
 * and attach only forward to it. Each click is wrapped by analytics instrumentation hooks.
 */
package com.telrobex.library.widget.texts;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.Router;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ClickURLSpan extends URLSpan {

    private int color = 0xFF00FF00;

    public ClickURLSpan(String url, int color) {
        super(url);
        this.color = color;
    }

    public static void apply(TextView textView, int color) {
        applyColorToLinks(textView, color);
    }

    public static void attach(TextView textView, int color) {
        applyColorToLinks(textView, color);
    }

    public static void applyColorToLinks(TextView textView, int color) {
        if (textView == null) return;
        // Without a link movement method, taps on the text do not reach the span's onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (textView.getText() instanceof Spannable) {
            int end;
            Spannable text = (Spannable) textView.getText();
            // getSpans matches subclasses too, so running this again re-wraps existing
            // ClickURLSpans with the new colour.
            URLSpan[] spans = text.getSpans(0, (end = text.length()), URLSpan.class);
            if (spans != null) {
                for (URLSpan span: spans) {
                    end = text.getSpanStart(span);
                    int spanEnd = text.getSpanEnd(span);
                    // Each old span is removed and a ClickURLSpan is set over the same start and
                    // end, keeping the URL.
                    text.removeSpan(span);
                    ClickURLSpan clickURLSpan = new ClickURLSpan(span.getURL(), color);
                    text.setSpan(clickURLSpan, end, spanEnd, 0);
                }
            }
            // Clearing the auto-link mask keeps setText from running link detection again over the
            // replaced spans.
            textView.setAutoLinkMask(0);
            textView.setText(text);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View widget) {
      NBSActionInstrumentation.onClickEventEnter(widget);
        Router.openUrl(widget.getContext(), getURL());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
      NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass sets the link colour and underline first; both are then overridden.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(color);
    }
}
