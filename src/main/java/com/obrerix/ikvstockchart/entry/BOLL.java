/*
 * Holds Bollinger band settings (period, deviation multiplier and which of the three bands are
 * on), stores them as a '#'-separated string through BollConfigCodec, and keeps band colors under
 * fixed keys in a ColorStore. EntrySet reads the settings with loadConfiguration and makes one
 * Display per entry through ofDisplay. It then fills in that Display's band values. A band counts
 * as on only when its flag is set and cycle is positive.
 */
package com.obrerix.ikvstockchart.entry;

import com.obrerix.ikvstockchart.compat.PreferenceStore;

import java.io.Serializable;

/**
 * Bollinger band settings.
 */
public class BOLL implements Serializable {

    /**
     * Number of entries the middle band averages over.
     */
    public int cycle = 20;

    /**
     * Multiplier of the standard deviation for the upper and lower bands.
     */
    public float feature = 2;

    /**
     * These are the raw band flags. The is...Enable methods also require a positive cycle, so read
     * those when deciding what to draw.
     */
    public boolean upEnable = true;
    public boolean mbEnable = true;
    public boolean dnEnable = true;

    public boolean isDnEnable() {
        return cycle > 0 && dnEnable;
    }

    /**
     * True when no band would be drawn, which includes every case where cycle is zero or negative.
     * EntrySet skips the band computation then.
     */
    public boolean isEmpty() {
        return !isMbEnable() && !isUpEnable() && !isDnEnable();
    }

    /**
     * Copies only the settings into a fresh Display, so each entry gets its own object whose band
     * values start at zero.
     */
    public static Display ofDisplay (BOLL src) {
        Display bd = new Display();
        bd.cycle = src.cycle;
        bd.feature = src.feature;
        bd.upEnable = src.upEnable;
        bd.mbEnable = src.mbEnable;
        bd.dnEnable = src.dnEnable;
        return bd;
    }

    public boolean isMbEnable() {
        return cycle > 0 && mbEnable;
    }

    public boolean isUpEnable() {
        return cycle > 0 && upEnable;
    }

    /**
     * Colors are kept under the keys "BOLL-up", "BOLL-mb" and "BOLL-dn", and the getters below
     * read the same keys.
     */
    public static void setColors(ColorStore store, int upColor, int mbColor, int dnColor) {
        store.setColor("BOLL-" + "up", upColor);
        store.setColor("BOLL-" + "mb", mbColor);
        store.setColor("BOLL-" + "dn", dnColor);
    }

    public static int getUpColor(ColorStore store) {
        return store.getColor("BOLL-" + "up");
    }

    public static int getMbColor(ColorStore store) {
        return store.getColor("BOLL-" + "mb");
    }

    public static int getDnColor(ColorStore store) {
        return store.getColor("BOLL-" + "dn");
    }

    public static void saveConfiguration(String configuration, BOLL boll) {
        new BollConfigCodec().save(configuration, boll);
    }

    /**
     * Falls back to the 20-entry, factor 2, all-bands default whenever the codec yields null.
     */
    public static BOLL loadConfiguration(String configuration) {
        BOLL boll = new BollConfigCodec().load(configuration);
        return boll == null ? getDefault() : boll;
    }

    public static BOLL getDefault() {
        return new Builder().params(20, 2).enable(true, true, true).build();
    }

    /**
     * Stores the settings as one '#'-separated string.
     */
    public static class BollConfigCodec extends PreferenceStore<BOLL> {

        private static final String FIELD_SEPARATOR = "#";

        @Override
        protected String getStoreName() {
            return "BOLL";
        }

        @Override
        protected BOLL parse(String configuration) {
            try {
                BOLL boll = new BOLL();
                // A null or empty string yields null rather than a BOLL with field defaults, so
                // loadConfiguration returns getDefault instead.
                if (configuration != null && !configuration.isEmpty()) {
                    final String[] segments = configuration.split(FIELD_SEPARATOR);

                    // Fields are read by position. Fewer than five segments or a bad number
                    // throws, and the catch below turns that into null. Boolean.valueOf gives
                    // false for any text other than "true", ignoring case.
                    boll.cycle = Integer.valueOf(segments[0]);
                    boll.feature = Float.valueOf(segments[1]);
                    boll.upEnable = Boolean.valueOf(segments[2]);
                    boll.mbEnable = Boolean.valueOf(segments[3]);
                    boll.dnEnable = Boolean.valueOf(segments[4]);
                } else {
                    boll = null;
                }
                return boll;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected String serialize(BOLL boll) {
            if (boll != null) {
                // Writes the fields in the order parse reads them, so cycle 20 and feature 2 with
                // all bands on becomes "20#2.0#true#true#true".
                return boll.cycle + FIELD_SEPARATOR
                        + boll.feature + FIELD_SEPARATOR
                        + boll.upEnable + FIELD_SEPARATOR
                        + boll.mbEnable + FIELD_SEPARATOR
                        + boll.dnEnable;
            }
            return null;
        }
    }

    /**
     * Collects settings on one BOLL created up front.
     */
    public static class Builder implements Serializable {

        final BOLL boll = new BOLL();

        public Builder params(int cycle, float feature) {
            boll.cycle = cycle;
            boll.feature = feature;
            return this;
        }

        public Builder enable(boolean upEnable, boolean mbEnable, boolean dnEnable) {
            boll.upEnable = upEnable;
            boll.mbEnable = mbEnable;
            boll.dnEnable = dnEnable;
            return this;
        }

        /**
         * Returns that same instance each time, so calling params or enable after build changes
         * BOLL objects already handed out.
         */
        public BOLL build() {
            return boll;
        }
    }

    /**
     * Holds one entry's band values and colors, alongside copies of the settings they were
     * computed with.
     */
    public static class Display extends BOLL {

        public float upValue;
        public float mbValue;
        public float dnValue;

        public int upColor;
        public int mbColor;
        public int dnColor;

        /**
         * Picks the highest enabled band and falls back downward, returning NaN when no flag is
         * set. It reads the raw flags and leaves the cycle check to callers such as
         * EntrySet.computeExtremes. getMin mirrors this from the lower band up.
         */
        public float getMax() {
            return upEnable ? upValue : mbEnable ? mbValue : dnEnable ? dnValue : Float.NaN;
        }

        public float getMin() {
            return dnEnable ? dnValue : mbEnable ? mbValue : upEnable ? upValue : Float.NaN;
        }
    }
}
