/*
 * Bottom panel for picking a playback speed from a fixed list of 0.5x, 1x, 1.5x and 2x.
 * showWithSpeed stores the listener, preselects the current speed if it is in the list, and shows
 * the panel. Tapping a row only moves selectedIndex and redraws the list. The complete button
 * hands the selected speed to the listener and then dismisses, while the close button dismisses
 * without reporting anything.
 */
package com.telrobex.watch.panel;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.chat.common.utils.DeviceUtils;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;
import com.telrobex.watch.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

public class VideoSpeedPanel extends Panel {

    private ImageView closeButton;
    private TextView completeButton;
    private RecyclerView speedList;

    /**
     * Speed values in row order; selectedIndex indexes into this list, so the two must stay in
     * step.
     */
    private List<Float> speeds = new ArrayList<>();
    /**
     * Starts at 0 (0.5x) and keeps its last value between shows, because showWithSpeed changes it
     * only when the given speed is found.
     */
    private int selectedIndex = 0;

    private SpeedAdapter speedAdapter;
    private SpeedListener speedListener;
    private Activity activity;

    public VideoSpeedPanel(@NonNull BaseActivity context) {
        super(context);
        activity = context;
        initView();
    }

    private void initView() {
        setContentView(AppResources.LayoutIds.watch_panel_video_speed);

        closeButton = findViewById(AppResources.ViewIds.iv_team_close);
        completeButton = findViewById(AppResources.ViewIds.tv_complete);
        speedList = findViewById(AppResources.ViewIds.rv_speed);

        // 底部弹出，宽度铺满，高度为屏幕一半
        Window window = getWindow();
        window.setWindowAnimations(AppResources.StyleIds.VideoSpeedPanel);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The product is truncated to int, so a 2000 px screen gives a 1000 px panel.
        params.height = (int) (DeviceUtils.getScreenHeight(activity) * 0.5);
        window.setAttributes(params);

        // The order of these adds is the row order, and each added value becomes one more row.
        speeds.add(0.5f);
        speeds.add(1f);
        speeds.add(1.5f);
        speeds.add(2f);

        speedAdapter = new SpeedAdapter();
        speedList.setLayoutManager(new LinearLayoutManager(getContext()));
        speedList.setAdapter(speedAdapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the button still closes the panel.
                if (null != speedListener){
                    speedListener.onSpeedSelected(speeds.get(selectedIndex));
                }
                dismiss();
            }
        });

    }

    public void showWithSpeed(float speed, SpeedListener speedListener) {
        this.speedListener = speedListener;
        // The lookup uses Float.equals, so the match must be exact. For example, 1.0f finds index
        // 1, but 1.25f is not found and the previous selection stays.
        if (speeds.contains(speed)) {
            selectedIndex = speeds.indexOf(speed);
        }
        // Redraws every row so that the highlight follows selectedIndex even if the rows were
        // already bound.
        speedAdapter.notifyDataSetChanged();
        show();
    }

    /**
     * Holds the row background and the label, the two views that each bind restyles.
     */
    class SpeedViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout speedLayout;
        private TextView speedText;

        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);

            speedLayout = itemView.findViewById(AppResources.ViewIds.rl_speed_item);
            speedText = itemView.findViewById(AppResources.ViewIds.tv_speed);
        }
    }

    @NBSInstrumented
    class SpeedAdapter extends RecyclerView.Adapter<SpeedViewHolder> {

        @NonNull
        @Override
        public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View speedView = LayoutInflater.from(getContext()).inflate(AppResources.LayoutIds.watch_item_panel_speed, parent, false);
            return new SpeedViewHolder(speedView);
        }

        @Override
        public void onBindViewHolder(@NonNull SpeedViewHolder holder, int position) {
            // Formats with one decimal and a trailing X, so 1.5f shows as 1.5X and 2f as 2.0X.
            holder.speedText.setText(String.format("%.1fX", speeds.get(position)));
            // Each bind sets both the selected and unselected styling, because a recycled row may
            // still carry another row's highlight.
            if (position == selectedIndex) {
                holder.speedText.setSelected(true);
                holder.speedLayout.setBackgroundColor(getContext().getResources().getColor(AppResources.ColorIds.watch_bg_panel_item_speed_selected));
            } else {
                holder.speedText.setSelected(false);
                holder.speedLayout.setBackgroundColor(getContext().getResources().getColor(AppResources.ColorIds.white));
            }

            // The listener captures the position from bind time. This stays right because every
            // selection change redraws the whole list, which rebinds each row with fresh
            // listeners.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing and skips a needless
                    // redraw.
                    if (selectedIndex == position) {
                        return;
                    }
                    selectedIndex = position;
                    // Redrawing the whole list clears the old highlight and draws the new one;
                    // nothing is reported until the complete button is pressed.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return speeds.size();
        }
    }

    /**
     * Receives the chosen speed only when the complete button is pressed.
     */
    public interface SpeedListener {
        void onSpeedSelected(float speed);
    }
}
