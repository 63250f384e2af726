/*
 * Common contract for accumulators that take values one by one, report one summary value, merge
 * with peers and serialize.
 */
package com.qualara.ac.acstem.mr.detectmissing;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

public interface MeanOrMode extends ACSerializable, Mergeable<MeanOrMode> {

    public void updateValue(double val);
    public double getValue();
}
