/*
 * Binds one hot-theme entry into a recycler row: the theme name with a rank badge for the first
 * three positions, the event text, a scaled hot index, the market change as a signed and colored
 * percentage, and up to three related stock tags. HotThemeItem wraps the data bean and creates a
 * HotThemeHolder, which looks up its views once and fills them in bind each time the row is shown.
 * Tapping the event text opens a HotThemePanel with that event. Tapping a stock tag passes the
 * stock's symbol to the OnStockClickListener set on the item, if one is set. Every click handler
 * runs between instrumentation enter and exit calls and reports the click to tracking.
 */
package com.telrobex.langya.main.hottheme.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.langya.main.hottheme.model.HotThemeBasicInfoBean;
import com.telrobex.langya.main.hottheme.model.HotThemeEntireInfoListBean;
import com.telrobex.langya.main.hottheme.model.HotThemeStockListBean;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Row model for one theme; the holder reaches the bean through getData() and the stock listener
 * stored on this item.
 */
public class HotThemeItem extends RecyclerItem<HotThemeEntireInfoListBean> {


	private String detailUrlFormat = "https://rs-mobile.datayes.com/theme/detail/%s?hidebanner=true&hidenews=true&hidetitle=true";


	public HotThemeItem(HotThemeEntireInfoListBean data) {
		super(data);
	}

	@Override
	protected RecyclerHolder createHolder(View view) {
		return new HotThemeHolder(view);
	}

	/**
	 * Stays null until setStockClickListener is called. The tag handlers read it when a tag is
	 * tapped, not at bind time, so a listener set after binding still takes effect.
	 */
	private HotThemeItem.OnStockClickListener stockClickListener = null;

	public void setStockClickListener(OnStockClickListener callBack){
		this.stockClickListener = callBack;
	}

	public interface OnStockClickListener {
		void onStockSelected(String selectedId);
	}

	@Override
	public int getLayoutId() {
		return R.layout.theme_item_hot;
	}

	@Override
	public int getSpanSize() {
		return 1;
	}

	/**
	 * Static, so the holder reaches its item only through the item passed to bind.
	 */
	private static class HotThemeHolder extends RecyclerHolder<HotThemeItem> {

		public TextView nameView;
		public ImageView iconView;
		public TextView eventView;
		public TextView subTextView;
		public TextView hotIndexView;
		public TextView detailView;
		public TextView changeView;
		public TextView tag1View;
		public TextView tag2View;
		public TextView tag3View;

		boolean rankEnabled;

		/**
		 * Views are looked up once per holder and reused for every later bind of a recycled row.
		 */
		public HotThemeHolder(@NonNull View itemView) {
			super(itemView);

			nameView = itemView.findViewById(R.id.tv_name);
			iconView = itemView.findViewById(R.id.imageView1);
			eventView = itemView.findViewById(R.id.tv_event);
			subTextView = itemView.findViewById(R.id.text1);
			hotIndexView = itemView.findViewById(R.id.tv_now);
			detailView = itemView.findViewById(butterknife.R.id.text2);
			changeView = itemView.findViewById(R.id.tv_undulate);

			tag1View = itemView.findViewById(R.id.tv_tag1);
			tag2View = itemView.findViewById(R.id.tv_tag2);
			tag3View = itemView.findViewById(R.id.tv_tag3);
		}

		@Override
		public void bind(int index, final HotThemeItem item) {
			// The bean and its basicInfo are dereferenced without checks and must be non-null; the
			// stock list may be null or empty.
			HotThemeEntireInfoListBean themeListInfoBean = item.getData();
			final HotThemeBasicInfoBean basicInfo = themeListInfoBean.basicInfo;
			final List<HotThemeStockListBean> stockList = themeListInfoBean.themeStockList;

			/** 榜单名次图标 */
			if (rankEnabled) {
				Drawable drawable = null;
				// Only positions 0 to 2 get a badge. Any later index leaves drawable null, which
				// clears a badge left on this recycled view by an earlier position.
				if (index == 0) {
					drawable = getContext().getResources().getDrawable(R.mipmap.theme_hot_item_num1);
				} else if (index == 1) {
					drawable = getContext().getResources().getDrawable(R.mipmap.theme_hot_item_num2);
				} else if (index == 2) {
					drawable = getContext().getResources().getDrawable(R.mipmap.theme_hot_item_num3);
				}
				nameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}

			nameView.setText(basicInfo.themeName);

			// A null or empty event clears the text, so a recycled row does not keep the previous
			// theme's event.
			if (TextUtils.isEmpty(basicInfo.event)) {
				eventView.setText("");
			} else {
				// Removes full-width spaces anywhere in the text, then trims whitespace from both
				// ends.
				StringBuilder sb = new StringBuilder(basicInfo.event.replaceAll("　", "").trim());
				eventView.setText(sb);
			}

			/** 涨跌幅保留两位小数 */
			hotIndexView.setText(String.valueOf((int) (basicInfo.curHotIndex * 10000)));
			// The hot index above is scaled by 10000 and truncated toward zero, e.g. 0.12345 shows
			// as 1234. The change fraction becomes a two-decimal percentage, e.g. 0.0123 gives
			// "1.23%".
			String ratio = String.format("%.2f%s", basicInfo.curMktDelta * 100, "%");
			// Zero counts as a rise: 0 shows "+0.00%" in the rise color. A negative value such as
			// -0.005 gets its minus sign from the format, giving "-0.50%".
			if (basicInfo.curMktDelta >= 0) {
				changeView.setTextColor(getContext().getResources().getColor(R.color.stock_rise));
				changeView.setText("+" + ratio);

			} else {
				changeView.setTextColor(getContext().getResources().getColor(R.color.stock_fall));
				changeView.setText(ratio);
			}

			// The panel receives the raw event, not the cleaned text. The cast requires the
			// holder's context to be a BaseActivity.
			eventView.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v);
					//热点事件弹出框
					HotThemePanel p =new HotThemePanel((BaseActivity) getContext(),basicInfo.event);
					p.show();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					NBSActionInstrumentation.onClickEventExit();
				}
			});

			nameView.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					NBSActionInstrumentation.onClickEventExit();
				}
			});

			/** 设置相关股票标签 */
			if (stockList == null || stockList.size() == 0) {
				// No related stocks, so every tag is hidden.
				tag1View.setVisibility(View.GONE);
				tag2View.setVisibility(View.GONE);
				tag3View.setVisibility(View.GONE);
			} else {
				// Tags 2 and 3 are hidden first because the loop only reveals as many tags as
				// there are stocks; tag1 is always revealed when i is 0.
				tag2View.setVisibility(View.GONE);
				tag3View.setVisibility(View.GONE);
				// Positions 0 to 2 map to tag1 to tag3, and the loop breaks at index 3. For
				// example, five stocks show three tags and one stock shows only tag1.
				for (int i = 0; i < stockList.size(); i++) {
					if (i == 0) {
						tag1View.setVisibility(View.VISIBLE);
						tag1View.setText(stockList.get(i).secShortName);

						// A changePct of exactly 0 gets the rise colors.
						if (stockList.get(i).changePct >= 0) {
							tag1View.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hot_item_tag_background));
							tag1View.setTextColor(getContext().getResources().getColor(R.color.stock_rise));
						} else {
							tag1View.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hot_item_tag_background2));
							tag1View.setTextColor(getContext().getResources().getColor(R.color.stock_fall));
						}
						// The handler uses the list captured in this bind and sends the first
						// stock's symbol. The callback runs only when a listener is set, while
						// tracking runs on every tap.
						tag1View.setOnClickListener(new View.OnClickListener() {
							@Override
							@SensorsDataInstrumented
							public void onClick(View view) {
								NBSActionInstrumentation.onClickEventEnter(view);
								if (item.stockClickListener != null) {
									recordThemeClick(basicInfo, stockList.get(0).secShortName);
									item.stockClickListener.onStockSelected(stockList.get(0).getSymbol());
								}
								SensorsDataAutoTrackHelper.trackViewOnClick(view);
								NBSActionInstrumentation.onClickEventExit();
							}
						});

					} else if (i == 1) {
						tag2View.setVisibility(View.VISIBLE);
						tag2View.setText(stockList.get(i).secShortName);

						if (stockList.get(i).changePct >= 0) {
							tag2View.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hot_item_tag_background));
							tag2View.setTextColor(getContext().getResources().getColor(R.color.stock_rise));
						} else {
							tag2View.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hot_item_tag_background2));
							tag2View.setTextColor(getContext().getResources().getColor(R.color.stock_fall));
						}

						// Sends the second stock's symbol, read from the list captured in this
						// bind.
						tag2View.setOnClickListener(new View.OnClickListener() {
							@Override
							@SensorsDataInstrumented
							public void onClick(View view) {
								NBSActionInstrumentation.onClickEventEnter(view);
								if (item.stockClickListener != null) {
									recordThemeClick(basicInfo, stockList.get(0).secShortName);
									item.stockClickListener.onStockSelected(stockList.get(1).getSymbol());
								}
								SensorsDataAutoTrackHelper.trackViewOnClick(view);
								NBSActionInstrumentation.onClickEventExit();
							}
						});

					} else if (i == 2) {
						tag3View.setVisibility(View.VISIBLE);
						tag3View.setText(stockList.get(i).secShortName);

						if (stockList.get(i).changePct >= 0) {
							tag3View.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hot_item_tag_background));
							tag3View.setTextColor(getContext().getResources().getColor(R.color.stock_rise));
						} else {
							tag3View.setBackgroundColor(getContext().getResources().getColor(R.color.theme_hot_item_tag_background2));
							tag3View.setTextColor(getContext().getResources().getColor(R.color.stock_fall));
						}

						// Sends the third stock's symbol, read from the list captured in this
						// bind.
						tag3View.setOnClickListener(new View.OnClickListener() {
							@Override
							@SensorsDataInstrumented
							public void onClick(View view) {
								NBSActionInstrumentation.onClickEventEnter(view);
								if (item.stockClickListener != null) {
									recordThemeClick(basicInfo, stockList.get(0).secShortName);
									item.stockClickListener.onStockSelected(stockList.get(2).getSymbol());
								}
								SensorsDataAutoTrackHelper.trackViewOnClick(view);
								NBSActionInstrumentation.onClickEventExit();
							}
						});

					} else {
						break;
					}
				}
			}

		}

		private void recordThemeClick(HotThemeBasicInfoBean basicInfoBean, String stockName) {
		}

	}

}
