/*
 * Shows one announcement as a list row with its title and date; tapping the row opens the
 * announcement's link through the "/h5" route and passes the title as the page's fixed title. The
 * item wraps the model and creates the holder, and the holder fills the views each time it is
 * bound.
 */
package com.telrobex.stock.quote.extras;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.model.Announce;
import com.telrobex.stock.quote.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnnounceItem extends RecyclerItem<Announce>
{
	public AnnounceItem(Announce data)
	{
		super(data);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.stock_quote_announce_item_announce;
	}

	@Override
	protected RecyclerHolder createHolder(@NonNull View view)
	{
		return new AnnounceHolder(view);
	}

	/**
	 * Looks up both text views once, at construction, so each bind only sets the text and the
	 * listener.
	 */
	private static class AnnounceHolder extends RecyclerHolder<AnnounceItem>
	{
		private TextView titleView;
		private TextView dateView;

		public AnnounceHolder(@NonNull View itemView)
		{
			super(itemView);
			titleView = itemView.findViewById(R.id.text_title);
			dateView = itemView.findViewById(R.id.text_date);
		}

		@Override
		public void bind(int position, AnnounceItem data)
		{
			final Announce announce = data.getData();
			titleView.setText(announce.title);
			dateView.setText(announce.anncDate);
			// A fresh listener is set on every bind and captures this announce, so a recycled row
			// opens the announcement it now shows, not the one it held before.
			itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				@SensorsDataInstrumented
				public void onClick(View v)
				{
					NBSActionInstrumentation.onClickEventEnter(v);
					Router.newRequest("/h5")
							.with("url", announce.link_url)
							.with("fixed_title", announce.title)
							.navigate(v.getContext());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
	}
}
