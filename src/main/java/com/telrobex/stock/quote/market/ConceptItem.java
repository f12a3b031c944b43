/*
 * Wraps a Concept as a recycler list entry whose holder fills the shared module layout with the
 * concept's name, vary percent, top name and top vary, and routes a tap to the concept page. The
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
import com.telrobex.stock.model.Concept;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.widget.StockTextView;

public class ConceptItem extends RecyclerItem<Concept> {

    public ConceptItem(Concept data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View view) {
        return new ConceptHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.stock_quote_market_item_module;
    }

    @Override
    public int getType() {
        // Returns 202, a value distinct from the 101 of IndustryItem, which inflates the same
        // module layout.
        return 202;
    }

    private static class ConceptHolder extends RecyclerHolder<ConceptItem> {
        private TextView nameView;
        private StockTextView varyView;
        private TextView topNameView;
        private TextView topVaryView;

        public ConceptHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_name);
            varyView = itemView.findViewById(R.id.text_vary);
            topNameView = itemView.findViewById(R.id.text_top_name);
            topVaryView = itemView.findViewById(R.id.text_top_vary);
        }

        @Override
        public void bindData(int position, ConceptItem industryItem) {
            final Concept concept = industryItem.getData();
            // With no Concept the holder returns before setting any text or click listener, so the
            // views keep whatever they showed before.
            if (concept == null) {
                return;
            }

            topNameView.setText(concept.getTopName());
            topVaryView.setText(concept.getTopVary());

            nameView.setText(concept.getName());
            varyView.setText(concept.getVaryPercent());

            // The listener captures this bind's concept, so each tap opens /stock/concept with
            // that concept's uniqueCode and name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.newRequest("/stock/concept")
                            .withParam("uniqueCode", concept.uniqueCode)
                            .withParam("name", concept.getName())
                            .navigate(v.getContext());
                }
            });
        }
    }

}
