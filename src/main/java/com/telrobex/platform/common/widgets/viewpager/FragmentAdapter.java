/*
 * Feeds a ViewPager from a list of BaseFragment instances held in the adapter. Each page's id
 * comes from the fragment's hash code, its key or its position, in that order of precedence.
 * getItemPosition reports where a fragment now sits, so replacing the list and calling
 * notifyDataSetChanged moves or drops pages. create looks up a fragment already added under a
 * pager-style tag built from baseId and an item id.
 */
package com.telrobex.platform.common.widgets.viewpager;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrobex.platform.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器
 * 1. 根据需要开启 HashCode作为ID
 * 2. 支持添加内置的Fragment添加
 * 3. 如需要基于相同页面创建不同ID的Fragment 则需要控制基础ID
 *
 */
@Deprecated
public class FragmentAdapter extends FragmentPagerAdapter implements BaseFragment.FragmentFactory {
    /**
     * pager中的Frgment集合
     */
    protected final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * 是否使用HashCode作为ID
     */
    protected boolean useHashCodeIds;
    /**
     * 是否使用Fragment的Key作为ID
     */
    protected boolean useDataIds;
    /**
     * 是否保存Fragment在适配器中 不过多操作
     */
    protected boolean retainFragments;

    /**
     * Fragment基础ID 修改该ID 可以在相同Fragment下获取不同id的Fragment
     */
    protected long baseId;

    protected FragmentManager fragmentManager;

    public FragmentAdapter(@NonNull FragmentManager fragmentManager) {
        this(fragmentManager, null);
    }

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, List<BaseFragment> fragments) {
        // Only the current page is resumed; the other pages are held at most at started.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
        if (fragments != null && !fragments.isEmpty()) {
            this.fragments.addAll(fragments);
        }
    }

    @Override
    public Fragment create(long itemId) {
        // The tag follows FragmentPagerAdapter's own form, whose first slot holds the pager's view
        // id; here baseId fills that slot, and the call returns null when no fragment has that
        // tag.
        return fragmentManager.findFragmentByTag(String.format("android:switcher:%s:%s", Long.valueOf(baseId), Long.valueOf(itemId)));
    }

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, long baseId) {
        this(fragmentManager);
        setBaseId(baseId);
    }

    public <T extends BaseFragment> void addFragment(T fragment) {
        fragments.add(fragment);
    }

    public List<BaseFragment> getFragments() {
        // Returns the live list, so changes made through it alter the pages without notifying the
        // pager.
        return fragments;
    }

    public void setBaseId(long baseId) {
        this.baseId = baseId;
        // Setting a base id also switches ids to fragment keys, unless hash-code ids are on, since
        // those take precedence.
        useDataIds = true;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    public void setRetainFragments(boolean retainFragments) {
        this.retainFragments = retainFragments;
    }

    public <T extends BaseFragment> void replaceFragments(List<T> fragments) {
        this.fragments.clear();
        // Does not notify; callers follow it with notifyDataSetChanged, as CacheFragmentAdapter
        // does.
        this.fragments.addAll(fragments);
    }

    public void setUseHashCodeIds(boolean useHashCodeIds) {
        this.useHashCodeIds = useHashCodeIds;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment with the page's tag is attached
        // yet, and it receives the stored instance.
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (useHashCodeIds) {
            // The id follows the instance rather than the position, so a fragment keeps its id
            // when it moves in the list; the int is widened to long.
            return fragments.get(position).hashCode();
        }
        if (useDataIds) {
            return fragments.get(position).getKey();
        }
        // The default id is the position itself.
        return super.getItemId(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) object;
            int target = fragments.indexOf(fragment);
            // A fragment no longer in the list gets POSITION_NONE, which makes the pager remove
            // its page after notifyDataSetChanged.
            return target >= 0 ? target : POSITION_NONE;
        }
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

    public void setUseDataIds(boolean useDataIds) {
        this.useDataIds = useDataIds;
    }
}
