/*
 * Wraps an Industry as a recycler list entry whose holder fills the shared module layout with the
 * industry's name, vary percent, top name and top vary, and routes a tap to the industry page. The
 * item supplies the layout and type value and builds the holder from the inflated view, and the
 * holder's bindData fills the views and the click listener on each bind.
 */
package com.telrobex.stock.quote.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.Router;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Industry;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.widget.StockTextView;

public class IndustryItem extends RecyclerItem<Industry> {

    public IndustryItem(Industry data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View view) {
        return new IndustryHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.stock_quote_market_item_module;
    }

    @Override
    public int getType() {
        // Returns 101, a value distinct from the 202 of ConceptItem, which inflates the same
        // module layout.
        return 101;
    }

    private static class IndustryHolder extends RecyclerHolder<IndustryItem> {
        private TextView nameView;
        private StockTextView varyView;
        private TextView topNameView;
        private StockTextView topVaryView;

        public IndustryHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_name);
            varyView = itemView.findViewById(R.id.text_vary);
            topNameView = itemView.findViewById(R.id.text_top_name);
            topVaryView = itemView.findViewById(R.id.text_top_vary);
        }

        @Override
        public void bindData(int position, IndustryItem industryItem) {
            final Industry industry = industryItem.getData();
            // With no Industry the holder returns before setting any text or click listener, so
            // the views keep whatever they showed before.
            if (industry == null) {
                return;
            }

            nameView.setText(industry.getName());
            varyView.setText(industry.getVaryPercent());

            topNameView.setText(industry.getTopName());
            topVaryView.setText(industry.getTopVary());

            // The listener captures this bind's industry, so each tap opens /stock/industry with
            // that industry's uniqueCode and name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.newRequest("/stock/industry")
                            .withParam("uniqueCode",industry.uniqueCode)
                            .withParam("name", industry.getName())
                            .navigate(v.getContext());
                }
            });
        }
    }

}
