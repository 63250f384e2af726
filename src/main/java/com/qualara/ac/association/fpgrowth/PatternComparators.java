package com.qualara.ac.association.fpgrowth;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.association.datasources.GroupedItem;

import java.util.Comparator;

/**
 * Orders of the FP-growth counts and patterns: the more frequent first.
 */
public class PatternComparators {

    /**
     * (support, item) pairs by descending support, then by ascending item.
     */
    public static Comparator<Tuple2<Long, Integer>> getItemComparator() {
        return new Comparator<Tuple2<Long, Integer>>() {
            @Override
            public int compare(Tuple2<Long, Integer> o1, Tuple2<Long, Integer> o2) {
                // Support compares reversed; ties go to the smaller item, so the order is total:
                // (9,4), (5,2), (5,7).
                int c = o2.first.compareTo(o1.first);
                return c != 0 ? c : o1.second.compareTo(o2.second);
            }
        };
    }

    /**
     * Descending support; TopNKeeper keeps the keys that come first under it.
     */
    public static Comparator<Long> getLongComparator() {
        return new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                // Reversed natural order, so larger supports sort first.
                return o2.compareTo(o1);
            }
        };
    }

    /**
     * Patterns by descending frequency.
     */
    public static Comparator<FrequentPattern> getFrequencyComparator() {
        return new Comparator<FrequentPattern>() {
            @Override
            public int compare(FrequentPattern o1, FrequentPattern o2) {
                // Patterns of equal frequency compare equal; their relative order is what the sort
                // leaves.
                return Long.compare(o2.getFrequency(), o1.getFrequency());
            }
        };
    }

    /**
     * (frequency, grouped item) pairs by descending frequency, then by the grouped item's order.
     */
    public static <T extends Comparable<T>> Comparator<Tuple2<T, GroupedItem>> getGroupItemComparator() {
        return new Comparator<Tuple2<T, GroupedItem>>() {
            @Override
            public int compare(Tuple2<T, GroupedItem> o1, Tuple2<T, GroupedItem> o2) {
                // The first element may be any comparable type; it is ordered reversed, like
                // support above.
                int c = o2.first.compareTo(o1.first);
                return c != 0 ? c : o1.second.compareTo(o2.second);
            }
        };
    }
}
