/*
 * Shows a horizontal row of shortcut icons. Each one comes from a String[] holding an icon URL, a
 * label and a link that Router opens on tap. setData copies the arrays and refreshes the adapter.
 * The adapter is attached only in onSizeChanged, because each column is a fifth of the view's
 * width and holders take that width when they are created.
 */
package com.telrobex.stock.quote.market;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.stock.quote.R;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsView extends RecyclerView {
    /**
     * Bind reads index 0 (icon URL) and 1 (label), and a tap reads index 2 (link). An array
     * shorter than two throws ArrayIndexOutOfBoundsException on bind, and a missing third element
     * throws on tap.
     */
    private final List<String[]> items = new ArrayList<>();
    private final ShortcutAdapter adapter = new ShortcutAdapter();

    public ShortcutsView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 1080px-wide view gives 216px columns, so five shortcuts span the width. setAdapter
        // comes after the width is stored so that new holders use it.
        adapter.columnWidth = w / 5;
        setAdapter(adapter);
    }

    public void setData(List<String[]> data) {
        items.clear();
        // Null or empty input leaves the list empty, and notifyDataSetChanged runs in every case.
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public ShortcutsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortcutsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A horizontal, non-reversed linear layout, set in the constructor that the other two
        // chain to.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    private class ShortcutAdapter extends RecyclerView.Adapter<ShortcutHolder> {
        private int columnWidth;

        @NonNull
        @Override
        public ShortcutHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShortcutHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.stock_quote_market_item_shortcut, parent, false), columnWidth);
        }

        @Override
        public void onBindViewHolder(@NonNull ShortcutHolder holder, int position) {
            final String[] item = ShortcutsView.this.items.get(position);
            holder.icon.loadUrl(item[0]);
            holder.label.setText(item[1]);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.openUrlWithFlag(v.getContext(), item[2],true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class ShortcutHolder extends RecyclerView.ViewHolder {
        private ImagerView icon;
        private TextView label;

        public ShortcutHolder(@NonNull View itemView, int maxWidth) {
            super(itemView);
            icon = itemView.findViewById(R.id.iconView);
            label = itemView.findViewById(R.id.labelView);
            // A width of 0 or less, as when the view is under 5px wide, falls back to -1 (match
            // parent). Height is always match parent.
            itemView.setLayoutParams(new LayoutParams(maxWidth <= 0 ? -1 : maxWidth, -1));
        }
    }
}
