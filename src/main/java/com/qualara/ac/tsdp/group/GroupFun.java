/*
 * Common contract for a grouping accumulator over doubles: values are added, or another instance
 * merged in, and then the grouped value and total weight are read.
 */
package com.qualara.ac.tsdp.group;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.utilities.io.SizeAware;

public interface GroupFun extends ACSerializable, SizeAware {

    /**
     * Reset all the the grouping fields.
     */
    void reset();

    void add(double value);

    void merge(GroupFun group);

    double getGroupedValue();

    public double getFrequency();
}
