/*
 * Builds pager pages from a list of data items through a provider that gives each item a key, a
 * title and a fragment. Fragments are cached by key, so an item whose key was seen before reuses
 * its earlier fragment and only gets a fresh title. updateItems maps the items to a duplicate-free
 * fragment list, or to the optional default fragment when the list is empty, and then notifies the
 * pager.
 */
package com.telrobex.platform.common.widgets.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.telrobex.platform.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多页Fragment适配器
 * 1. 将相同的页面进行缓存
 * 2. 页面数量为0时 返回defaultFragment
 * 3. 如果Fragment已经存在集合中，直接更新集合内容
 * 4. fragment实例 可直接提供已创建的 然后 内部会创建fragment
 */
@Deprecated
public class CacheFragmentAdapter<F extends BaseFragment,T> extends FragmentAdapter {
    /**
     * 默认fragment
     */
    protected BaseFragment defaultFragment;
    /**
     * fragment 缓存
     */
    protected final Map<String, F> fragmentCache = new HashMap<>(3);

    protected FragmentProvider<F,T> provider;

    public interface FragmentProvider<F extends BaseFragment,T> {
        F create(T t);

        String getFragmentKey(T t);

        String getFragmentTitle(T t);
    }

    public CacheFragmentAdapter(@NonNull FragmentManager fragmentManager) {
        this(fragmentManager, null);
    }

    public CacheFragmentAdapter(@NonNull FragmentManager fragmentManager, List<BaseFragment> defaultFrags) {
        super(fragmentManager, defaultFrags);
        //默认开启HashCode作为Ids
        setUseHashCodeIds(true);
        //默认开启retainFragments
        setRetainFragments(true);
    }

    protected F getOrCreateFragment(T t) {
        // With no provider, or for a null item, no fragment is made, and updateItems skips it.
        if (provider == null || t == null) {
            return null;
        }

        String key = provider.getFragmentKey(t);
        // The cache is never pruned, so fragments of removed items are kept and reused if their
        // key comes back.
        F f = fragmentCache.get(key);
        if (f == null) {
            f = provider.create(t);
        }
        if (f != null) {
            // The title is refreshed on every lookup, cache hits included; a null from create is
            // not cached and is not returned as a page.
            f.setTitle(provider.getFragmentTitle(t));
            fragmentCache.put(key, f);
        }
        return f;
    }

    public void setProvider(FragmentProvider provider) {
        this.provider = provider;
    }

    /**
     * items为空时 显示该fragment
     *
     * @param defaultFragment 默认显示的Fragment
     */
    public void setDefaultFragment(BaseFragment defaultFragment) {
        this.defaultFragment = defaultFragment;
    }

    /**
     * 更新Items
     * 1. 如果包含缓存Fragment 则更新Title
     * 2. 如果只包含新的Fragment 则更新数据
     *
     * @param items 新的数据
     */
    @SuppressWarnings("unchecked")
    public void updateItems(List<T> items) {
        if (items != null && !items.isEmpty()) {
            List<F> newFrags = new ArrayList<>();
            for (T t : items) {
                F f = getOrCreateFragment(t);
                // Items that share a key yield one fragment: items A, B and A2, with A2 keyed like
                // A, give pages fA and fB, and fA ends up titled from A2.
                if (f != null && !newFrags.contains(f)) {
                    newFrags.add(f);
                }
            }
            replaceFragments(newFrags);
        } else {
            //为空的时候 如果包含了defaultFragment 显示 defaultFragment
            List<BaseFragment> baseFrags = new ArrayList<>();
            if (defaultFragment != null) {
                baseFrags.add(defaultFragment);
            }
            replaceFragments(baseFrags);
        }
        // 通知Fragment发生了更新
        notifyDataSetChanged();
    }
}
