/*
 * Shows an F10 section whose rows are split into tabs. The constructor turns the section's JSON
 * list into one title per tab and, for each tab, a header row followed by four-column data rows.
 * The selected tab's rows go to setChildren. The holder builds the tab bar from the titles and
 * sends tab taps back to selectTab, which swaps the children. Both sides share selectedIndex, so a
 * rebind reselects the tab the user last chose.
 */
package com.telrobex.stock.quote.extras;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.model.F10;
import com.telrobex.stock.quote.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F10TabItem extends RecyclerItem<F10.Item>
{
	/**
	 * Keyed by tab index starting at 0; filled only in the constructor.
	 */
	private final Map<Integer, List<RecyclerItem>> tabItems = new HashMap<>();
	private final List<String> tabTitles = new ArrayList<>();
	private int selectedIndex = 0;

	public F10TabItem(F10.Item data)
	{
		super(data);
		if(data != null && data.list != null && data.list.size() != 0){
			int count = data.list.size();
			try{
				// Wraps the shared column titles under "row", giving the header the same {"row":
				// [...]} shape that FourColumnItem reads from every data row.
				JsonObject row = new JsonObject();
				row.add("row", data.titles);
				for(int i=0; i < count; i++){
					// Each entry needs a "tab" string and a "list" array. If any entry throws, the
					// catch ends the loop, so the tabs parsed before it are kept and the rest are
					// dropped.
					JsonObject item = data.list.get(i).getAsJsonObject();
					//页面
					tabTitles.add(item.get("tab").getAsString());
					//数据
					JsonArray rows = item.get("list").getAsJsonArray();
					List<RecyclerItem> items = new ArrayList<>();
					//标题
					items.add(new FourColumnItem(row, true));
					int rowCount = rows.size();
					for(int j=0; j<rowCount; j++){
						FourColumnItem columnItem = new FourColumnItem(rows.get(j), false);
						items.add(columnItem);
					}
					tabItems.put(i, items);
				}
			}
			catch (Exception e){
			}
			//默认选择
			setChildren(tabItems.get(selectedIndex));
		}
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.stock_quote_f10_item_tab;
	}

	@Override
	protected RecyclerHolder createHolder(@NonNull View view)
	{
		return new F10TabHolder(view);
	}

	/**
	 * An index without a tab passes null to setChildren.
	 */
	public void selectTab(int index){
		// Selecting the current tab again does nothing. This also covers the holder re-adding the
		// selected tab on bind, which fires the listener with the same index.
		if(index == selectedIndex){
			return;
		}
		selectedIndex = index;
		List<RecyclerItem> items = tabItems.get(index);
		setChildren(items);
	}

	private static class F10TabHolder extends RecyclerHolder<F10TabItem>
    {
        private TextView titleView;
        private TabLayout tabLayout;
        private View topView;
        /**
         * The item last bound, read by the shared listener; null until the first bind.
         */
        private F10TabItem tabItem;

        public F10TabHolder(@NonNull View itemView)
        {
            super(itemView);
            this.tabLayout = itemView.findViewById(R.id.view_tab);
            this.titleView = itemView.findViewById(R.id.text_title);
            this.topView = itemView.findViewById(R.id.view_top);
        }

        @Override
        public void onBind(int position, F10TabItem data)
        {
            tabItem = data;
            topView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            F10.Item f10item = data.getData();
            titleView.setText(f10item.name);
            tabLayout.removeAllTabs();
            // Removing the listener before adding it keeps one registration across repeated binds
            // of the same holder.
            tabLayout.removeOnTabSelectedListener(tabListener);
            tabLayout.addOnTabSelectedListener(tabListener);
            for(int i=0; i<data.tabTitles.size(); i++){
                // The second argument marks the tab at the stored index as selected, so the bar
                // matches the children the item already holds.
                tabLayout.addTab(tabLayout.newTab().setText(data.tabTitles.get(i)), i == tabItem.selectedIndex);
            }
        }

        private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab)
            {
                if(tabItem == null){
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                // Tabs are added in title order, so the selected position equals the matching key
                // in tabItems.
                tabItem.selectTab(tabLayout.getSelectedTabPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        };
    }
}
