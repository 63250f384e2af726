/*
 * Builds the per-group distribution output of a survival analysis from per-stratum summaries and
 * stores it in an output stats object. For each stratum key, setStrataGroupSummary first fills
 * censoring counts. Under binning they come from the summary itself. Otherwise they come from the
 * shared timepoint statistics, which for KM also supply a time table. It then copies hazard,
 * survival, density, percentile and count arrays for groups that need a distribution, optionally
 * prefixing a time-zero point. addZeroValue does that prefixing, computeExposedToRisk is a
 * standalone arithmetic helper, and setModelTest copies pairwise test results into the same output
 * object.
 */
package com.qualara.ac.km.model;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.mr.km.KMTimePointsCollector;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.shared.KMLTBaseFinalResult;
import com.qualara.ac.km.shared.KMLTStrataGroupSummary;

import java.util.Map;
import java.util.TreeMap;

public class KMLTOutputStatsHelper {

    @SuppressWarnings("rawtypes")
    public static void setStrataGroupSummary(DPSharedData dpSharedData,
            Settings settings,
            KMLTBaseOutputStats outputStats,
            Map<IIPair, KMLTStrataGroupSummary> summaryMap) {
        // TreeMap orders the resulting groups by IIPair's natural ordering, so IIPair must be
        // Comparable or put will throw ClassCastException.
        Map<IIPair, KMLTBaseGroupResult> groupDistributions = new TreeMap<IIPair, KMLTBaseGroupResult>();
        for (Map.Entry<IIPair, KMLTStrataGroupSummary> entry : summaryMap
                .entrySet()) {
            // A fresh result is built for every stratum, but it is only kept if the distribution
            // check below passes; otherwise the counts filled in here are discarded.
            KMLTBaseGroupResult groupResult = new KMLTBaseGroupResult();
            KMLTStrataGroupSummary summary = entry.getValue();
            if (settings.getBinning() != null) {
                // Under binning, the key (-1,-1) carries the overall totals rather than a group,
                // so it feeds the output-level counts instead of this group's censoring counts.
                if ((entry.getKey().first == -1 && entry.getKey().second == -1)) {//total count in the case of binning KM/LT
                    outputStats.setTotalCount(summary.getTotalUnWeight());
                    outputStats.setTotalFreq(summary.getTotalWeight());
                    outputStats.setExcludedUW(summary.getExcludedUW());
                    outputStats.setExcludedW(summary.getExcludedW());
                } else {
                    groupResult.setUnwUncensored(summary.getUnwUncensored());
                    groupResult
                            .setleftUnWCensored(summary.getUnwLeftcensored());
                    groupResult
                            .setIntervalUnWCensored(summary
                                    .getUnwIntervalcensored());
                    groupResult
                            .setRightUnWCensored(summary.getUnwRightcensored());
                }

            } else {
                // The same key indexes the shared timepoint statistics; if no entry exists, the
                // censoring counts and time table stay at their defaults.
                DPFinalStatistics dpShared = (DPFinalStatistics) dpSharedData
                        .getStatisticTimepoints().get(entry.getKey());
                if (dpShared != null) {
                    groupResult.setUnwUncensored(dpShared.getUnwUncensored());
                    groupResult
                            .setleftUnWCensored(dpShared.getUnwLeftcensored());
                    groupResult.setIntervalUnWCensored(dpShared
                            .getUnwIntervalcensored());
                    groupResult
                            .setRightUnWCensored(dpShared.getUnwRightcensored());
                    if (dpSharedData.getAlgorithmType() == AlgorithmType.KM) {
                        KMTimePointsCollector kmCollector = (KMTimePointsCollector) dpShared
                                .getTimePointsCollector();
                        // When the right-limit flag is set, no time table is generated and only a
                        // warning is sent, so time, status, entering and exposed remain unset for
                        // this group.
                        if (!kmCollector.isOverRightLimitation()) {
                            // The table must be generated from the group's total weight before the
                            // time, status, entering and exposed getters are read.
                            kmCollector.genSurvivalTable(dpShared
                                    .getTotalWeight());// for time table
                            groupResult.setTime(kmCollector.getTime());
                            groupResult.setStatusString(kmCollector
                                    .getStatusString());
                            groupResult.setEntering(kmCollector.getEntering());
                            groupResult.setExposed(kmCollector
                                    .getExposedToRisk());
                        } else {
                            SingletonMessageService
                                    .getInstance()
                                    .sendWarningMessage(
                                            DPMessages.WARNING_RIGHT_TIMEPOINTS_TOO_BIG);
                        }
                    }
                }
            }
            // Groups that need no distribution get no entry in groupDistributions and no
            // model-test reset.
            if (!Utils.isComputeDistribution(settings, entry.getKey())) {
                continue;
            } else {

                // By default each array gets a leading time-zero value. Life tables and recurrent
                // analyses skip it. Under binning the algorithm type is read from settings;
                // otherwise it is read from the shared data.
                boolean needAddZero = true;
                if (settings.getBinning() != null) {
                    if (settings.getAlgorithmType() == AlgorithmType.LIFETABLE) {
                        outputStats.setAlgorithmType(AlgorithmType.LIFETABLE);
                        needAddZero = false;
                    }
                } else if (dpSharedData.getAlgorithmType() == AlgorithmType.LIFETABLE) {
                    outputStats.setAlgorithmType(AlgorithmType.LIFETABLE);
                    needAddZero = false;
                }
                // no leading zero value for recurrent
                if (dpSharedData != null
                        && dpSharedData.getAlgorithmType() == AlgorithmType.RECURRENT) {
                    needAddZero = false;
                }

                // The hazard, density and standard-error arrays are prefixed with 0 so that every
                // array keeps the same length as the prefixed time intervals.
                groupResult.setMaxtime(summary.getMaxtime());
                groupResult
                        .setHazard(needAddZero ? addZeroValue(0,
                                summary.getCumHazard()) : summary
                                .getCumHazard());
                groupResult
                        .setHazardRate(needAddZero ? addZeroValue(0,
                                summary.getHazardRate()) : summary
                                .getHazardRate());

                if (summary.getStdHazardRate() != null) {
                    groupResult.setStdHazardRate(summary.getStdHazardRate());
                }
                if (summary.getpK() != null) {
                    groupResult.setPropSurviving(summary.getpK());
                }
                if (settings.isOutputMeanSurvivalTime()) {
                    groupResult.setMeanSurvivalTime(summary
                            .getMeanSurvivalTime());
                }
                if (summary.getnCensored() != null) {
                    groupResult.setNCensored(summary.getnCensored());
                }
                if (summary.getnUnCensored() != null) {
                    groupResult.setNUnCensored(summary.getnUnCensored());
                }
                // A non-null entering array from the summary overrides the one taken from the KM
                // collector earlier.
                if (summary.getEntering() != null) {
                    groupResult.setEntering(summary.getEntering());
                }
                groupResult.setPercentiles(summary.getPercentiles());
                groupResult.setStdErrPercentiles(summary
                        .getStdErrPercentiles());
                groupResult
                        .setProbDensity(needAddZero ? addZeroValue(0,
                                summary.getProbDensity()) : summary
                                .getProbDensity());
                groupResult
                        .setStdErrProbDensity(needAddZero ? addZeroValue(0,
                                summary.getStdErrProbDensity()) : summary
                                .getStdErrProbDensity());
                // Survival is prefixed with 1 rather than 0 because survival at time zero is one;
                // for example, survival [0.9, 0.7] becomes [1, 0.9, 0.7].
                groupResult
                        .setSurival(needAddZero ? addZeroValue(1,
                                summary.getSurvival()) : summary.getSurvival());
                groupResult
                        .setStdErrSurival(needAddZero ? addZeroValue(0,
                                summary.getStdErrSurvival()) : summary
                                .getStdErrSurvival());
                // Time points get a leading 0 to line up with the other prefixed arrays; for
                // example, [2, 5] becomes [0, 2, 5].
                groupResult
                        .setTimeInterval(needAddZero ? addZeroValue(0,
                                summary.getTimePoints()) : summary
                                .getTimePoints());
                groupDistributions.put(entry.getKey(), groupResult);
                // Model tests for this key's first component are set to null here; setModelTest
                // fills them from pairwise results.
                outputStats.setModelTests(entry.getKey().first, null);
            }
        }
        // The map is stored even when empty, i.e. when no stratum passed the distribution check.
        outputStats.setGroupDestributions(groupDistributions);
    }

    /**
     * A null or empty input yields null rather than a one-element array holding only the zero
     * value.
     */
    private static double[] addZeroValue(double zeroValue, double[] arrayValue) {
        if (arrayValue == null || arrayValue.length == 0) {
            return null;
        }
        double[] ret = new double[arrayValue.length + 1];
        ret[0] = zeroValue;
        for (int i = 0; i < arrayValue.length; i++) {
            ret[i + 1] = arrayValue[i];
        }
        return ret;
    }

    /**
     * Uses the actuarial adjustment of subtracting half the censored count from the number
     * entering; for example, entering 10 with censored 4 gives 8. The length is taken from
     * censored, so entering must be at least as long or indexing throws.
     */
    public static double[] computeExposedToRisk(double[] entering, double[] censored) {
        int length = censored.length;
        double[] exposed = new double[length];
        for (int i = 0; i < length; i++) {
            exposed[i] = (entering[i] - 0.5 * censored[i]);
        }
        return exposed;
    }

    /**
     * A null or empty pairwise-test map leaves the output unchanged; otherwise each test is stored
     * under its integer key, replacing any earlier value for that key.
     */
    public static void setModelTest(KMLTBaseOutputStats outputStats,
            KMLTBaseFinalResult finalResult) {
        if (finalResult.getPairWiseTests() != null
                && finalResult.getPairWiseTests().size() > 0) {
            for (Map.Entry<Integer, BaseModelTests> entry : finalResult
                    .getPairWiseTests().entrySet()) {
                outputStats.setModelTests(entry.getKey(), entry.getValue());
            }
        }
    }
}
