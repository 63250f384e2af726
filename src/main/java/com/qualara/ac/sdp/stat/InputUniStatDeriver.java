/*
 * Supplies a single-variable statistic together with the data quality results that go with it.
 */
package com.qualara.ac.sdp.stat;

import com.qualara.ac.sdp.stat.uni.DataQualityResults;

public interface InputUniStatDeriver {
    UniStat deriveUniStat();
    DataQualityResults getDataQualityInfo();
}
