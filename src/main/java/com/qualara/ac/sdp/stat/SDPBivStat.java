/*
 * A two-variable statistic that is updated with paired target and row values under a frequency
 * weight. It can be merged, is serializable, and exposes total and valid counts and a correlation
 * statistic.
 */
package com.qualara.ac.sdp.stat;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.sdp.stat.corr.CorrStat;

public interface SDPBivStat extends Mergeable<SDPBivStat>, ACSerializable, Statistics {
    void update(double target, double row, double frqWgt);

    double getTotalCount();

    double getValidCount();

    CorrStat getCorrStat();
}
