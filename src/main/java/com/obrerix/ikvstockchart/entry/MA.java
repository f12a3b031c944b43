/*
 * Holds one moving-average setting (period and on flag) and stores a list of them as an '&'- and
 * '#'-separated string through MaConfigCodec. Colors are keyed by the setting's position in a
 * ColorStore. EntrySet loads the list with loadConfiguration, creates Displays through ofDisplay
 * and fills them with averages. A setting counts as enabled only with a positive cycle.
 */
package com.obrerix.ikvstockchart.entry;

import com.obrerix.ikvstockchart.compat.PreferenceStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MA implements Serializable {

    public int cycle;
    public boolean enable;

    public boolean isEnable() {
        return cycle > 0 && enable;
    }

    /**
     * Reads the key "MA" followed by the group number, such as "MA0" for the first setting,
     * matching the keys setColors writes.
     */
    public static int getColor(ColorStore store, int group) {
        return store.getColor(String.format("MA%s", group));
    }

    /**
     * Assigns colors by position, so the i-th color goes to group i. With fewer colors than
     * settings, the later groups are left unset here.
     */
    public static void setColors(ColorStore store, int...colors) {
        if (colors == null || colors.length == 0)
            return;
        for (int i = 0; i < colors.length; i++) {
            store.setColor(String.format("MA%s", i), colors[i]);
        }
    }

    public static void saveConfiguration(String configuration, List<MA> ma) {
        new MaConfigCodec().save(configuration, ma);
    }

    public static List<MA> getDefault() {
        return new ListBuilder().add(5, true).add(10, true).add(20, true).build();
    }

    public static List<MA> loadConfiguration(String configuration) {
        List<MA> maList = new MaConfigCodec().load(configuration);
        // Both a null list from the codec and an empty list give the 5, 10 and 20 defaults.
        return maList == null || maList.isEmpty() ? getDefault() : maList;
    }

    public static Display ofDisplay(int group, MA ma) {
        Display display = new Display();
        display.group = group;
        display.cycle = ma.cycle;
        display.enable = ma.enable;
        return display;
    }

    public static class ListBuilder implements Serializable {

        private final List<MA> maList = new ArrayList<>();

        public ListBuilder add(int cycle, boolean enable) {
            MA ma = new MA();
            ma.cycle = cycle;
            ma.enable = enable;
            maList.add(ma);
            return this;
        }

        public List<MA> build() {
            // Returns the builder's own list, so later add calls also grow lists already returned.
            return maList;
        }
    }

    /**
     * Stores the list as '&'-separated entries of '#'-separated fields.
     */
    public static class MaConfigCodec extends PreferenceStore<List<MA>> {

        private static final String ENTRY_SEPARATOR = "&";
        private static final String FIELD_SEPARATOR = "#";

        @Override
        protected String getStoreName() {
            return "MA";
        }

        @Override
        protected List<MA> parse(String configuration) {
            try {
                List<MA> ma = new ArrayList<>();
                if (configuration != null && !configuration.isEmpty()) {
                    final String[] elements = configuration.split(ENTRY_SEPARATOR);
                    for (String element : elements) {
                        // Each entry needs at least a cycle and a flag. A missing field or bad
                        // number throws, and the whole list becomes null rather than a partial
                        // list.
                        final String[] sections = element.split(FIELD_SEPARATOR);
                        final MA entry = new MA();
                        entry.cycle = Integer.valueOf(sections[0]);
                        entry.enable = Boolean.valueOf(sections[1]);
                        ma.add(entry);
                    }
                }

                return ma;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected String serialize(List<MA> ma) {
            if (ma != null && !ma.isEmpty()) {
                final StringBuilder sb = new StringBuilder();
                for (MA entry : ma) {
                    sb.append(ENTRY_SEPARATOR);
                    sb.append(entry.cycle);
                    sb.append(FIELD_SEPARATOR);
                    sb.append(entry.enable);
                }
                // Every entry was prefixed with '&', so dropping the first one gives
                // "5#true&10#false" for settings 5 on and 10 off.
                return sb.substring(ENTRY_SEPARATOR.length());
            }
            return null;
        }
    }

    /**
     * group is the setting's position in the configured list. value is the average for one entry,
     * or a running sum while EntrySet.computeMa works.
     */
    public static class Display extends MA {

        public int group;
        public float value;
        public int color;
    }
}
