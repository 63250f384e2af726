/*
 * Summarises recurrent-event survival data for the whole input into one keyed result. A single
 * hasNext call reads every input record and counts rejected records as excluded. It groups
 * adjacent accepted records by subject id as encoded double rows and folds each finished group
 * into a running summary. Kept subjects add status counts, weights, time points and factor counts,
 * while dropped subjects add exclusion counts and their id. An invalid status, or a subject with
 * too many rows, stops reading early and marks the summary; next returns the summary under a fixed
 * total key, and reset rearms the reducer with a new iterator from the same channel.
 */
package com.qualara.ac.aclifetime.dp.mr.recurrent;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.enums.ComponentType;
import com.qualara.ac.aclifetime.dp.enums.RecurrentDataStatus;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.record.SurvivalTimeRecordFilter;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.aclifetime.dp.settings.DPSettings;
import com.qualara.ac.aclifetime.slice.TraversableReducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DPRecurrentSumReducer implements TraversableReducer {

    private static final Logger log = LogManager.getLogger(DPRecurrentReducer.class);
    private DPSettings settings = new DPSettings();
    private SurvivalTimeRecordFilter survivalTimeRecordFilter = null;
    /**
     * Judges each finished subject's rows; its status picks the branch taken in
     * processReduceResult.
     */
    private RecurrentDataChecker recurrectChecker = null;
    /**
     * Encoded rows of the subject currently being read; cleared after each subject is folded into
     * the summary.
     */
    private List<double[]> recordList = new ArrayList<>();
    /**
     * Replaced by a fresh array for every row; see getSubjectRecord.
     */
    private double[] encodeRecords;
    private int recordSize = -1;
    /**
     * Column positions copied from the filter in updateFieldsIndex; -1 means the column is absent
     * and stays NaN in every row.
     */
    private int beginIndex = -1;
    private int endIndex = -1;
    private int truncationIndex = -1;
    private int statusIndex = -1;
    private int fIndex = -1;
    private int intervalIndex = -1;

    private List<Integer> predictorIndexes = new ArrayList<Integer>();
    /**
     * Factor counts for the current subject, handed to its result when it is kept. Set to null
     * after each subject and recreated when the next row arrives.
     */
    private FactorCounts predictors = new FactorCounts();
    private VarList varList = null;
    /**
     * Template that is cloned for the summary and for each kept subject, so each result has its
     * own time points.
     */
    private TimePointsCollector collector = null;

    /**
     * True until the single summary has been built; reset sets it back.
     */
    boolean hasNext = true;
    Tuple2<String, ACSerializable> result = null;
    RecordIterator iterator = null;
    RecordChannel dataChannel = null;

    public DPRecurrentSumReducer(TimePointsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData, RecordChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.iterator = dataChannel.getRecordIterator();
        this.varList = varList;
        DPSettingParser.parse(this.settings, parameters, varList);
        this.survivalTimeRecordFilter = new SurvivalTimeRecordFilter(settings, varList);
        this.recurrectChecker = new RecurrentDataChecker(settings);
        // Row width equals the variable list size and must be set before updateFieldsIndex, which
        // sizes encodeRecords from it.
        recordSize = this.varList.size();
        updateFieldsIndex();
    }

    private void updateFieldsIndex() {
        if (survivalTimeRecordFilter.getBeginIndex() != -1) {
            beginIndex = survivalTimeRecordFilter.getBeginIndex();
        }
        if (survivalTimeRecordFilter.getEndIndex() != -1) {
            endIndex = survivalTimeRecordFilter.getEndIndex();
        }
        if (survivalTimeRecordFilter.getTruncationIndex() != -1) {
            truncationIndex = survivalTimeRecordFilter.getTruncationIndex();
        }
        if (survivalTimeRecordFilter.getfIndex() != -1) {
            fIndex = survivalTimeRecordFilter.getfIndex();
        }
        if (survivalTimeRecordFilter.getIntervalIndex() != -1) {
            intervalIndex = survivalTimeRecordFilter.getIntervalIndex();
        }
        if (survivalTimeRecordFilter.getStatusIndex() != -1) {
            statusIndex = survivalTimeRecordFilter.getStatusIndex();
        }
        // An absent or empty predictor index array leaves predictorIndexes empty.
        if (survivalTimeRecordFilter.getPredictorIndexes() != null
                && survivalTimeRecordFilter.getPredictorIndexes().length != 0) {
            for (int index : survivalTimeRecordFilter.getPredictorIndexes()) {
                predictorIndexes.add(Integer.valueOf(index));
            }
        }
        encodeRecords = ArrayUtils.newArray(recordSize, Double.NaN);
    }

    /**
     * Folds the rows of one finished subject into the summary. Once the summary is stopped this
     * returns at once, so that subject is neither counted nor dropped and its rows stay in
     * recordList.
     */
    private void processReduceResult(DataVal subjectID, DPRecurrentSumReduceResult totalResult) {

        if (totalResult.getIsStop()) {
            return;
        }

        RecurrentDataStatus dataStatus = recurrectChecker.verifyRecurrentDataStatus(recordList);

        FactorCounts factorCounts = totalResult.getPredictors();

        // The first subject to get here creates the summary's factor counts. If factor fields are
        // configured, the first factor index is used as the dependent variable and the first
        // category count as its number of categories. Otherwise 0 and -1 are used, and the
        // frequency field index is passed for two of the arguments.
        if (null == factorCounts) {

            // set default value
            int indexOfDepVar = 0;
            int nDepCats = -1;

            int size = settings.getFactorFieldIndexes().size();
            if (size > 0) {
                indexOfDepVar = (Integer) settings.getFactorFieldIndexes().get(0);
                if (settings.getFactorCatsNum() != null && settings.getFactorCatsNum().size() > 0) {
                    nDepCats = (Integer) settings.getFactorCatsNum().get(0);
                }
            }

            factorCounts = new FactorCounts(settings.getFactorFieldIndexes(), settings.getFactorCatsNum(),
                    settings.getCovariatFieldIndexes(), indexOfDepVar, nDepCats, settings.getFrequencyFieldIndex(),
                    settings.getFrequencyFieldIndex(), -1, 0.0);

            totalResult.setPredictors(factorCounts);
        }

        if (dataStatus == RecurrentDataStatus.VALID) {
            // handle valid result
            DPRecurrentSumReduceResult res = createResult(subjectID, dataStatus);
            totalResult.merge(res);

            // For the PRM component only each subject's first row updates the factor counts; other
            // components add every row.
            for (double[] record : recordList) {
                factorCounts.update(record);
                if (settings.getComponentType() == ComponentType.PRM) {
                    break;
                }
            }

        } else if (dataStatus == RecurrentDataStatus.INVALIDSTATUS) {
            // INVALIDSTATUS stops the whole summary and records the offending subject; that
            // subject still counts toward the total below.
            totalResult.setIsStop(true);
            totalResult.setRecurrentDataStatus(RecurrentDataStatus.INVALIDSTATUS);
            totalResult.setIncorStaSubjectID(subjectID);

        } else if ((settings.getComponentType() == ComponentType.PRM)
                && dataStatus == RecurrentDataStatus.NONCONSECUTIVE) {
            // Nonconsecutive subjects are kept only for PRM, where they are handled like valid
            // ones; for other components they fall into the discard branch.
            DPRecurrentSumReduceResult res = createResult(subjectID, dataStatus);
            totalResult.merge(res);

            for (double[] record : recordList) {
                factorCounts.update(record);
                if (settings.getComponentType() == ComponentType.PRM) {
                    break;
                }
            }
        } else {
            // discard the subject record
            for (double[] record : recordList) {
                // Each dropped row adds its frequency, cut to a whole number, to the weighted
                // exclusion count, or 1 without a frequency field. Rows with frequencies 2.7 and
                // 1.0 add 3 weighted (2 plus 1) and 2 unweighted.
                double fValue = 1.0;
                if (fIndex != -1) {
                    fValue = (long) record[fIndex];
                }
                totalResult.addExcludedW((long) fValue);
            }
            totalResult.addExcludedUW(recordList.size());
            totalResult.getDroppedSubList().add(subjectID);
        }

        // Every subject that reaches this point is counted, whether it was kept, dropped or the
        // one that stopped the summary.
        totalResult.setTotalSubCount(totalResult.getTotalSubCount() + 1);
        recordList.clear();
        // Set to null so that the next row's updateRecurrentDataList starts a new FactorCounts for
        // the next subject.
        predictors = null;

    }

    /**
     * Builds one kept subject's result from recordList. A Failure row counts as uncensored and a
     * RightCensored row as right-censored; other statuses add to neither. Without a status field,
     * the last column is read as the status. Starting from zero, rows Failure, Failure and
     * RightCensored, each with frequency 2, give 2 uncensored, 1 right-censored, total weight 6
     * and total unweighted 3.
     */
    private DPRecurrentSumReduceResult createResult(DataVal subjectID, RecurrentDataStatus dataStatus) {

        DPRecurrentSumReduceResult res = new DPRecurrentSumReduceResult();
        res.setSubjectID(subjectID);
        for (double[] record : recordList) {

            StatusType statusValue = null;
            double statusIntValue = -1;
            if (statusIndex != -1) {
                statusIntValue = record[statusIndex];
            } else {
                statusIntValue = record[recordSize - 1];
            }

            statusValue = StatusType.fromInt((int) statusIntValue);

            switch (statusValue) {
                case Failure:
                    res.addUnwUncensored(1);
                    break;
                case RightCensored:
                    res.addUnwRightcensored(1);
                    break;
                default:
                    break;
            }
            double fValue = 1.0;
            if (fIndex != -1) {
                fValue = (long) record[fIndex];
            }

            res.addTotalWeight((long) fValue);
        }

        res.addUnwCensored(res.getUnwRightcensored() + res.getUnwLeftcensored() + res.getUnwIntervalcensored());

        res.addTotalUnWeight(res.getUnwCensored() + res.getUnwUncensored());

        // add TimePointsCollector list
        TimePointsCollector newCollector = collector.clone();
        // A clone for each subject keeps this subject's time points apart from the template and
        // from other subjects until the results are merged.
        res.setCollectorInstanceClassName(collector.getInstanceClassName());
        res.setTimePointsCollector(newCollector);
        newCollector.updateTimePoint(subjectID, dataStatus, recordList);
        // Hands this subject's factor counts to its result and starts a new one, so later subjects
        // never share it.
        res.setPredictors(predictors);
        predictors = new FactorCounts();
        return res;
    }

    /**
     * Called for each accepted row; it recreates predictors after processReduceResult has set it
     * to null.
     */
    private void updateRecurrentDataList(SurvivalTimeRecordFilter filter) {

        if (null == predictors) {
            predictors = new FactorCounts();

        }

        double[] records = getSubjectRecord(filter);
        recordList.add(records);
    }

    private double[] getSubjectRecord(SurvivalTimeRecordFilter survivalTimeRecordFilter) {

        // A fresh array per row is needed because recordList keeps the array itself; reusing one
        // array would make every stored row identical.
        encodeRecords = ArrayUtils.newArray(recordSize, Double.NaN);

        if (beginIndex != -1) {
            encodeRecords[beginIndex] = survivalTimeRecordFilter.getBeginTime();
        }

        if (endIndex != -1) {
            encodeRecords[endIndex] = survivalTimeRecordFilter.getEndTime();
        }

        if (truncationIndex != -1) {
            encodeRecords[truncationIndex] = survivalTimeRecordFilter.getTruncateTime();
        }

        if (fIndex != -1) {
            encodeRecords[fIndex] = survivalTimeRecordFilter.getFrequencyValue();
        }

        if (statusIndex != -1) {
            encodeRecords[statusIndex] = StatusType.toInt(survivalTimeRecordFilter.getStatus());
        }

        if (intervalIndex != -1) {
            encodeRecords[intervalIndex] = survivalTimeRecordFilter.getInterval();
        }

        // Predictor values are placed in list order at the settings' predictor indexes and must be
        // Doubles.
        if (settings.getPredictorFieldIndexes() != null && settings.getPredictorFieldIndexes().length > 0) {
            int valueIndex = 0;
            for (int predictorIndex : settings.getPredictorFieldIndexes()) {
                double predictoValue = (Double) survivalTimeRecordFilter.getPredictorList().get(valueIndex);
                encodeRecords[predictorIndex] = predictoValue;
                valueIndex++;
            }
        }

        return encodeRecords;
    }

    /**
     * Does all the work on its first call: it reads the whole input, builds the summary and
     * returns true once. Later calls return false until reset.
     */
    @Override
    public boolean hasNext() {

        if (!hasNext) {
            return false;
        }

        log.debug("DPRecurrentSumReducer: merge recurrent MapperResult start");
        DataVal currentSubjectID = null;
        DPRecurrentSumReduceResult summarResult = new DPRecurrentSumReduceResult();
        // The summary uses the fixed total key as its subject id and gets its own collector clone,
        // apart from the clones made for subjects.
        summarResult.setSubjectID(new StringVal("(@#$TOTALKEY$#@)"));
        // add TimePointsCollector list
        TimePointsCollector newCollector = collector.clone();
        summarResult.setCollectorInstanceClassName(collector.getInstanceClassName());
        summarResult.setTimePointsCollector(newCollector);

        result = new Tuple2<String, ACSerializable>("(@#$TOTALKEY$#@)", summarResult);
        while (iterator != null && iterator.hasNext()) {
            Record record = iterator.next();
            // Each rejected record adds 1 unweighted. Its frequency, cut to a whole number, is
            // added to the weighted count only when present and positive, so 3.5 adds 3, while a
            // missing or zero frequency adds nothing weighted.
            if (survivalTimeRecordFilter.preprocessRecord(record) == false) {
                double fValue = survivalTimeRecordFilter.getFrequencyValue();
                if (!MissingValue.isMissing(fValue) && !(fValue <= 0)) {
                    summarResult.addExcludedUW(1);
                    summarResult.addExcludedW((long) fValue);
                } else {
                    summarResult.addExcludedUW(1);
                }

                continue;
            }

            if (null == currentSubjectID) {
                currentSubjectID = survivalTimeRecordFilter.getSubjectId();
                updateRecurrentDataList(survivalTimeRecordFilter);

            } else if (currentSubjectID.equals(survivalTimeRecordFilter.getSubjectId())) {

                updateRecurrentDataList(survivalTimeRecordFilter);

            } else {
                // A new subject id ends the previous subject. If that subject stopped the summary,
                // reading ends before the new record is stored.
                processReduceResult(currentSubjectID, summarResult);
                if (summarResult.getIsStop()) {
                    break;
                }
                currentSubjectID = survivalTimeRecordFilter.getSubjectId();
                updateRecurrentDataList(survivalTimeRecordFilter);

            }

            // A subject that reaches the maximum number of failure time points stops reading and
            // marks the summary as over the limit. Because the summary is now stopped, the call
            // below does not fold this subject in.
            if (recordList.size() >= settings.getMaxNumFailureTimePoints()) {

                summarResult.setIsStop(true);
                summarResult.setRecurrentDataStatus(RecurrentDataStatus.OVERlIMITATION);
                summarResult.setIncorStaSubjectID(currentSubjectID);

                break;
            }
        }

        // Folds in the last subject once the input ends; processReduceResult skips it if the
        // summary was stopped.
        if (currentSubjectID != null) {
            processReduceResult(currentSubjectID, summarResult);
        }

        log.debug("DPRecurrentSumReducer: merge recurrent MapperResult end");

        hasNext = false;
        return true;
    }

    @Override
    public Tuple2<String, ACSerializable> next() {
        return result;
    }

    @Override
    public void reset() {

        // Rearms the single summary and takes a new iterator from the channel so that the input
        // can be read again.
        hasNext = true;
        this.iterator = this.dataChannel.getRecordIterator();
    }
}
