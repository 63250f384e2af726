/*
 * Merges serialized reducer results into one DPSharedData that later rounds and the controller
 * read. mergeReducerResults takes the recurrent path when a subject field index is set and the
 * survival path otherwise. The survival path either builds a first-round result from a single
 * reduce result to pick an algorithm, or keys each stratum and group's statistics by integer
 * indexes and copies the overall totals into the shared data. The recurrent path sums the totals
 * from the marker-keyed results into one statistics object. finResult is the only state kept
 * between calls, and getFinalizerResult hands it back.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.DPMapReduceRoundType;
import com.qualara.ac.aclifetime.dp.enums.StatusTreatment;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.km.AutoTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.recurrent.DPRecurrentSumReduceResult;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DPFinalizer implements Finalizer {

    private static final Logger log = LogManager.getLogger(DPReducer.class);

    /**
     * Starts as the shared data passed to the constructor, which is null on the first round, and
     * is then created or filled in by the merge methods.
     */
    private ACSerializable finResult;

    protected DPSettings settings = new DPSettings();

    protected VarList varList;

    public DPFinalizer(DPSettings settings, VarList varList, DPSharedData dpSharedData) {
        this.settings = settings;
        this.varList = varList;
        finResult = dpSharedData;
    }

    /**
     * Does nothing; all inputs come through the constructors.
     */
    @Override
    public void initFinalizer(Parameters parameters, VarList varList, DataInput sharedData) {
    }

    @Override
    public void mergeReducerResults(RecordIterator reducerResults) {
        // A value of -1 means no subject field is configured, which selects the survival path.
        boolean isRecurrent = settings.getSubjectFieldIndex() != -1;
        if (isRecurrent) {
            mergeRecurrentReducerResults(reducerResults);
        } else {
            mergeSurvivalReducerResults(reducerResults);
        }
    }

    private void mergeSurvivalReducerResults(RecordIterator reducerResults) {
        DPSharedData dpSharedData = null;
        Map<Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>, DPFinalStatistics> survivalStatisticsMap =
                new HashMap<Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>, DPFinalStatistics>();
        while (reducerResults.hasNext()) {
            ACSerializable obj = DPMapReduceFactory.createReduceResultObject(reducerResults, false);
            DPReduceResult result = (DPReduceResult) obj;
            DPFinalStatistics statistics = result.getStatisticTimepoints();

            // With NPDF, AUTO and no prior result, only the first reduce result is used. It is
            // stored under key (-1,-1), its collector picks the algorithm, and the method returns
            // without reading the remaining records.
            if (settings.getComponentType() == ComponentType.NPDF
                    && finResult == null && settings.getAlgorithmType() == AlgorithmType.AUTO) {
                IIPair key = new IIPair(-1, -1);
                dpSharedData = new DPSharedData();
                dpSharedData.getStatisticTimepoints().put(key, statistics);
                dpSharedData.setCollectorInstanceClassName(statistics.getCollectorInstanceClassName());
                dpSharedData.setTimePointsCollector(statistics.getTimePointsCollector());
                dpSharedData.setAlgorithmType(calculateAlgorithmType(statistics));
                finResult = dpSharedData;

                return;
            }

            if (log.isDebugEnabled()) {
                // For example, stratum [M, 40] and group [A] give "[LTDP] Stratums :M,40::[LTDP]
                // Groups :A". The message is logged at info level but only built when debug is
                // enabled.
                String logInfor = "[LTDP] Stratums :";

                for (DataVal val : result.getStratum()) {
                    logInfor = logInfor + val.toString() + ",";
                }

                if (logInfor.endsWith(",")) {
                    logInfor = logInfor.substring(0, logInfor.length() - 1);
                }
                logInfor = logInfor + "::";

                logInfor = logInfor + "[LTDP] Groups :";

                for (DataVal val : result.getGroup()) {
                    logInfor = logInfor + val.toString() + ",";
                }
                if (logInfor.endsWith(",")) {
                    logInfor = logInfor.substring(0, logInfor.length() - 1);
                }
                log.info(logInfor);
            }

            survivalStatisticsMap.put(new Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>(result.getStratum(), result.getGroup()),
                    statistics);
        }
        if (finResult == null) {
            finResult = new DPSharedData();
        }
        dpSharedData = (DPSharedData) finResult;

        // ROUND0 is promoted to ROUND1; any later round value is left as it is.
        if (dpSharedData.getRoundType() == DPMapReduceRoundType.ROUND0) {
            dpSharedData.setRoundType(DPMapReduceRoundType.ROUND1);
        }

        insertIIPairMap(survivalStatisticsMap, dpSharedData);

        // Key (-1,-1) holds the overall statistics and must exist here. It comes from a result
        // whose stratum and group lists are both empty, or from an earlier round's map.
        IIPair totalPairKey = new IIPair(-1, -1);
        DPFinalStatistics statistics = dpSharedData.getStatisticTimepoints().get(totalPairKey);
        updateStatisticalVars(dpSharedData, statistics);

        // A conflict warning is sent only when conflicting records are discarded and at least one
        // was counted.
        if (settings.getStatusTreatment() != null) {
            if (settings.getStatusTreatment() == StatusTreatment.DISCARDCONFLICTRECORD) {
                if (statistics.getConflicted() > 0) {
                    SingletonMessageService.getInstance().sendWarningMessage(DPMessages.WARNING_CONFLICT_STATUS,
                            statistics.getConflicted());
                }
            }
        }
    }

    /**
     * Leaves settings at a default DPSettings and finResult at null.
     */
    public DPFinalizer(VarList varList) {
        this.varList = varList;
    }

    private void mergeRecurrentReducerResults(RecordIterator reducerResults) {
        DPSharedData dpSharedData = new DPSharedData();
        if (finResult == null) {
            finResult = new DPSharedData();
        }
        dpSharedData = (DPSharedData) finResult;

        if (dpSharedData.getRoundType() == DPMapReduceRoundType.ROUND0) {
            dpSharedData.setRoundType(DPMapReduceRoundType.ROUND1);
        }
        // The recurrent path sets the algorithm to RECURRENT regardless of the settings.
        dpSharedData.setAlgorithmType(AlgorithmType.RECURRENT);

        // A fresh statistics object is put under (-1,-1) before the loop and filled in place, so
        // any earlier totals under that key are replaced.
        DPFinalStatistics statistics = new DPFinalStatistics();
        IIPair totalPairKey = new IIPair(-1, -1);
        dpSharedData.getStatisticTimepoints().put(totalPairKey, statistics);

        while (reducerResults.hasNext()) {
            ACSerializable obj = DPMapReduceFactory.createReduceResultObject(reducerResults, true);
            DPRecurrentSumReduceResult result = (DPRecurrentSumReduceResult) obj;

            DataVal subjectID = result.getSubjectID();

            // A marker result flagged as stop ends the merge early. It supplies the recurrent data
            // status, the setIncorStaSubjectID value and the collector, and the totals copy and
            // dropped-subject warning are skipped.
            if (subjectID.toString().equals("(@#$TOTALKEY$#@)") && result.getIsStop()) {
                dpSharedData.setRecurrentDataStatus(result.getRecurrentDataStatus());
                dpSharedData.setIncorStaSubjectID(result.getIncorStaSubjectID());
                dpSharedData.setTimePointsCollector(result.getTimePointsCollector());
                dpSharedData.setCollectorInstanceClassName(result.getTimePointsCollector().getInstanceClassName());
                return;
            }

            processRecurrentReducerResult(result, dpSharedData, statistics);
        }

        updateStatisticalVars(dpSharedData, statistics);

        // For example, dropped subjects 7 and 9 give the list "7,9" in the warning.
        if (dpSharedData.getDroppedSubList().size() > 0) {
            String sujectList = "";
            int index = 0;
            for (DataVal var : dpSharedData.getDroppedSubList()) {
                if (index == dpSharedData.getDroppedSubList().size() - 1) {
                    sujectList = sujectList + var.toString();
                } else {
                    sujectList = sujectList + var.toString() + ",";
                }
                index++;
            }

            SingletonMessageService.getInstance().sendWarningMessage(DPMessages.WARNING_DROP_SUBJECT_RECORD, sujectList);
        }

    }

    /**
     * Only results whose subject ID string equals the marker are accumulated; any other result
     * leaves the statistics and shared data untouched.
     */
    private void processRecurrentReducerResult(DPRecurrentSumReduceResult result, DPSharedData sharedData,
            DPFinalStatistics statistics) {
        DataVal subjectID = result.getSubjectID();
        if (subjectID.toString().equals("(@#$TOTALKEY$#@)")) {

            // The weighted value goes into ExcludedW and the unweighted value into ExcludedUW.
            statistics.addExcludedW(result.getExcludedW());
            statistics.addExcludedUW(result.getExcludedUW());

            statistics.addTotalUnWeight(result.getTotalUnWeight());
            statistics.addTotalWeight(result.getTotalWeight());

            statistics.addUnwUncensored(result.getUnwUncensored());

            statistics.addUnwCensored(result.getUnwCensored());
            statistics.addUnwIntervalcensored(result.getUnwIntervalcensored());
            statistics.addUnwLeftcensored(result.getUnwLeftcensored());
            statistics.addUnwRightcensored(result.getUnwRightcensored());

            statistics.addConflicted(result.getConflicted());

            // The class name and collector come from the first result that has them; later
            // collectors and predictor counts are merged into the first ones.
            if (statistics.getCollectorInstanceClassName() == null) {
                statistics.setCollectorInstanceClassName(result.getCollectorInstanceClassName());
            }

            if (statistics.getTimePointsCollector() == null) {
                statistics.setTimePointsCollector(result.getTimePointsCollector());
            } else {
                statistics.getTimePointsCollector().merge(result.getTimePointsCollector());
            }

            if (statistics.getPredictors() == null) {
                statistics.setPredictors(result.getPredictors());
            } else {
                statistics.getPredictors().mergeObject(result.getPredictors());
            }

            // Dropped and total subject counts are summed across results, and dropped IDs are
            // appended in arrival order.
            sharedData.setDroppedSubCount(sharedData.getDroppedSubCount() + result.getDroppedSubList().size());
            sharedData.getDroppedSubList().addAll(result.getDroppedSubList());
            sharedData.setTotalSubCount(sharedData.getTotalSubCount() + result.getTotalSubCount());
        }
    }

    /**
     * Copies the totals, the predictor counts (as factor counts) and the collector from statistics
     * into the shared data; statistics must not be null.
     */
    private void updateStatisticalVars(DPSharedData dpSharedData, DPFinalStatistics statistics) {
        dpSharedData.setConflicted(statistics.getConflicted());
        dpSharedData.setExcludedW(statistics.getExcludedW());
        dpSharedData.setExcludedUW(statistics.getExcludedUW());

        dpSharedData.setTotalUnWeight(statistics.getTotalUnWeight());
        dpSharedData.setTotalWeight(statistics.getTotalWeight());

        dpSharedData.setUnwCensored(statistics.getUnwCensored());
        dpSharedData.setUnwUncensored(statistics.getUnwUncensored());

        dpSharedData.setUnwIntervalcensored(statistics.getUnwIntervalcensored());
        dpSharedData.setUnwLeftcensored(statistics.getUnwLeftcensored());
        dpSharedData.setUnwRightcensored(statistics.getUnwRightcensored());

        dpSharedData.setFactorCounts(statistics.getPredictors());
        dpSharedData.setTimePointsCollector(statistics.getTimePointsCollector());
        dpSharedData.setCollectorInstanceClassName(statistics.getCollectorInstanceClassName());
    }

    /**
     * Defaults to LIFETABLE. Interval censoring is checked before left censoring, and KM applies
     * only when neither is present. For example, with a maximum of 500 Turnbull intervals, 300
     * intervals give INTERVALCENSORED and 600 fall back to LIFETABLE. The collector must be an
     * AutoTimePointsCollector.
     */
    private AlgorithmType calculateAlgorithmType(DPFinalStatistics statistics) {
        AlgorithmType resultAlgorithmType = AlgorithmType.LIFETABLE;

        AutoTimePointsCollector collector = (AutoTimePointsCollector) statistics.getTimePointsCollector();

        if (collector.isHasIC()) {
            if (!collector.isOverLimitation() && collector.getNumOfTurnbullInterval() <= settings.getMaxNumTurnbullIntervals()) {
                resultAlgorithmType = AlgorithmType.INTERVALCENSORED;
            }
        } else if (collector.isHasLC()) {
            if (!collector.isOverLimitation()) {
                resultAlgorithmType = AlgorithmType.LEFTCENSORED;
            }
        } else if (collector.getNumOfFailureTimePoints() <= settings.getMaxNumFailureTimePoints()) {
            resultAlgorithmType = AlgorithmType.KM;
        }

        return resultAlgorithmType;
    }

    /**
     * Rewrites the list-keyed map into the shared integer-keyed map. An empty or unindexed stratum
     * or group becomes -1, so a result with both lists empty lands on the overall key (-1,-1).
     */
    private void insertIIPairMap(Map<Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>, DPFinalStatistics> map,
            DPSharedData dpSharedData) {

        Map<ArrayList<DataVal>, Integer> group2Index = dpSharedData.getGroup2Index();
        Map<ArrayList<DataVal>, Integer> stratum2Index = dpSharedData.getStratum2Index();

        generateIndexMap(map, group2Index, stratum2Index);
        Map<IIPair, DPFinalStatistics> statisticTimepoints = dpSharedData.getStatisticTimepoints();

        for (Map.Entry<Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>, DPFinalStatistics> it : map.entrySet()) {

            Integer stratum = new Integer(-1);

            if (it.getKey().first != null && it.getKey().first.size() != 0 && stratum2Index != null) {
                stratum = stratum2Index.get(it.getKey().first);
                if (stratum == null) {
                    stratum = new Integer(-1);
                }
            }

            Integer group = new Integer(-1);

            if (it.getKey().second != null && it.getKey().second.size() != 0 && group2Index != null) {
                group = group2Index.get(it.getKey().second);
                if (group == null) {
                    group = new Integer(-1);
                }
            }

            IIPair key = new IIPair(stratum, group);

            statisticTimepoints.put(key, it.getValue());

        }
    }

    /**
     * Assigns indexes to new keys without renumbering existing ones: new keys are sorted by their
     * string form and numbered on from the current map size. For example, group2Index {[A]:0} and
     * groups [C],[B],[A] add [B]:1 and [C]:2.
     */
    private void generateIndexMap(Map<Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>, DPFinalStatistics> map,
            Map<ArrayList<DataVal>, Integer> group2Index, Map<ArrayList<DataVal>, Integer> stratum2Index) {

        // new keys get indexes in the order of their string form
        Comparator<ArrayList<DataVal>> comparator = new Comparator<ArrayList<DataVal>>() {
            @Override
            public int compare(ArrayList<DataVal> left, ArrayList<DataVal> right) {
                // Lists with the same string form count as one key in the trees below.
                return left.toString().compareTo(right.toString());
            }
        };
        TreeMap<ArrayList<DataVal>, Integer> group2IndexTree = new TreeMap<ArrayList<DataVal>, Integer>(comparator);
        TreeMap<ArrayList<DataVal>, Integer> stratum2IndexTree = new TreeMap<ArrayList<DataVal>, Integer>(comparator);

        for (Map.Entry<Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>, DPFinalStatistics> it : map.entrySet()) {

            if (it.getKey().first.size() != 0) {
                Integer index = stratum2IndexTree.get(it.getKey().first);
                if (index == null) {
                    // The tree value is never read; only the key set and its sorted order matter.
                    stratum2IndexTree.put(it.getKey().first, stratum2IndexTree.size());
                }
            }

            if (it.getKey().second.size() != 0) {
                Integer index = group2IndexTree.get(it.getKey().second);
                if (index == null) {
                    group2IndexTree.put(it.getKey().second, group2IndexTree.size());
                }
            }

        }

        for (Map.Entry<ArrayList<DataVal>, Integer> it : group2IndexTree.entrySet()) {

            Integer index = group2Index.get(it.getKey());
            if (index == null) {
                group2Index.put(it.getKey(), group2Index.size());
            }

        }

        for (Map.Entry<ArrayList<DataVal>, Integer> it : stratum2IndexTree.entrySet()) {
            Integer index = stratum2Index.get(it.getKey());
            if (index == null) {
                stratum2Index.put(it.getKey(), stratum2Index.size());
            }

        }

    }

    /**
     * Reads the next record and deserializes it as the recurrent or the survival result class; a
     * null result raises a serialization error.
     */
    public static ACSerializable createReduceResultObject(RecordIterator iterator, boolean isRecurrent) {
        ACSerializable redRes = null;
        Record keyedRecord = (Record) iterator.next();

        if (isRecurrent) {
            redRes = ACSerializationUtils.readObject(DPRecurrentSumReduceResult.class, keyedRecord);
        } else {
            redRes = ACSerializationUtils.readObject(DPReduceResult.class, keyedRecord);
        }

        if (redRes == null) {
            log.error("DPFinalizer: record is not OPAQUE, can't create mapper result.");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }

        return redRes;
    }

    /**
     * Stays null until a merge has run if the constructor received null.
     */
    @Override
    public ACSerializable getFinalizerResult() {
        return finResult;
    }

}
