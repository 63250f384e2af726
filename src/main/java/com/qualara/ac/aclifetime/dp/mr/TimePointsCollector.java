/*
 * Contract for serializable, mergeable accumulators of time points. Mappers clone a collector and
 * feed it per-record status, time span and frequency, or recurrent counts with censored intervals,
 * and the name it reports is recorded beside it in results.
 */
package com.qualara.ac.aclifetime.dp.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.datarecord.DataVal;

import java.util.List;

public interface TimePointsCollector extends Mergeable<TimePointsCollector>, ACSerializable, Cloneable{
    void updateTimePoint(StatusType status, double start, double end, double freqVal);
    void updateTimePoint(DataVal recordCount, RecurrentDataStatus status, List<double[]> censoredInterval);
    String getInstanceClassName();
    TimePointsCollector clone();
    void calculator();
}
