/*
 * Raises a view while a RecyclerView is scrolled away from its top. After every scroll event the
 * elevation is set to 0 if the list cannot scroll further up, otherwise to the given value.
 */
package com.telrobex.platform.common.widgets.recycler.extensions;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ElevationScrollListener extends RecyclerView.OnScrollListener {

    private View elevatedView;

    private float elevation;

    public ElevationScrollListener(View elevatedView, int elevation) {
        this.elevatedView = elevatedView;
        this.elevation = elevation;
    }

    /**
     * Returns the elevation applied while the list is scrolled away from its top.
     */
    public float getElevation() {
        return elevation;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        ViewCompat.setElevation(elevatedView, !recyclerView.canScrollVertically(-1) ? 0 : elevation);
    }

}
