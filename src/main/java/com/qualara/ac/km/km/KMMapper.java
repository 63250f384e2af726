/*
 * Accumulates per-record Kaplan-Meier counts on the map side. For each record the base mapper
 * supplies status, times and weight, and updateCount adds that weight to the matching
 * stratum/group result, to its stratum-level arrays when present, and to the overall total when
 * groups or strata are in use. Only failures and right-censored records are counted, and missing
 * or negative begin times are filtered out. Time points come from the failure times gathered by
 * the KM time-points collector.
 */
package com.qualara.ac.km.km;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.km.KMTimePointsCollector;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.mr.KMLTBaseMapResult;
import com.qualara.ac.km.mr.KMLTBaseMapper;
import com.qualara.math.MissingValue;

public class KMMapper extends KMLTBaseMapper {

    /**
     * Scratch references reassigned on every updateCount call; they carry no state from one record
     * to the next.
     */
    KMMapResult result = null;
    KMMapResult totalResult = null;

    @Override
    public boolean isCensoredStatus(StatusType stat) {
        if (stat.equals(StatusType.RightCensored))
            return true;
        return false;
    }

    @Override
    public boolean isExcludedStatus(StatusType stat) {
        if (stat.equals(StatusType.Failure) || stat.equals(StatusType.RightCensored))
            return false;
        return true;
    }

    @Override
    public KMLTBaseMapResult newMapperResult() {
        return new KMMapResult();
    }

    /**
     * The third argument asks for truncation arrays only when a truncation field is configured,
     * that is when its index is not -1.
     */
    @Override
    public KMLTBaseMapResult newMapperResult(int groupLength, int strataLength) {
        return new KMMapResult(groupLength, strataLength, settings.getTruncationFieldIndex() != -1);
    }

    /**
     * Right-censored weight is placed by begin time, and failures go through the hash-map or
     * binary-search event update. Any other status returns before the totals or the max time
     * change, so it adds nothing.
     */
    @Override
    public void updateCount(IIPair key) {

        statistic = intervalsCounts.get(key);
        result = (KMMapResult) statistic.getMapperResult();
        totalResult = (KMMapResult) totalCount.getMapperResult();
        switch (status) {
            case RightCensored:
                updateOtherCount(beginTime, fValue, result.getCensored(), statistic.getIntervals());
                if (result.getStrataCensored() != null) {
                    updateOtherCount(beginTime, fValue, result.getStrataCensored(), statistic.getIntervalsOfStratum());
                }
                if (groupIndexes != null || strataIndexes != null) {
                    updateOtherCount(beginTime, fValue, totalResult.getCensored(), totalCount.getIntervals());
                }
                break;
            case Failure:
                if (useHashMap)
                    updateWithHashMap(beginTime, result.getEvents(), result.getStrataEvents(), null, totalResult.getEvents());
                else
                    updateWithBinarySearch(beginTime, result.getEvents(), result.getStrataEvents(), null, totalResult.getEvents());
                break;
            default:
                return;
        }
        // A truncation time counts only when a truncation field exists and the time is positive.
        // Its weight also goes into totalWeightedTruncated, which KMReduceResult subtracts from
        // the starting risk set.
        if(truncationIndex != -1 && truncateTime > 0) {
            updateOtherCount(truncateTime, fValue, result.getTruncated(), statistic.getIntervals());
            if (result.getStrataCensored() != null) {
                updateOtherCount(truncateTime, fValue, result.getStrataTruncated(), statistic.getIntervalsOfStratum());
            }
            if (groupIndexes != null || strataIndexes != null) {
                updateOtherCount(truncateTime, fValue, totalResult.getTruncated(), totalCount.getIntervals());
                totalResult.setTotalWeightedTruncated(totalResult.getTotalWeightedTruncated() + fValue);
            }
            result.setTotalWeightedTruncated(result.getTotalWeightedTruncated() + fValue);
        }
        result.setTotalWeighted(result.getTotalWeighted() + fValue);
        updateMaxtime(result);

        if (groupIndexes != null || strataIndexes != null) {
            totalResult.setTotalWeighted(totalResult.getTotalWeighted() + fValue);
            updateMaxtime(totalResult);
        }
    }

    /**
     * Keeps the largest begin, end or truncation time seen so far; e.g. begin 3, end 7 and
     * truncate 2 against a max of 5 give 7.
     */
    private void updateMaxtime(KMMapResult result) {
        if(beginTime > result.getMaxtime())
            result.setMaxtime(beginTime);
        if(endTime > result.getMaxtime())
            result.setMaxtime(endTime);
        if(truncateTime > result.getMaxtime())
            result.setMaxtime(truncateTime);
    }

    /**
     * A time whose interval index falls outside the counts array is dropped without error.
     */
    private void updateOtherCount(double time, double fValue, double[] counts, double[] intervals) {
        int index = Utils.indexOfInterval(time, intervals);
        if(index >= 0 && index < counts.length)
            counts[index] += fValue;
    }

    /**
     * Only begin time decides exclusion: missing or negative values are dropped, zero is kept, and
     * endTime is ignored.
     */
    @Override
    public boolean isExcludedTime(double beginTime, double endTime) {
        if (MissingValue.isMissing(beginTime) || beginTime < 0)
            return true;
        return false;
    }

    @Override
    public double[] getTimePoints(DPFinalStatistics dpFinalStatistics) {
        KMTimePointsCollector collector = (KMTimePointsCollector)dpFinalStatistics.getTimePointsCollector();
        return collector.getFailureTimepoints();
    }
}
