/*
 * Backs a ViewPager2 with a caller-supplied list of fragment instances, so each page position
 * returns the fragment stored at that index. Page IDs come from each fragment's hashCode, and
 * containsItem checks those same values against the current list to decide whether a page ID is
 * still present.
 */
package com.telrobex.library.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2FragmentAdapter extends FragmentStateAdapter {

    /**
     * Holds the pages in display order, so a position is an index into this list.
     */
    protected final List<BaseFragment> fragments = new ArrayList<>();

    public ViewPager2FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle){
        super(fragmentManager, lifecycle);
    }

    /**
     * Replaces the list contents in place. No adapter change notification is sent from here.
     */
    public <T extends BaseFragment> void setFragments(List<T> fragments){
        this.fragments.clear();
        this.fragments.addAll(fragments);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        LogUtils.logDefault("createFragment --- %s", position);

        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the fragment object's hashCode widened to long, which is the value
        // containsItem compares against.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Does a linear scan comparing each current fragment's hashCode with the ID, so the cost
        // grows with the page count.
        for (BaseFragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

}
