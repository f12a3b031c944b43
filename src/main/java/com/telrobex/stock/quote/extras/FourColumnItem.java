/*
 * Shows one row of four text cells read from a JSON object's "row" array; F10 tabs use it for both
 * the header and the data rows. The subTitle flag set at construction marks header rows. The
 * holder shows that flag by setting the selected state on the row and on each cell.
 */
package com.telrobex.stock.quote.extras;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.quote.R;

public class FourColumnItem extends RecyclerItem<JsonElement>
{
	/**
	 * True for header rows; applied as the selected state on every bind.
	 */
	private boolean subTitle;

	public FourColumnItem(JsonElement data, boolean subTitle)
	{
		super(data);
		this.subTitle = subTitle;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.stock_quote_f10_item_four;
	}

	@Override
	protected RecyclerHolder createHolder(@NonNull View view)
	{
		return new FourColumnHolder(view);
	}

	private static class FourColumnHolder extends RecyclerHolder<FourColumnItem>
	{
		private TextView firstView;
		private TextView secondView;
		private TextView thirdView;
		private TextView fourthView;

		public FourColumnHolder(@NonNull View itemView)
		{
			super(itemView);
			firstView = itemView.findViewById(R.id.text_one);
			secondView = itemView.findViewById(R.id.text_two);
			thirdView = itemView.findViewById(R.id.text_three);
			fourthView = itemView.findViewById(R.id.text_four);
		}

		@Override
		public void onBind(int position, FourColumnItem data)
		{
			JsonElement jsonElement = data.getData();
			if(jsonElement == null){
				return;
			}
			try{
				// Alternates the enabled state: rows at positions 0, 2, 4 are enabled and rows at
				// 1, 3 are disabled.
				itemView.setEnabled(position % 2 == 0);
				// The array needs at least four entries. A shorter row, a missing "row" key or a
				// non-object element throws, and the catch leaves the later cells and states as an
				// earlier bind set them.
				JsonArray rowArray = jsonElement.getAsJsonObject().get("row").getAsJsonArray();
				firstView.setText(rowArray.get(0).getAsString());
				secondView.setText(rowArray.get(1).getAsString());
				thirdView.setText(rowArray.get(2).getAsString());
				fourthView.setText(rowArray.get(3).getAsString());

                itemView.setSelected(data.subTitle);
                firstView.setSelected(data.subTitle);
                secondView.setSelected(data.subTitle);
                thirdView.setSelected(data.subTitle);
                fourthView.setSelected(data.subTitle);
			}
			catch (Exception e){
			}
		}
	}
}
