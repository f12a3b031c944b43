/*
 * A TextView that collapses to the line limit it was created with and expands without limit when
 * tapped, using the view's selected state as the expand flag. setSelected is overridden so that
 * each toggle, and any other selection change, notifies a SelectedListener. After each draw it
 * checks whether the laid-out text overflows the collapsed limit or is ellipsized, and it reports
 * only the changes to a ToggleListener.
 */
package com.telrobex.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * Holds the overflow result from the last draw, not the selected state, and is only updated
     * while a ToggleListener is set.
     */
    private boolean expanded;
    /**
     * Overwritten in the three-argument constructor by the maxLines value read from the
     * attributes.
     */
    private int collapsedLines = 1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        // Flipping selection first means the line limit below reads the new state. Selected means
        // unlimited lines, and unselected restores collapsedLines.
        setSelected(!isSelected());
        setMaxLines(isSelected() ? Integer.MAX_VALUE : collapsedLines);
    }

    public void setExpandableText(final int strRes) {
        super.setText(strRes);
    }

    public void setExpandableText(CharSequence text) {
        super.setText(text);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Read after super has applied the XML attributes, so this captures the configured line
        // limit.
        collapsedLines = this.getMaxLines();

        this.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                toggleExpanded();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private SelectedListener selectedListener;

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selectedListener != null) {
            selectedListener.onSelectedChanged(selected);
        }
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface SelectedListener {
        void onSelectedChanged(boolean selected);
    }

    private ToggleListener toggleListener;

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public interface ToggleListener {
        void onToggle(boolean expanded);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (toggleListener != null) {

            Layout topLayout = getLayout();
            // A missing layout counts as zero lines, which makes the result below false.
            int lineCount = topLayout != null ? topLayout.getLineCount() : 0,
                    linesFinal = collapsedLines;

            // text is expandable when it has more lines than allowed or the last line is ellipsized
            boolean expandedEthen = topLayout != null && (lineCount > linesFinal ||
                    lineCount > 0 && topLayout.getEllipsisCount(lineCount - 1) > 0);

            // The listener fires only when the result differs from the previous draw. For example,
            // with collapsedLines 2, text laid out as five lines reports true once, and redraws
            // then stay silent until the result changes.
            if (expandedEthen != expanded) {
                expanded = expandedEthen;
                toggleListener.onToggle(expanded);
            }

        }

    }

}
