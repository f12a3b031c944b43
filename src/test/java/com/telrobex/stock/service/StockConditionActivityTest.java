/*
 * Drives the stock condition screen against the local backend. It serves a filter config with one
 * required single-choice group and one free group, opens the screen through the router, and taps
 * chips to check how choices are kept and when the result may open. The ConditionStore singleton
 * holds the chosen conditions and is what the assertions read, so it is cleared before start and
 * must be empty once the activity is destroyed. The helpers measure and lay out the lists by hand
 * so that view holders exist before a tap, and they idle the main looper after each click so its
 * handlers run.
 */
package com.telrobex.stock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.waimai.router.Router;
import com.telrobex.media.LocalServer;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.service.items.ConditionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StockConditionActivityTest {

    private LocalServer server;

    @Test
    public void aRequiredSingleChoiceGroupKeepsOnlyTheLastChoiceAndGatesTheResult() throws Exception {
        // ConditionStore is a shared INSTANCE, so choices left by an earlier test would skew the
        // counts below.
        ConditionStore.INSTANCE.clear();
        Application app = RuntimeEnvironment.getApplication();
        server = LocalStockBackend.start(app);
        // Put after start(), which clears the server's bodies.
        server.bodies.put("/heisenberg/api/strategyStockScreen/1/query/queryFilterConfig", "{\"code\":200,\"data\":{\"dimensionList\":["
                + "{\"dimensionCode\":\"tech\",\"dimensionName\":\"技术面\",\"required\":true,\"singleSelect\":true,"
                + "\"optionList\":[{\"optionCode\":\"a\",\"optionName\":\"金叉\"},{\"optionCode\":\"b\",\"optionName\":\"放量\"}]},"
                + "{\"dimensionCode\":\"fin\",\"dimensionName\":\"财务\","
                + "\"optionList\":[{\"optionCode\":\"c\",\"optionName\":\"高成长\"},{\"optionCode\":\"d\",\"optionName\":\"低估值\"}]}]}}");

        Router.startUri(app, "/stock_condition");
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<StockConditionActivity> controller = Robolectric.buildActivity(StockConditionActivity.class, started).setup();
        StockConditionActivity activity = controller.get();

        RecyclerView groups = activity.findViewById(R.id.stockFilterRv);
        // Waits up to about 5 s (100 × 50 ms), idling the main looper each time, for the config
        // reply to fill the group list.
        for (int i = 0; i < 100 && groups.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, groups.getAdapter().getItemCount());
        layout(groups);

        // A refused result tap is seen as no next started activity (null).
        tapResult(activity);
        assertEquals("a result needs a condition", null, shadowOf(app).getNextStartedActivity());
        // A choice from the free group only (group 1, chip 0) still leaves the required group
        // empty.
        tap(groups, 1, 0);
        tapResult(activity);
        assertEquals("the required group is still unmet", null, shadowOf(app).getNextStartedActivity());

        // Chip 1 replaces chip 0 in the single-choice group, so the store ends with the free
        // group's two conditions plus one from the required group: three in all, with no required
        // group unmet and an empty requireNum.
        tap(groups, 0, 0);
        tap(groups, 0, 1);
        tap(groups, 1, 1);
        assertEquals(3, ConditionStore.INSTANCE.conditions().size());
        assertEquals("已选条件 3 个", text(activity, R.id.conditionNum));
        assertEquals("", text(activity, R.id.requireNum));

        // Tapping the chosen chip again unchooses it and leaves the store with the free group's
        // two; choosing chip 0 then appends 金叉 at index 2.
        tap(groups, 0, 1);
        assertEquals("还有 1 项必选条件未选", text(activity, R.id.requireNum));
        tap(groups, 0, 0);
        assertEquals("放量 gave way to 金叉", "金叉", ConditionStore.INSTANCE.conditions().get(2).getLabel());
        assertEquals(3, ConditionStore.INSTANCE.conditions().size());

        // The groups bound again in the other order: the single-choice group still gives way.
        RecyclerAdapter adapter = (RecyclerAdapter) groups.getAdapter();
        // The list is reversed on a copy and handed back through setItems, which moves the
        // single-choice group to position 1; its chip 1 is still 放量.
        List<RecyclerItem> swapped = new ArrayList<>(adapter.getItems());
        Collections.reverse(swapped);
        adapter.setItems(swapped);
        layout(groups);
        tap(groups, 1, 1);
        assertEquals("金叉 gave way to 放量", "放量", ConditionStore.INSTANCE.conditions().get(2).getLabel());
        assertEquals(3, ConditionStore.INSTANCE.conditions().size());
        // After rebinding, each group's chip list must still carry exactly one item decoration,
        // not one per bind.
        for (int i = 0; i < 2; i++) {
            assertEquals(1, ((RecyclerView) groups.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.conditionRv)).getItemDecorationCount());
        }

        // Finishing the activity and driving the controller through pause, stop and destroy is
        // what empties the store.
        activity.finish();
        controller.pause().stop().destroy();
        assertTrue("leaving the screener forgets the choices", ConditionStore.INSTANCE.conditions().isEmpty());
    }

    /**
     * Measures at exactly 1080 × 5000 px and lays out at that size, tall enough for every group
     * and chip to get a view holder.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    /** Taps condition chip of group. */
    private static void tap(RecyclerView groups, int group, int chip) {
        // The chip list is laid out before the lookup so its holders exist, and again after the
        // click because the click may rebind it.
        RecyclerView chips = groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.conditionRv);
        layout(chips);
        chips.findViewHolderForAdapterPosition(chip).itemView.findViewById(R.id.conditionTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(chips);
    }

    private static void tapResult(StockConditionActivity activity) {
        activity.findViewById(R.id.conditionResult).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(StockConditionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
