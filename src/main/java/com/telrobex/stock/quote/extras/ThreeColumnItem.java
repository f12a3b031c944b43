/*
 * Shows one row of three text cells taken from the first three entries of a JSON array. The
 * subTitle flag given at construction sets the selected state on the row and on each cell, which
 * marks header rows.
 */
package com.telrobex.stock.quote.extras;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.quote.R;

public class ThreeColumnItem extends RecyclerItem<JsonElement>
{
	private boolean subTitle;

	public ThreeColumnItem(JsonElement data, boolean subTitle)
	{
		super(data);
		this.subTitle = subTitle;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.stock_quote_f10_item_three;
	}

	@Override
	protected RecyclerHolder createHolder(@NonNull View view)
	{
		return new ThreeColumnHolder(view);
	}

	private static class ThreeColumnHolder extends RecyclerHolder<ThreeColumnItem>
	{
		private TextView firstView;
		private TextView secondView;
		private TextView thirdView;

		public ThreeColumnHolder(@NonNull View itemView)
		{
			super(itemView);
			firstView = itemView.findViewById(R.id.text_one);
			secondView = itemView.findViewById(R.id.text_two);
			thirdView = itemView.findViewById(R.id.text_three);
		}

		@Override
		public void onBind(int position, ThreeColumnItem data)
		{
			JsonElement jsonElement = data.getData();
			if(jsonElement == null){
				return;
			}
			try{
				// Alternates the enabled state: rows at positions 0, 2, 4 are enabled and rows at
				// 1, 3 are disabled.
				itemView.setEnabled(position % 2 == 0);
				// An element that is not an array, or has fewer than three entries, throws. The
				// catch then ends the bind, leaving the later cells as an earlier bind set them.
				firstView.setText(jsonElement.getAsJsonArray().get(0).getAsString());
				secondView.setText(jsonElement.getAsJsonArray().get(1).getAsString());
				thirdView.setText(jsonElement.getAsJsonArray().get(2).getAsString());

				itemView.setSelected(data.subTitle);
				firstView.setSelected(data.subTitle);
				secondView.setSelected(data.subTitle);
				thirdView.setSelected(data.subTitle);
			}
			catch (Exception e){
			}
		}
	}
}
