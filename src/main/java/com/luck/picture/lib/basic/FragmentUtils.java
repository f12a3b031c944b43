package com.luck.picture.lib.basic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Both methods commit with state loss allowed, so a call made after state is saved still runs but
 * the change may be lost on restore.
 */
public class FragmentUtils {

    /**
     * add Fragment
     *
     * @param activity 当前Activity
     * @param tag      标签
     * @param fragment 目标Fragment
     */
    public static void addFragment(FragmentActivity activity, String tag, Fragment fragment) {
        // The fragment is added only when no fragment with this tag exists yet, which prevents
        // duplicates from repeated taps.
        if (com.luck.picture.lib.utils.ActivityCompatHelper.checkFragmentNonExits(activity, tag)) {
            activity.getSupportFragmentManager().beginTransaction()
                    .add(com.luck.picture.lib.R.id.fragment_container, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * add Fragment to content
     *
     * @param fragmentManager FragmentManager
     * @param tag             标签
     * @param fragment        目标Fragment
     */
    public static void addFragmentToContent(FragmentManager fragmentManager, String tag, Fragment fragment) {
        // Unlike addFragment there is no duplicate check, so each call adds another instance.
        fragmentManager.beginTransaction().add(
                android.R.id.content, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }
}
