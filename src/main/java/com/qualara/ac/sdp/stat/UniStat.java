/*
 * A single-variable statistic that takes weighted values, can be merged with others of its kind,
 * and is serializable.
 */
package com.qualara.ac.sdp.stat;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;

public interface UniStat extends Statistics, Mergeable<UniStat>, ACSerializable {
    void update(double x, double weight); 
}
