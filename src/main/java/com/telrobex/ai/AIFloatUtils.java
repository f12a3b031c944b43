/*
 * Static helpers over the shared Runtime config: they persist a floating position as an "x,y"
 * string, read the flags that gate the AI entry points, and open the AI robot page. The
 * isPublishing flag takes priority, making getFloatList return null and isFixedEnabled return
 * false whenever it is set.
 */
package com.telrobex.ai;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.Router;
import com.telrobex.web.Webs;

import java.util.List;

public class AIFloatUtils {

    private final static String SEPARATOR = ",";
    private final static String POSITION_KEY = "AIFloatPosition";

    /**
     * Parses the stored string back to two ints, e.g. "120,340" gives {120, 340}; any exception,
     * such as a part that is not a number or a value with no comma, falls back to {0, 0}.
     */
    public static int[] loadPosition() {
        try {
            String[] split = Runtime.getInstance()
                    .getConfigValue(POSITION_KEY, new TypeToken<String>() {})
                    .split(SEPARATOR);
            AIFloatUtils.logDebug("findPosition x=%s y=%s", split[0], split[1]);
            return new int[] {
                    Integer.parseInt(split[0]),
                    Integer.parseInt(split[1])
            };
        }
        catch (Exception ignore) {
            ignore.printStackTrace();
            return new int[]{ 0, 0 };
        }
    }

    public static List<String> getFloatList(Runtime runtime) {
        if (AIFloatUtils.isPublishing(runtime)) {
            return null;
        }
        return runtime.getConfigValue("AIFloat", new TypeToken<List<String>>() {});
    }

    public static boolean isFixedEnabled(Runtime runtime) {
        if (AIFloatUtils.isPublishing(runtime)) {
            return false;
        }
        final Boolean selected = runtime.getConfigValue("AIFixed", new TypeToken<Boolean>(){});
        return selected != null ? selected.booleanValue() : false;
    }

    public static boolean isPublishing(Runtime runtime) {
        final Boolean selected = runtime.getConfigValue("isPublishing.Local", new TypeToken<Boolean>(){});
        // A missing entry counts as not publishing.
        return selected != null && (boolean) selected;
    }

    public static void openAiRobot(Context context) {
        Router.openUrl(context, Webs.concatBaseUrl("/ldx/ai-robot"));
    }

    public static void savePosition(int[] location) {
        // Null or shorter arrays are ignored, and only the first two elements are stored, so {120,
        // 340} becomes "120,340", the form loadPosition parses.
        if (location != null && location.length >= 2) {
            AIFloatUtils.logDebug("savePosition x=%s y=%s", location[0], location[1]);
            Runtime.getInstance()
                    .setConfigValue(POSITION_KEY, String.format(
                            "%s" + SEPARATOR + "%s",
                            location[0], location[1]));
        }
    }

    /**
     * The body is empty, so the debug calls in loadPosition and savePosition print nothing.
     */
    public static void logDebug(String format, Object... args) {
        // Logging is disabled.
    }
}
