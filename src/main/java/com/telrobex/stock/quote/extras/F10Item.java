/*
 * Shows one F10 section heading with an optional "more" link. Tapping the link routes to the
 * company or shareholder detail page, using the stock code given at construction. The item keeps
 * that code next to the section data, and the holder reads both when the link is tapped.
 */
package com.telrobex.stock.quote.extras;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.model.F10;
import com.telrobex.stock.quote.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class F10Item extends RecyclerItem<F10.Item>
{
	/**
	 * Passed as the "stock" extra when navigating; the constructor sets it once.
	 */
	private String stockCode;

	public F10Item(F10.Item data, String id)
	{
		super(data);
		this.stockCode = id;
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.stock_quote_f10_item_info;
	}

	@Override
	protected RecyclerHolder createHolder(@NonNull View view)
	{
		return new F10Holder(view);
	}

	public static class F10Holder extends RecyclerHolder<F10Item>
	{
		public TextView titleView;
		public TextView moreView;
		public View topView;

		public F10Holder(@NonNull View itemView)
		{
			super(itemView);
			titleView = itemView.findViewById(R.id.text_title);
			moreView = itemView.findViewById(R.id.text_more);
			topView = itemView.findViewById(R.id.view_top);
		}

		@Override
		public void bind(int position, F10Item data)
		{
			final F10.Item info = data.getData();
			titleView.setText(info.name);
			// Only the row at position 0 hides its top spacer, so the first section has no gap
			// above it and every later one does.
			topView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
			moreView.setVisibility(info.isMore() ? View.VISIBLE : View.GONE);
			moreView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				@SensorsDataInstrumented
				public void onClick(View v)
				{
					NBSActionInstrumentation.onClickEventEnter(v);
					// Each early return still calls the exit hooks, so every enter call is paired
					// with an exit.
					if(TextUtils.isEmpty(info.url)){
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					// The substring of the url picks the target: "comdetail" goes to the company
					// page and "holderdetail" to the partner page, checked in that order. Any
					// other url leaves route null, and the tap does nothing.
					String route = null;
					//公司资料
					if(info.url.contains("comdetail")){
						route = "/stock/quote/f10/company";
					}
					else if(info.url.contains("holderdetail")){
						route = "/stock/quote/f10/partner";
					}

					if(TextUtils.isEmpty(route)){
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
						NBSActionInstrumentation.onClickEventExit();
						return;
					}
					Router.newRequest(route)
							.with("stock", data.stockCode)
							.with("title", info.name)
							.navigate(v.getContext());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}
	}
}
