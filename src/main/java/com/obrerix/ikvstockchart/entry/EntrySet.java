/*
 * Holds the ordered entries of one chart series, computes indicator values onto them, and tracks
 * the value range shown on screen. applyConfiguration loads the MA and Bollinger settings for a
 * configuration key and writes MA, BOLL, MACD, RSI and KDJ values onto every entry. It must run
 * again after entries are added, since adding only inserts. computeExtremes finds the min and max
 * over a visible index window. With a parent series attached, it aligns both series on their last
 * entries, links each entry to its counterpart through previous, and scales the parent's range by
 * the ratio of their closes so both fit one axis.
 */
package com.obrerix.ikvstockchart.entry;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class EntrySet {

    private final List<ChartEntry>  entries = new ArrayList<>();

    public boolean fixed;

    private EntrySet    parent;

    private String configuration;

    /**
     * This is the ratio between this series and the parent at the first compared entry in the
     * window. -1 means unset, and scale() only multiplies when it is positive.
     */
    private float    scale = -1;
    /**
     * Extremes start inverted so the first value compared replaces them.
     */
    private float      max = -Float.MAX_VALUE;
    private float      min = Float.MAX_VALUE;
    public Extras extras;
    private float   maxHigh = -Float.MAX_VALUE;
    private float    minLow = Float.MAX_VALUE;
    private float startOffset;
    private float   endOffset;

    private boolean valid;
    private int selectedIndex;

    /**
     * Only b is checked for NaN, so a must already be a number. minIgnoreNaN(5, NaN) gives 5,
     * where Math.min would give NaN.
     */
    protected static float minIgnoreNaN (float a, float b) {
        if (Float.isNaN(b))
            return a;
        return Math.min(a, b);
    }

    protected static float maxIgnoreNaN (float a, float b) {
        if (Float.isNaN(b))
            return a;
        return Math.max(a, b);
    }

    public EntrySet() {
        fixed = false;
        valid = true;
        startOffset = endOffset =  0f;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Computes KDJ over a nine-entry window. RSV is where the close sits between the window's
     * lowest low and highest high, scaled to 0..100, so high 12, low 8 and close 11 give 75, and a
     * flat window gives 0. K and D are each smoothed two thirds old and one third new, and the
     * first entry seeds both with its RSV. J is 3K minus 2D.
     */
    private void computeKdj() {
        int cycle = 9;
        float ek = 0;
        float ed = 0;
        for (int i = 0; i < entries.size(); i++) {
            ChartEntry e = entries.get(i);
            int start = i - cycle + 1;
            if (start < 0)
                start = 0;
            float lowest = Float.MAX_VALUE;
            float highest = 0;
            for (int offset = start; offset <= i; offset++) {
                highest = Math.max(highest, entries.get(offset).getHigh());
                lowest = Math.min(lowest, entries.get(offset).getLow());
            }
            float rsv = (highest - lowest) == 0 ? 0 : (100)*(e.getClose() - lowest) / (highest - lowest);
            if (i == 0) ek = ed = rsv;
            else {
                ek = (2 * ek + rsv) / 3;
                ed = (2 * ed + ek) / 3;
            }
            e.setKValue(ek);
            e.setD(ed);
            e.setJ(3 * ek - 2 * ed);
        }
    }

    /**
     * The two exponential averages use weights 2/13 and 2/27 and are both seeded with the first
     * close, so the first dif is 0. dea smooths dif with weight 2/10 starting from 0, and the bar
     * value is twice dif minus dea.
     */
    private void computeMacd () {
        float ema12 = 0;
        float ema26 = 0;
        float  dea = 0;
        for (int i = 0; i < entries.size(); i++) {
            ChartEntry e = entries.get(i);
            if (i == 0) {
                ema12 = e.getClose();
                ema26 = e.getClose();
            } else {
                ema12 = ema12 * 11 / 13 + e.getClose() * 2 / 13;
                ema26 = ema26 * 25 / 27 + e.getClose() * 2 / 27;
            }

            float dif = (ema12 - ema26);
                   dea = dea * 8 / 10 + dif * 2 / 10;
            float macd = 2 * (dif - dea);

            e.setDif(dif);
            e.setDea(dea);
            e.setMacd(macd);
        }
    }

    /**
     * Each RSI is a smoothed average of rises divided by a smoothed average of absolute moves,
     * times 100, with smoothing weight 1/6, 1/12 or 1/24. A rise of 2 adds 2 to both averages,
     * while a fall of 2 adds 0 and 2. The first entry, and any point where no movement has been
     * seen yet, gets 0.
     */
    private void computeRsi() {
        final int[] cycles = new int[] {6, 12, 24};
        float ma6U = 0;
        float ma6D = 0;
        float ma12U = 0;
        float ma12D = 0;
        float ma24U = 0;
        float ma24D = 0;

        for (int i = 0; i < entries.size(); i++) {
            ChartEntry e = entries.get(i);
            float rsi6 = 0;
            float rsi12 = 0;
            float rsi24 = 0;
            if (i == 0) {
                ma6U = 0;
                ma6D = 0;
                ma12U = 0;
                ma12D = 0;
                ma24U = 0;
                ma24D = 0;
            } else {
                float u = Math.max(0, e.getClose() - entries.get(i - 1).getClose());
                float d = Math.abs(e.getClose() - entries.get(i - 1).getClose());

                ma6U = ((cycles[0] - 1) * ma6U + u) / cycles[0];
                ma6D = ((cycles[0] - 1) * ma6D + d) / cycles[0];

                ma12U = ((cycles[1] - 1) * ma12U + u) / cycles[1];
                ma12D = ((cycles[1] - 1) * ma12D + d) / cycles[1];

                ma24U = (u + (cycles[2] - 1) * ma24U) / cycles[2];
                ma24D = (d + (cycles[2] - 1) * ma24D) / cycles[2];

                rsi6 = ma6D == 0 ? 0 : ma6U / ma6D * 100;
                rsi12 = ma12D == 0 ? 0 : ma12U / ma12D * 100;
                rsi24 = ma24D == 0 ? 0 : ma24U / ma24D * 100;
            }

            e.setRsi6(rsi6);
            e.setRsi12(rsi12);
            e.setRsi24(rsi24);
        }
    }

    /**
     * Inserts at the front without recomputing anything, so call applyConfiguration or reload
     * afterward for indicator values.
     */
    public void prependAll(List<ChartEntry> entry) {
        entries.addAll(0, entry);
    }

    /**
     * Keeps a running sum of the last cycle closes. With cycle 20, entries 0 to 18 get NaN bands,
     * and entry 19 is the first with a middle band, the mean of entries 0..19. The band width is
     * the population standard deviation of that window times feature. Each entry receives its own
     * Display, even when its bands are NaN.
     */
    protected void computeBoll(BOLL boll) {
        if (boll == null || boll.isEmpty())
            return;

        float sum = 0f;
        for (int i = 0; i < entries.size(); i++) {
            ChartEntry e = entries.get(i);
            BOLL.Display display = BOLL.ofDisplay(boll);
            sum += e.getClose();
            if (i + 1 >= boll.cycle) {
                if (i  >= boll.cycle)
                    sum -= entries.get(i - boll.cycle).getClose();

                display.mbValue = sum / boll.cycle;

                float md = 0f;
                for (int j = i + 1 - boll.cycle; j <= i; j++) {
                    float d = entries.get(j).getClose() - display.mbValue;
                    md += d * d;
                }
                md /= boll.cycle;
                md  = (float) Math.sqrt(md);

                display.upValue = display.mbValue +  boll.feature * md;
                display.dnValue = display.mbValue -  boll.feature * md;
            } else {
                display.upValue = Float.NaN;
                display.mbValue = Float.NaN;
                display.dnValue = Float.NaN;
            }

            e.setBoll(display);
        }
    }

    /**
     * Each enabled setting gets one running Display whose value holds a sum of closes, while each
     * entry receives a fresh Display holding the average. The group number is the setting's
     * position in the full list, disabled ones included, so colors stay tied to the same slot.
     */
    protected void computeMa(List<MA> ma) {
        if (ma == null || ma.isEmpty())
            return;
        final int size = ma.size();
        final List<Pair<MA, MA.Display>> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MA element = ma.get(i);
            if (element.isEnable()) {
                list.add(new Pair<>(element, MA.ofDisplay(i, element)));
            }
        }
        for (int offset = 0, total = entries.size(); offset < total; offset++) {
            ChartEntry e = entries.get(offset);
            List<MA.Display> maValues = null;
            if (!list.isEmpty()) {
                maValues = new ArrayList<>();
                for (Pair<MA, MA.Display> element : list) {
                    MA entry = element.first;
                    MA.Display display = element.second;

                    MA.Display result = MA.ofDisplay(display.group, entry);
                    display.value += e.getClose();
                    // The sum drops the oldest close once offset reaches cycle. With cycle 5,
                    // entries 0..4 get NaN and entry 5 averages entries 1..5.
                    if (offset >= entry.cycle) {
                        display.value -= entries.get(offset - entry.cycle).getClose();
                        result.value   = display.value / entry.cycle;
                    } else {
                        result.value = Float.NaN;
                    }
                    maValues.add(result);
                }
            }
            e.setMaValues(maValues);
        }
    }
    /**
     * Also resets the parent's min and max, but not the parent's scale or its high and low
     * trackers.
     */
    public void resetExtremes() {
        max = -Float.MAX_VALUE;
        min = Float.MAX_VALUE;
        maxHigh = -Float.MAX_VALUE;
        minLow = Float.MAX_VALUE;
        scale = -1;
        if (parent != null) {
            parent.min = Float.MAX_VALUE;
            parent.max = -Float.MAX_VALUE;
        }
    }

    public void setParent(EntrySet entrySet) {
        this.parent = entrySet;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public void setEndOffset(float endOffset) {
        this.endOffset = endOffset;
    }

    public void setStartOffset(float startOffset) {
        this.startOffset = startOffset;
    }

    /**
     * Only widens the range and ignores values that are zero or negative. updateExtremes(0, 5)
     * leaves min unchanged.
     */
    public void updateExtremes(float min, float max) {
        if (this.max < max && max > 0 )
            this.max = max;
        if (this.min > min && min > 0 )
            this.min = min;
    }

    public int getSize() {
        return entries.size();
    }

    /**
     * A null or empty list leaves entries untouched.
     */
    public void addAll(List<ChartEntry> entry) {
        if (entry == null || entry.isEmpty()) {
        } else
        entries.addAll(entry);
    }

    public void add(ChartEntry entry) {
        entries.add(entry);
    }

    public void placeholder() {

    }

    /**
     * Marks the set invalid, and isValid reports false until setValid(true) is called.
     */
    public void clear() {
        resetExtremes();
        entries.clear();
        startOffset = 0;
        endOffset = 0;
        valid = false;
    }

    /**
     * Recomputes indicators with the key stored by setConfiguration.
     */
    public void reload() {
        applyConfiguration(configuration);
    }

    /**
     * The end index is exclusive and capped at the last entry, while start must be a valid index.
     */
    public void computeExtremes(int start, int end) {
        resetExtremes();
        int extSize = 0;
        if (parent != null) {
            parent.max = max;
            parent.min = min;
            extSize = parent.getSize();
        }
        // offset aligns the two series by their last entries. With 100 entries here and 80 in the
        // parent, entry 20 compares with parent entry 0 and entry 99 with parent entry 79. Indices
        // below offset give a null parent entry and are skipped.
        int offset = getSize() - extSize;
        int shift = Math.min(end - 1, getSize() - 1);

        for (int i = start; i <= shift; i++) {
            ChartEntry entry = entries.get(i);
            // minLow and maxHigh hold the lowest low and highest high seen so far, while min and
            // max also absorb the enabled MA and BOLL values.
            if (entry.getLow() < minLow)
                min = minIgnoreNaN(min, minLow = entry.getLow());
            if (entry.getHigh() > maxHigh)
                max = maxIgnoreNaN(max, maxHigh = entry.getHigh());

            List<MA.Display> maValues = entry.getMaValues();
            if (maValues != null && !maValues.isEmpty()) {
                for (MA.Display ma : maValues) {
                    if (ma.isEnable()) {
                        min = minIgnoreNaN(min, ma.value);
                        max = maxIgnoreNaN(max, ma.value);
                    }
                }
            }

            BOLL.Display boll = entry.getBoll();
            if (boll != null) {
                if (boll.isDnEnable())
                    min = minIgnoreNaN(min, boll.getMin());
                if (boll.isUpEnable())
                    max = maxIgnoreNaN(max, boll.getMax());
            }

            if (extSize > 0) {
                ChartEntry compareEntry = parent.getEntry(i - offset);
                if (compareEntry != null) {
                    if (compareEntry.getLow() < parent.min)
                        parent.min = compareEntry.getLow();
                    if (compareEntry.getHigh() > parent.max)
                        parent.max = compareEntry.getHigh();
                    entry.previous = compareEntry;
                }
            }
        }

        // No scaling happens without a parent or when the window ends before the parent's first
        // aligned entry.
        if (extSize <= 0 || shift - offset < 0)
            return;

        ChartEntry originEntry = parent.getEntry(Math.max(0, start - offset));
        if (originEntry == null)
            return;

        // The ratio uses the first entry in the window that has a counterpart. With close 20 here
        // and 10 in the parent, scale is 2, and a parent max of 12 widens max to at least 24.
        ChartEntry extEntry = getEntry(Math.max(start, offset));
        scale = extEntry.getClose() / originEntry.getClose();
        max = maxIgnoreNaN(scale(parent.max), max);
        min = minIgnoreNaN(scale(parent.min), min);
    }

    /**
     * An end below 2 or past the last entry means the whole set, and end is then made inclusive.
     * The scan starts from the current min and max, so it only widens them, and it considers
     * closes only.
     */
    public void computeCloseExtremes(int start, int end) {
        if (end < 2 || end >= entries.size())
            end = entries.size();
        end -- ;
        float min  = this.min;
        float max  = this.max;
        for (int i = start; i <= end; i++) {
            ChartEntry entry = entries.get(i);
            if (entry.getClose() < min)
                min = entry.getClose();
            if (entry.getClose() > max)
                max = entry.getClose();
        }

        this.min = min;
        this.max = max;
    }

    /**
     * Shares the parent, extras and entry objects with src but gets its own list. Configuration,
     * scale, validity and selection are not copied.
     */
    public void copyFrom(EntrySet src) {
        if (src == null) {
            return;
        }
        parent = src.getParent();
        extras = src.extras;
        max = src.max;
        min = src.min;
        startOffset = src.startOffset;
        endOffset = src.endOffset;
        entries.clear();
        entries.addAll(src.entries);
        fixed = src.fixed;
    }

    public EntrySet getParent() {
        return parent;
    }

    public float getRange() {
        return max - min;
    }

    public ChartEntry getEntry(int index) {
        return index < 0 || index >= entries.size() ? null : entries.get(index);
    }

    public List<ChartEntry> getEntries() {
        return entries;
    }

    public ChartEntry getSelectedEntry() {
        return selectedIndex < 0 || selectedIndex >= entries.size() ? null : entries.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public float getLastClose() {
        return !entries.isEmpty() ? entries.get(entries.size() - 1).close : 0f;
    }

    public String getConfiguration() {
        return configuration;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public float getEndOffset() {
        return endOffset;
    }

    public float getStartOffset() {
        return startOffset;
    }

    /**
     * Leaves NaN as is and multiplies only when a parent is attached and computeExtremes has set a
     * positive ratio.
     */
    public float scale(float value) {
        if (!Float.isNaN(value)) {
            if (parent != null && scale > 0)
                value *= scale;
        }
        return value;
    }

    /**
     * Falls back to default MA and BOLL settings when loading yields nothing. MA and BOLL values
     * are recomputed from scratch along with MACD, RSI and KDJ, and each reads only the entries'
     * close, high and low.
     */
    public void applyConfiguration(String configuration) {
        computeMa(MA.loadConfiguration(configuration));
        computeBoll(BOLL.loadConfiguration(configuration));
        computeMacd();
        computeRsi();
        computeKdj();
    }

    public void prepend(ChartEntry entry) {
        entries.add(0, entry);
    }
}
