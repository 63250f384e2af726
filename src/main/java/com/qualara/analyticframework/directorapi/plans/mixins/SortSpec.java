package com.qualara.analyticframework.directorapi.plans.mixins;

import java.util.Set;

import com.qualara.utilities.functional.Tuple2;

/**
 * A plan that wants its records sorted: the fields to sort by, with their directions, and the
 * fields to sort by within equal values of those.
 */
public interface SortSpec {

    public enum Direction {
        ASC, DESC
    }

    /**
     * Primary sort keys; the secondary fields order records within equal primary values.
     */
    public Set<Tuple2<String, Direction>> getSortingFields();

    public Set<Tuple2<String, Direction>> getSecondarySortingFields();
}
