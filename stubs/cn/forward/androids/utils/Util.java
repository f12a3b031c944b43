/*
 * Stand-in for cn.forward.androids' Util (no registry serves cn.forward:androids): only the
 * dp-to-pixel conversion that the app calls.
 */
package cn.forward.androids.utils;

import android.content.Context;

public class Util {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
