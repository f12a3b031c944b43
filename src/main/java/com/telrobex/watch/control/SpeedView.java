/*
 * Overlay that lists the fixed playback speeds 0.5, 1, 1.5 and 2 in a vertical RecyclerView,
 * highlights the current one and reports a newly tapped speed to a SpeedListener. It starts
 * hidden. setSpeed shows it and moves the highlight, and a tap outside a row hides it again. The
 * adapter reads selectedIndex and speeds from the enclosing view, so the rows and the highlight
 * both come from that shared state.
 */
package com.telrobex.watch.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.watch.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedView extends FrameLayout {
    private SpeedAdapter adapter;
    private RecyclerView recyclerView;
    private SpeedListener listener;

    /**
     * Index into speeds of the highlighted row; it stays 0, the 0.5x row, until setSpeed or a tap
     * changes it.
     */
    private int selectedIndex = 0;

    private List<Float>speeds = new ArrayList<>();

    public interface SpeedListener{
        void onSpeedSelected(float rate);
    }

    public SpeedView(@NonNull Context context) {
        this(context,null);
    }

    public SpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView (){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.watch_view_speed, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_speed);
        // inflate with a non-null root returns the root itself, so this listener covers the whole
        // overlay, and a tap on anything but a row hides it.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
            }
        });

        speeds.add(0.5f);
        speeds.add(1f);
        speeds.add(1.5f);
        speeds.add(2f);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SpeedAdapter();
        recyclerView.setAdapter(adapter);
        setVisibility(GONE);
    }

    /**
     * 设置当前速度并显示
     * @param speed
     */
    public void setSpeed(float speed){
        setVisibility(VISIBLE);
        // Only an exact match moves the highlight: 1.5f selects index 2, while 1.25f leaves the
        // previous row highlighted.
        if(speeds.contains(speed)){
            selectedIndex = speeds.indexOf(speed);
        }
        adapter.notifyDataSetChanged();
    }

    class SpeedViewHolder extends RecyclerView.ViewHolder{

        TextView speedText;

        public SpeedViewHolder(@NonNull View itemView) {
            super(itemView);

            speedText = (TextView) itemView.findViewById(R.id.tv_speed_num);
        }
    }

    class SpeedAdapter extends RecyclerView.Adapter<SpeedViewHolder>{

        @NonNull
        @Override
        public SpeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.watch_item_speed, parent, false);
            return new SpeedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SpeedViewHolder path, int i) {
            // Labels use one decimal place and the default locale, so 2f shows as 2.0X.
            path.speedText.setText(String.format("%.1fX", speeds.get(i)));

            path.speedText.setSelected(selectedIndex == i);
            path.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the highlighted row, or any row while no listener is set, does
                    // nothing, so the listener only hears actual changes.
                    if(listener != null && selectedIndex != i){
                        selectedIndex = i;
                        listener.onSpeedSelected(speeds.get(i));
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return speeds.size();
        }
    }

    public void setmListener(SpeedListener listener) {
        this.listener = listener;
    }
}
