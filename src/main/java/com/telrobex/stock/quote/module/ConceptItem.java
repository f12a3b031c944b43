/*
 * Renders one concept sector as a list row: the holder fills in the name, code, change percent,
 * leading stock and that stock's change from a Concept. Tapping the row opens the concept page,
 * and tapping the click area opens the leading stock's quote. It uses the industry row layout, so
 * it looks up the same view ids as the industry row.
 */
package com.telrobex.stock.quote.module;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.Router;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Concept;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.QuoteResources;

public class ConceptItem extends RecyclerItem<Concept> {

    public ConceptItem(Concept data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View view) {
        // Called by the recycler base for each new view inflated from getLayout's layout, so the
        // holder caches its child views only once.
        return new ConceptHolder(view);
    }

    @Override
    public int getLayout() {
        return QuoteResources.Layout.stock_quote_market_item_industry;
    }

    private static class ConceptHolder extends RecyclerHolder<ConceptItem> {

        public ConceptHolder(@NonNull View root) {
            super(root);
            nameView = root.findViewById(QuoteResources.Id.text_name);
            codeView = root.findViewById(QuoteResources.Id.text_code);
            varyView = root.findViewById(QuoteResources.Id.text_vary);
            topView = root.findViewById(QuoteResources.Id.text_top);
            topVaryView = root.findViewById(QuoteResources.Id.text_top_vary);
            clickArea = root.findViewById(QuoteResources.Id.stockClickArea);
        }

        private final TextView nameView;

        public final TextView codeView;

        private final TextView varyView;

        private final TextView topView;

        private final TextView topVaryView;

        private final View clickArea;

        /**
         * Returns before touching any view when the item has no data, so a reused holder keeps the
         * text and listeners of its previous binding. Otherwise both listeners are replaced on
         * every bind and capture this row's concept.
         */
        @Override
        public void bindData(int position, ConceptItem catalog) {
            Concept concept = catalog.getData();
            if (concept == null) return;
            nameView.setText(concept.name);
            codeView.setText(concept.code);
            topView.setText(concept.getTopName());
            varyView.setText(concept.getVaryPercent());
            topVaryView.setText(concept.getTopVary());
            itemView.setOnClickListener(view -> {
                Router.newRequest("/stock/concept")
                        .putExtra("uniqueCode", concept.uniqueCode)
                        .putExtra("name", concept.getName())
                        .navigate(view.getContext());
            });
            clickArea.setOnClickListener(v -> onTopClick(concept, v));
        }

        /**
         * Does nothing when the concept has no leading stock; otherwise it opens the quote screen
         * for that stock's symbol code.
         */
        private static void onTopClick(Concept concept, View view) {
            Symbol symbol = concept.top;
            if (symbol != null) {
                QuoteUtils.navigateToQuote(view.getContext(), symbol.getSymbol());
            }
        }
    }
}
