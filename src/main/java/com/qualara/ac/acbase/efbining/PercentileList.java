/*
 * Holds a collection of percentiles that are looked up by percentage with a tolerance of 1e-14. It
 * offers views over them: quartiles and their spread, and subsets by requested percentage or by
 * exactness. In-place cleanup can merge overlapping intervals or drop repeated percentages.
 * removeRepeatedPercentiles and merge sort by percentage themselves, while
 * mergeOverlappedPercentiles only compares neighbours and so depends on the current order.
 * Serialization writes the count followed by each percentile.
 */
package com.qualara.ac.acbase.efbining;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PercentileList extends ArrayList<Percentile> implements ACSerializable {
    private static final long serialVersionUID = -7164561443292299279L;

    /**
     * The default initial capacity is 99 entries.
     */
    public PercentileList() {
        this(99);
    }

    public PercentileList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * An empty list counts as exact.
     */
    public boolean isExact() {
        boolean exact = true;
        for (Percentile percentile : this) {
            if (!percentile.isExact()) {
                exact = false;
                break;
            }
        }

        return exact;
    }

    /**
     * Missing unless both the 0.25 and the 0.75 percentiles are present.
     */
    public double getInterQuartRange() {
        double range = MissingValue.getMissing();

        Tuple3<Percentile, Percentile, Percentile> quartiles = getQuartiles();
        if (quartiles.first != null && quartiles.third != null) {
            range = quartiles.third.value - quartiles.first.value;
        }

        return range;
    }

    /**
     * Matching uses a tolerance of 1e-14; if a percentage occurs more than once, the last match
     * wins.
     */
    public Tuple3<Percentile, Percentile, Percentile> getQuartiles() {
        Percentile firstQuart = null;
        Percentile secondQuart = null;
        Percentile thirdQuart = null;

        for (Percentile perct : this) {
            if (Math.abs(perct.percentage - 0.25) < 1e-14) {
                firstQuart = perct;
            }

            if (Math.abs(perct.percentage - 0.5) < 1e-14) {
                secondQuart = perct;
            }

            if (Math.abs(perct.percentage - 0.75) < 1e-14) {
                thirdQuart = perct;
            }
        }

        return new Tuple3<Percentile, Percentile, Percentile>(firstQuart, secondQuart, thirdQuart);
    }

    /**
     * The result follows the order of the requested percentages and takes the first match for each
     * one, sharing the same Percentile objects. Percentages without a match are simply absent, so
     * the result can be shorter than the request.
     */
    public PercentileList getPercentiles(List<Double> percentages) {
        PercentileList result = new PercentileList();
        for (Double percentage : percentages) {
            for (Percentile perct : this) {
                if (Math.abs(perct.percentage - percentage) < 1e-14) {
                    result.add(perct);
                    break;
                }
            }
        }

        if (result.size() != percentages.size()) {
            // FIXME: error process
        }

        return result;
    }

    public PercentileList getApprPercentiles() {
        PercentileList apprList = new PercentileList();
        for (Percentile perct : this) {
            if (!perct.isExact()) {
                apprList.add(perct);
            }
        }

        return apprList;
    }

    public PercentileList getExactPercentiles() {
        PercentileList exactList = new PercentileList();
        for (Percentile perct : this) {
            if (perct.isExact()) {
                exactList.add(perct);
            }
        }

        return exactList;
    }

    /**
     * Adjacent entries are joined when the next lower bound does not exceed the current upper
     * bound; the kept entry takes the next entry's upper bound. For example, intervals [1,3],
     * [2,5], [6,7] become [1,5], [6,7].
     */
    public void mergeOverlappedPercentiles() {
        int i = 0;
        while(i < size() - 1) {
            Percentile curPerct = get(i);
            Percentile nextPerct = get(i + 1);

            if (nextPerct.lower <= curPerct.upper) {
                curPerct.upper = nextPerct.upper;
                remove(i + 1);
            } else {
                i++;
            }
        }
    }

    /**
     * After sorting, an entry within 1e-14 of its predecessor's percentage is removed, so the
     * first of each group is kept.
     */
    public void removeRepeatedPercentiles() {
        sort();

        int i = 0;
        while (i < size() - 1) {
            Percentile curPerct = get(i);
            Percentile nextPerct = get(i + 1);

            if (nextPerct.percentage - curPerct.percentage < 1e-14) {
                remove(i + 1);
            } else {
                i++;
            }
        }
    }

    /**
     * Orders by ascending percentage. Collections.sort is stable, so entries with equal
     * percentages keep their relative order.
     */
    public void sort() {
        Collections.sort(this, new Comparator<Percentile>() {
            @Override
            public int compare(Percentile o1, Percentile o2) {
                if (o1.percentage < o2.percentage) {
                    return -1;
                } else if (o1.percentage > o2.percentage) {
                    return 1;
                }

                return 0;
            }
        });
    }

    /**
     * Moves every entry out of the other list, leaves that list empty, and re-sorts this one.
     */
    public void merge(PercentileList other) {
        for (Percentile perct : other) {
            add(perct);
        }

        other.clear();
        sort();
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(size());
        for (Percentile percentile : this) {
            percentile.writeObject(dataOutput);
        }
    }

    /**
     * Reads the count and then that many percentiles, appending them to whatever this list already
     * holds.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        final int size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            Percentile perct = (Percentile) new Percentile().readObject(dataInput);
            add(perct);
        }
        return this;
    }

    @Override
    public String toString() {
        return "PercentileList [toString()=" + super.toString() + "]";
    }
}
