/*
 * Builds the reduce output for one stratum/group pair. initReducer decodes the shared DP
 * statistics once. Each processStrataGroup call then merges the map results, attaches unweighted
 * counts and failure time points from those statistics, computes the Kaplan-Meier summary and
 * percentiles, and prepares group-comparison terms when requested. The output is keyed by the text
 * "stratum group", e.g. "2 -1" for stratum 2 with no group.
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

import org.apache.log4j.Logger;

public class KMReducer extends KMLTBaseReducer {

	private static final Logger log = Logger.getLogger(KMReducer.class);

    private DPSharedData dpSharedData;
    private double[] failureTimePonits;
    private boolean isComputeKMTestStats = true;
    private boolean isNoStratum = false;

    /**
     * Shared data is required, because time points and unweighted counts come only from it; a null
     * input fails with an internal error.
     */
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData, RecordChannel dataChannel) {
        super.initReducer(parameters, varList, sharedData, dataChannel);

        if (sharedData != null) {
            this.dpSharedData = (DPSharedData)ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
            if((dpSharedData.getStratum2Index() == null) || (dpSharedData.getStratum2Index().size()) == 0){
                isNoStratum = true;
            }
        } else {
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

        // mapperResult, stratum and group are set by the base reducer for the pair being
        // processed.
        result.merge(mapperResult);
        result.setStratum(stratum);
        result.setGroup(group);
        DPFinalStatistics stats = getFinalStatisticsFromDP(dpSharedData, stratum, group);
        result.setUnwUncensored(stats.getUnwUncensored());
        result.setUnwCensored(stats.getUnwCensored());
        result.setUnwIntervalcensored(stats.getUnwIntervalcensored());
        result.setUnwLeftcensored(stats.getUnwLeftcensored());
        result.setUnwRightcensored(stats.getUnwRightcensored());
        KMTimePointsCollector collector = (KMTimePointsCollector)stats.getTimePointsCollector();
        failureTimePonits = collector.getFailureTimepoints();
        // With no failure times the KM summary and percentiles stay unset, but the test-statistic
        // terms below may still be computed.
        if(failureTimePonits.length != 0) {
            result.getStats().setTimePoints(failureTimePonits);
            result.getStats().setMaxtime(result.getMaxtime());
            // For the overall pair (-1, -1) the event, censored and truncated arrays are copied
            // into the strata arrays, because updateTestStatsInfo reads only the strata arrays.
            if((stratum == -1) && (group == -1)) {
                result.setStrataEvents(result.getEvents());
                result.setStrataCensored(result.getCensored());
                result.setStrataTruncated(result.getTruncated());
            }
            result.updateStrataGroupSummary(failureTimePonits);
            // Percentiles are read off the survival curve for the configured list. Their standard
            // errors come from the survival standard errors at the same time points.
            result.getStats().setPercentiles(
            		Percentiles.calcPercentiles(result.getStats().getSurvival(), result.getStats().getTimePoints(), settings.getCustomPercentileList()));

            result.getStats().setStdErrPercentiles(
            		Percentiles.calcAsyVariance(result.getStats().getTimePoints(), result.getStats().getSurvival(),
            				result.getStats().getStdErrSurvival(), settings.getCustomPercentileList()));
        }
        // Group comparison needs strata events, which updateTestStatsInfo reads.
        if((settings.getGroupComparison()) && (result.getStrataEvents()!=null)){
            result.updateTestStatsInfo();
        }

        String key = Integer.toString(stratum) + " " + Integer.toString(group);
        return new Tuple2<String, ACSerializable>(key, result);
    }

    /**
     * Looks up by the (stratum, group) pair and returns null when the shared map has no entry for
     * it.
     */
    public DPFinalStatistics getFinalStatisticsFromDP(DPSharedData dpSharedData, int stratum, int group) {
        DPFinalStatistics result = null;
        IIPair key = new IIPair(stratum, group);
        result = (DPFinalStatistics) dpSharedData.getStatisticTimepoints().get(key);
        return result;
    }

}
