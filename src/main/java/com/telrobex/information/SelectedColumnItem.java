/*
 * Renders a SelectedColumn as a horizontally paged grid nested inside one list row. The item
 * records how many columns its data holds and passes that count to its holder. The holder's
 * updateGridLayout picks a one- or two-column, three-row page with a matching height, and bindData
 * fills the inner adapter with the data's item list.
 */
package com.telrobex.information;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.decoration.GridSpacingItemDecoration;
import com.telrobex.information.model.SelectedColumn;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;

public class SelectedColumnItem extends RecyclerItem<SelectedColumn> {

    private int columnCount;

    public SelectedColumnItem(SelectedColumn data) {
        super(data);
        // Counted once at construction; later changes to the column list do not affect this value.
        this.columnCount = data.getColumns().size();
    }

    @Override
    public int getLayout() {
        return R.layout.item_selected_column;
    }

    @Override
    protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
        return new SelectedColumnHolder(itemView, columnCount);
    }


    public static class SelectedColumnHolder extends RecyclerHolder<SelectedColumnItem>{

        private RecyclerAdapter adapter = new RecyclerAdapter();

        private RecyclerView recyclerView;

        /**
         * These dp defaults are overwritten from dimension resources in the constructor.
         */
        private int heightSmall = DensityUtil.dp2px(57);
        private int heightLarge = DensityUtil.dp2px(120);

        private int spaceSize = DensityUtil.dp2px(3);

        public SelectedColumnHolder(@NonNull View itemView, int columns) {
            super(itemView);
            heightSmall = itemView.getResources().getDimensionPixelSize(R.dimen.information_new_journey_list_height1);
            heightLarge = itemView.getResources().getDimensionPixelSize(R.dimen.information_new_journey_list_height2);
            spaceSize = itemView.getResources().getDimensionPixelSize(R.dimen.information_new_journey_list_space);

            // The decoration is created before updateGridLayout runs, so the first call also gives
            // it its grid size.
            spacingDecoration = new GridSpacingItemDecoration(spaceSize);

            recyclerView = itemView.findViewById(R.id.column_recycler_view);
            recyclerView.addItemDecoration(spacingDecoration);
            recyclerView.setAdapter(adapter);

            updateGridLayout(columns);
        }

        /**
         * These start at 1x1 so the first updateGridLayout call, which always asks for three rows,
         * sees a change and installs the layout manager; Java runs these initializers before the
         * constructor body even though they appear after it.
         */
        private int columnCount = 1;
        private int rowCount = 1;
        private GridSpacingItemDecoration spacingDecoration;

        @Override
        public void bindData(int position, @NonNull SelectedColumnItem item) {
            super.bindData(position, item);

            int columns = item.columnCount;
            updateGridLayout(columns);
            SelectedColumn data =  item.getData();
            if (data != null) {
                adapter.setItems(data.getItemList());
            }
        }

        public void updateGridLayout(int columns) {

            // Returns early when the layout has no column_recycler_view.
            if (recyclerView == null) {
                return;
            }

            // columns=3 gives 1 column by 3 rows with heightSmall; columns=5 gives 2 by 3, six
            // cells a page, with heightLarge. An empty column list counts as small.
            boolean isSmall = columns <= 3;
            int newColumnCount = isSmall ? 1 : 2;
            int newRowCount = 3;

            // The height, decoration and layout manager change only when the grid shape changes,
            // so rebinding an item of the same shape keeps the existing layout manager.
            if (columnCount != newColumnCount || rowCount != newRowCount) {
                columnCount = newColumnCount;
                rowCount = newRowCount;

                if (null != spacingDecoration) {
                    spacingDecoration.setGridSize(newColumnCount, newRowCount);
                }

                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                layoutParams.height = isSmall ? heightSmall : heightLarge;
                recyclerView.setLayoutParams(layoutParams);

                recyclerView.setLayoutManager(new PagerGridLayoutManager(newColumnCount, newRowCount, RecyclerView.HORIZONTAL, false));
            }
        }
    }
}
