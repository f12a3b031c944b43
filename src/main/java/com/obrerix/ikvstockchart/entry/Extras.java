/*
 * Holds extra display data for an EntrySet: time marks tied to entry indices, named level lines,
 * and counts with their text.
 */
package com.obrerix.ikvstockchart.entry;

import java.io.Serializable;
import java.util.List;

public class Extras implements Serializable {

    public List<Moment> moments;
    public List<Level> levels;

    public float more;
    public float warning;
    public float empty;

    public int count;
    public int unit;

    public int moreNumber;

    public String  moreString;
    public String  emptyString;

    public String  emptyNumberString;
    public String  moreNumberString;

    /**
     * Zero or negative counts read as 1, so count 0 gives 1.
     */
    public int getCount() {
        return count <= 0 ? 1 : count;
    }

    /**
     * Falls back to the raw count field rather than getCount, so unit and count both zero give 0.
     */
    public int getUnit() {
        return unit <= 0 ? count : unit;
    }

    public static class Level implements Serializable {

        public String name;
        public float value;

        public Level(float value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    public static class Moment implements Serializable {

        public int index;
        public String time;

        public Moment(int index, String time) {
            this.index = index;
            this.time = time;
        }
    }
}
