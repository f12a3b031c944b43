/*
 * Shows the names of up to three themes in one row and reports taps on the whole row.
 * HotThemeSummaryItem holds the theme list and the OnSummaryClickListener. SummaryHolder writes
 * the first three theme names into its three views on each bind, and its row click handler calls
 * the item's listener.
 */
package com.telrobex.langya.main.hottheme.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.langya.main.hottheme.model.HotThemeEntireInfoListBean;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HotThemeSummaryItem extends RecyclerItem<List<HotThemeEntireInfoListBean>> {

	public HotThemeSummaryItem(List<HotThemeEntireInfoListBean> data) {
		super(data);
	}

	@Override
	protected RecyclerHolder createHolder(View view) {
		return new SummaryHolder(view);
	}

	/**
	 * Stays null until setSummaryClickListener is called. It is read when the row is tapped, so a
	 * listener set after binding still works.
	 */
	private HotThemeSummaryItem.OnSummaryClickListener summaryClickListener = null;

	public void setSummaryClickListener(OnSummaryClickListener callBack) {
		this.summaryClickListener = callBack;
	}

	public interface OnSummaryClickListener {
		void onSummaryClick();
	}

	@Override
	public int getLayoutId() {
		return R.layout.theme_item_hot_nolock;
	}

	@Override
	public int getSpanSize() {
		return 0;
	}

	private static class SummaryHolder extends RecyclerHolder<HotThemeSummaryItem> {

		private TextView firstNameView;
		private TextView secondNameView;
		private TextView thirdNameView;


		/**
		 * The three name views are looked up once per holder.
		 */
		public SummaryHolder(@NonNull View itemView) {
			super(itemView);

			firstNameView = itemView.findViewById(R.id.tv_num1);
			secondNameView = itemView.findViewById(R.id.tv_num2);
			thirdNameView = itemView.findViewById(R.id.tv_num3);
		}

		@Override
		public void bind(int index, final HotThemeSummaryItem item) {
			List<HotThemeEntireInfoListBean> summaryData = item.getData();

			// The list and each entry's basicInfo must be non-null. Entries past the third are
			// ignored. With two entries only the first two views are written; with an empty list
			// no text is set.
			for (int i = 0; i < summaryData.size(); i++) {
				if (i == 0) {
					firstNameView.setText(summaryData.get(i).basicInfo.themeName);
				} else if (i == 1) {
					secondNameView.setText(summaryData.get(i).basicInfo.themeName);
					secondNameView.setVisibility(View.VISIBLE);
				} else if (i == 2) {
					thirdNameView.setText(summaryData.get(i).basicInfo.themeName);
					thirdNameView.setVisibility(View.VISIBLE);
				} else {
					break;
				}
			}

			// The whole row is the click target. Without a listener a tap is only reported to
			// tracking.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v);
					if (item.summaryClickListener != null) {
						item.summaryClickListener.onSummaryClick();
					}
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					NBSActionInstrumentation.onClickEventExit();
				}
			});
		}

	}

}
