/*
 * Reduces Kaplan-Meier partial results for one stratum-group pair into a KMReduceResult keyed by
 * stratum and group. initReducer must run first, since it reads the DPSharedData that
 * processStrataGroup uses to look up unweighted counts and failure time points. processStrataGroup
 * merges the mapper result, copies those statistics, and then computes survival summaries,
 * percentiles and their standard errors at the failure time points. It computes group comparison
 * statistics only when stratum event counts are present.
 */
package com.qualara.ac.km.km;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.mr.km.KMTimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.mr.KMLTBaseMapResult;
import com.qualara.ac.km.mr.KMLTBaseReducer;
import com.qualara.ac.km.percentiles.Percentiles;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * KMReducer for Kaplan-Meier analysis
 */
public class KMReducer extends KMLTBaseReducer {

    private static final Logger log = LogManager.getLogger(KMReducer.class);

    /**
     * Deserialized once in initReducer and read by every later processStrataGroup call.
     */
    private DPSharedData dpSharedData;
    /**
     * Holds the failure time points of the pair most recently processed; each processStrataGroup
     * call overwrites it.
     */
    private double[] failureTimePonits;
    private boolean isComputeKMTestStats = true;
    // set when the shared data has no stratum mapping
    private boolean isNoStratum = false;

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData, RecordChannel dataChannel) {
        super.initReducer(parameters, varList, sharedData, dataChannel);
        if (sharedData != null) {
            this.dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);

            // A null or empty stratum map counts as having no strata.
            if (this.dpSharedData.getStratum2Index() == null || this.dpSharedData.getStratum2Index().size() == 0) {
                this.isNoStratum = true;
            }
        }
        else {
            // Shared data is required, because processStrataGroup reads all statistics and time
            // points from it.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    @Override
    public Class<? extends KMLTBaseMapResult> getMapperClass() {
        return KMMapResult.class;
    }

    @Override
    public Tuple2<String, ACSerializable> processStrataGroup() {

        KMReduceResult result = new KMReduceResult();
        result.merge(this.mapperResult);
        result.setStratum(stratum);
        result.setGroup(group);

        // stats is used without a null check, so the shared data must hold an entry for every
        // stratum-group pair reduced here.
        DPFinalStatistics stats = getFinalStatisticsFromDP(this.dpSharedData, this.stratum, this.group);
        result.setUnwUncensored(stats.getUnwUncensored());
        result.setUnwCensored(stats.getUnwCensored());
        result.setUnwIntervalcensored(stats.getUnwIntervalcensored());
        result.setUnwLeftcensored(stats.getUnwLeftcensored());
        result.setUnwRightcensored(stats.getUnwRightcensored());

        // The collector is cast to KMTimePointsCollector, so the DP pass must have stored that
        // collector type for this pair.
        KMTimePointsCollector collector = (KMTimePointsCollector) stats.getTimePointsCollector();
        this.failureTimePonits = collector.getFailureTimepoints();

        // With no failure time points, survival, percentiles and time points are not computed, and
        // the result carries only merged counts and unweighted statistics.
        if (this.failureTimePonits.length != 0) {
            result.getStats().setTimePoints(this.failureTimePonits);
            result.getStats().setMaxtime(result.getMaxtime());

            // The pair (-1, -1) has no separate stratum counts, so its own per-time-point arrays
            // are reused as its stratum counts; the test statistics below then see non-null strata
            // events.
            if (stratum == -1 && group == -1) {
                result.setStrataEvents(result.getEvents());
                result.setStrataCensored(result.getCensored());
                result.setStrataTruncated(result.getTruncated());
            }
            // compute the summary at the failure time points
            result.updateStrataGroupSummary(this.failureTimePonits);
            // Percentiles and their standard errors rely on the survival and standard errors that
            // updateStrataGroupSummary has just filled, so they must come after it.
            result.getStats().setPercentiles(
                    Percentiles.calcPercentiles(result.getStats().getSurvival(), result.getStats().getTimePoints(),
                            settings.getCustomPercentileList()));
            result.getStats().setStdErrPercentiles(
                    Percentiles.calcAsyVariance(result.getStats().getTimePoints(), result.getStats().getSurvival(),
                            result.getStats().getStdErrSurvival(), settings.getCustomPercentileList()));
        }

        if (settings.getGroupComparison() && result.getStrataEvents() != null) {
            result.updateTestStatsInfo();
        }

        // Key is stratum and group separated by one space, for example stratum 2 and group 0 give
        // "2 0" and the overall pair gives "-1 -1".
        String key = Integer.toString(stratum) + " " + Integer.toString(group);
        return new Tuple2<>(key, result);
    }

    /**
     * Looks up the DP statistics stored under the IIPair of stratum and group.
     */
    public DPFinalStatistics getFinalStatisticsFromDP(DPSharedData dpSharedData, int stratum, int group) {
        DPFinalStatistics result = null;
        IIPair key = new IIPair(stratum, group);
        result = (DPFinalStatistics) dpSharedData.getStatisticTimepoints().get(key);
        return result;
    }

}
