/*
 * Shows a name and value pair read from the "name" and "val" fields of a JSON object, with the
 * enabled state alternating by position.
 */
package com.telrobex.stock.quote.extras;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.quote.R;

public class TwoColumnItem extends RecyclerItem<JsonElement>
{
	public TwoColumnItem(JsonElement data)
	{
		super(data);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.stock_quote_f10_item_two;
	}

	@Override
	protected RecyclerHolder createHolder(@NonNull View view)
	{
		return new TwoColumnHolder(view);
	}

	private static class TwoColumnHolder extends RecyclerHolder<TwoColumnItem>
	{
		private TextView firstView;
		private TextView secondView;

		public TwoColumnHolder(@NonNull View itemView)
		{
			super(itemView);
			firstView = itemView.findViewById(R.id.text_one);
			secondView = itemView.findViewById(R.id.text_two);
		}

		@Override
		public void onBind(int position, TwoColumnItem data)
		{
			JsonElement jsonElement = data.getData();
			// A null element returns before any view is touched, so a recycled row keeps its
			// previous text.
			if(jsonElement == null){
				return;
			}
			try{
				itemView.setEnabled(position % 2 == 0);
				// A non-object element or a missing field throws inside the try. The catch ends
				// the bind and leaves the remaining cell unchanged.
				JsonObject jsonObject = jsonElement.getAsJsonObject();
				firstView.setText(jsonObject.get("name").getAsString());
				secondView.setText(jsonObject.get("val").getAsString());
			}
			catch (Exception e){
			}
		}
	}
}
