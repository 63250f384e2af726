/*
 * Passes a size and one of two comparators over (Double, Integer, Boolean) tuples to TopNKeeper,
 * ranking the tuples by their Double first element. Both comparators place missing values
 * explicitly, and isAsc is used only to choose between them and in toString.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.math.MissingValue;

import java.util.Comparator;

public class TopKInteractionEffects extends TopNKeeper<Tuple3<Double, Integer, Boolean>> {
    /**
     * Missing values go after all others and two missing values tie; the rest are reversed, e.g.
     * compare(3.0, 5.0) returns 5.0.compareTo(3.0), which is positive, so 3.0 follows 5.0.
     */
    static class AscComparator implements Comparator<Tuple3<Double, Integer, Boolean>> {
        @Override
        public int compare(final Tuple3<Double, Integer, Boolean> object1, final Tuple3<Double, Integer, Boolean> object2) {
            if (MissingValue.isMissing(object1.first) &&
                MissingValue.isMissing(object2.first)) {
                return 0;
            }

            if (MissingValue.isMissing(object1.first)) {
                return 1;
            }

            if (MissingValue.isMissing(object2.first)) {
                return -1;
            }

            return object2.first.compareTo(object1.first);
        }
    }

    /**
     * Missing values go before all others; the rest follow natural order, e.g. compare(3.0, 5.0)
     * is negative.
     */
    static class DscComparator implements Comparator<Tuple3<Double, Integer, Boolean>> {
        @Override
        public int compare(final Tuple3<Double, Integer, Boolean> object1, final Tuple3<Double, Integer, Boolean> object2) {
            if (MissingValue.isMissing(object1.first) &&
                MissingValue.isMissing(object2.first)) {
                return 0;
            }

            if (MissingValue.isMissing(object1.first)) {
                return -1;
            }

            if (MissingValue.isMissing(object2.first)) {
                return 1;
            }

            return object1.first.compareTo(object2.first);
        }
    }

    private boolean isAsc = false;

    /**
     * isAsc true selects DscComparator, and false selects AscComparator.
     */
    public TopKInteractionEffects(final int nValues, final boolean isAsc) {
        super(nValues, !isAsc? new AscComparator() : new DscComparator());

        this.isAsc = isAsc;
    }

    @Override
    public String toString() {
        return "TopKInteractionEffects [isAsc=" + isAsc + "]";
    }
}
