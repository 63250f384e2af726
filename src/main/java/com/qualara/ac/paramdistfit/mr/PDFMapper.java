/*
 * Counts weighted lifetime observations per group at each observed time point, split by censoring
 * status, as the map step of a parametric distribution fit. initMapper parses the settings, reads
 * the shared data from the preparation step and builds, for each group, one PDFMapResult plus a
 * map from time value to array slot. processRecords filters and group-encodes each record and
 * passes it to updateCount, which adds the record's weight to the array for its status. At the
 * end, the per-group results (or, for post-estimation, the merged results of group pairs) go into
 * mapResMap, and the overall counters are copied into totalCount, the group −1 entry.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.pdf.PDFTimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseMapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PDFMapper extends LifeTimeBaseMapper {

    /**
     * The log object.
     */
    private static final Logger log = LogManager.getLogger(PDFMapper.class);

    /**
     * Maps each group code to its counts and to a map from time value to array slot; key −1 holds
     * the total over all records.
     */
    private HashMap<Integer, Tuple2<PDFMapResult, HashMap<Double, Integer>>> groupCounts = null;
    private boolean isUsingLeftTruncation = false;
    protected PDFMapResult totalCount = null;
    private PDFSharedData pdfSharedData;
    /**
     * Overwritten from the shared data in initMapper; it decides whether results are written per
     * group or per compared group pair.
     */
    private MapReduceJob mrJobType = MapReduceJob.ESTIMATION;
    private Map<DistributionType, List<IIPair>> compareGroups;

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        log.debug("\nPDFMapper.initMapper");
        this.intermediateMap = null;
        PDFParameterParser parser = new PDFParameterParser();
        PDFSettings settings = new PDFSettings();
        parser.parsePDF(settings, parameters, varList);
        this.varList = varList;
        this.parameters = parameters;
        this.settings = settings;
        initFromSettings(settings);
        initEncoder();
        // Truncation is active only when the settings name a truncation field, that is, an index
        // of 0 or more.
        isUsingLeftTruncation = settings.getTruncationFieldIndex() >= 0;

        // Shared data is required; without it the mapper throws before any record is read.
        if (sharedData != null) {
            pdfSharedData = ACSerializationUtils.readObjectDirect(PDFSharedData.class, sharedData);
            group2Index = pdfSharedData.getDPSharedData().getGroup2Index();
            mrJobType = pdfSharedData.getMrJobType();
            // compareGroups is filled only for post-estimation, the only job type that reaches
            // outputCompareResult.
            if (pdfSharedData.getMrJobType() == MapReduceJob.POST_ESTIMATION) {
                compareGroups = pdfSharedData.getCompareGroups();
            }
            initCountMap(pdfSharedData.getDPSharedData().getStatisticTimepoints());
            // When the intervals already contain group −1, that result object doubles as the
            // total; otherwise an empty total is registered with a null time map.
            Tuple2<PDFMapResult, HashMap<Double, Integer>> pair = groupCounts.get(-1);
            if (pair != null) {
                totalCount = pair.first;
            } else {
                totalCount = new PDFMapResult();
                groupCounts.put(-1, new Tuple2<>(totalCount, (HashMap<Double, Integer>) null));
            }
            endTime = MissingValue.getMissing();
            beginTime = MissingValue.getMissing();
        } else {
            log.error("No shared data given to PDFMapper!");
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
    }

    private void initCountMap(Map<IIPair, DPFinalStatistics> intervals) {
        groupCounts = new HashMap<>();
        for (Map.Entry<IIPair, DPFinalStatistics> it : intervals.entrySet()) {
            // Only the second element of each interval key, the group, is kept, so entries sharing
            // a group replace one another and the last one in iteration order wins.
            int group = it.getKey().second;
            PDFTimePointsCollector collector = (PDFTimePointsCollector) it.getValue().getTimePointsCollector();
            double[] timePoints = collector.getObservedTimepoints();
            // Each count array is sized to the group's observed time points, and time2Index maps
            // each exact time to its slot; times {1.5, 4.0} map 1.5 to 0 and 4.0 to 1. A repeated
            // time keeps its later index.
            PDFMapResult groupResult = new PDFMapResult(timePoints == null ? 0 : timePoints.length);
            groupResult.setGroup(group);
            groupResult.setTimePoints(timePoints);
            HashMap<Double, Integer> time2Index = new HashMap<>();
            if (timePoints != null) {
                for (int i = 0; i < timePoints.length; ++i) {
                    time2Index.put(timePoints[i], i);
                }
            }
            groupCounts.put(group, new Tuple2<>(groupResult, time2Index));
        }
    }

    @Override
    public void processRecords(RecordIterator recordIterator) {
        Record record = null;
        while (recordIterator.hasNext()) {
            record = (Record) recordIterator.next();
            if (!super.preprocessRecord(record)) {
                continue;
            }
            Integer encodedGroup;
            encodedGroup = DPUtils.encodeArray(record, groupIndexes, groupEncoder, settings.getGroupMissingTreatment(), group2Index);
            // Records whose group cannot be encoded add their weight to excludedW and one to
            // excludedUW, and reach neither updateCount nor updateStatistic.
            if (encodedGroup == null) {
                excludedW += fValue;
                ++excludedUW;
                continue;
            }
            updateCount(encodedGroup);
            super.updateStatistic(status);
        }
        if (mrJobType == MapReduceJob.POST_ESTIMATION) {
            outputCompareResult();
        } else {
            outputResults();
        }
        log.debug("\nPDFMapper: end processRecords()");
    }

    private void outputCompareResult() {
        for (Map.Entry<DistributionType, List<IIPair>> entry : compareGroups.entrySet()) {
            DistributionType dist = entry.getKey();
            List<IIPair> grps = entry.getValue();
            for (int i = 0; i < grps.size(); i++) {
                // Each pair's two group results are merged into a new result tagged with the first
                // group, the distribution and the pair, and stored under "first_second"; pair (2,
                // 5) becomes "2_5".
                PDFMapResult first = groupCounts.get(grps.get(i).first).first;
                PDFMapResult second = groupCounts.get(grps.get(i).second).first;
                PDFMapResult result = PDFUtils.mergeGroups(first, second);
                result.setGroup(first.getGroup());
                result.setDistType(dist);
                result.setCompareGroups(grps.get(i));
                // A length mismatch between the censoring arrays and the time points is only
                // reported; the merged result is still stored.
                if (result.getLeftCensored().length != result.getRightCensored().length
                        || result.getLeftCensored().length != result.getTimePoints().length
                        || result.getLeftCensored().length != result.getUncensored().length) {
                    System.out.println("Error in Group pair:" + grps.get(i).toString());
                    log.info("Error in Group pair:" + grps.get(i).toString());
                }
                String key = grps.get(i).first + "_" + grps.get(i).second;
                mapResMap.put(key, result);
            }
        }
        totalCount.setConflicted(conflicted);
        totalCount.setExcludedUW(excludedUW);
        totalCount.setExcludedW(excludedW);
        totalCount.setUnwCensored(unwCensored);
        totalCount.setUnwUncensored(unwUncensored);
        // The unweighted total is censored plus uncensored; the weighted total is the totalW
        // gathered in updateCount.
        totalCount.setTotalUnWeight(unwCensored + unwUncensored);
        totalCount.setTotalWeight(totalW);
        totalCount.setUnwUncensored(unwUncensored);
        totalCount.setUnwRightcensored(unwRightcensored);
        totalCount.setUnwLeftcensored(unwLeftcensored);
        totalCount.setUnwIntervalcensored(unwIntervalcensored);
        totalCount.setGroup(-1);
        totalCount.setStratum(-1);
    }

    private void outputResults() {
        // Every group is emitted under its decimal code, including "-1" for the total. The total's
        // counters are set after it is put into the map, which still takes effect because the map
        // holds the same object.
        for (Map.Entry<Integer, Tuple2<PDFMapResult, HashMap<Double, Integer>>> it : groupCounts.entrySet()) {
            int group = it.getKey();
            PDFMapResult result = it.getValue().first;
            String theKey = Integer.toString(group);

            mapResMap.put(theKey, result);
        }

        totalCount.setConflicted(conflicted);
        totalCount.setExcludedUW(excludedUW);
        totalCount.setExcludedW(excludedW);
        totalCount.setUnwCensored(unwCensored);
        totalCount.setUnwUncensored(unwUncensored);
        totalCount.setTotalUnWeight(unwCensored + unwUncensored);
        totalCount.setTotalWeight(totalW);
        totalCount.setUnwUncensored(unwUncensored);
        totalCount.setUnwRightcensored(unwRightcensored);
        totalCount.setUnwLeftcensored(unwLeftcensored);
        totalCount.setUnwIntervalcensored(unwIntervalcensored);
        totalCount.setGroup(-1);
        totalCount.setStratum(-1);
    }

    void updateCount(Integer key) {
        Tuple2<PDFMapResult, HashMap<Double, Integer>> pair = groupCounts.get(key);
        // A group with no precomputed result is an internal error, except in post-estimation,
        // where the record is ignored and its weight is not added to totalW.
        if (pair == null) {
            if (mrJobType != MapReduceJob.POST_ESTIMATION) {
                log.error("No mapper result found for group = " + key);
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            return;
        }
        PDFMapResult result = pair.first;
        HashMap<Double, Integer> timeMap = pair.second;
        // Left-censored records are counted at their end time, right-censored and failed records
        // at their begin time; interval-censored records are keyed by their (begin, end) pair
        // instead of a time slot.
        switch (status) {
            case LeftCensored:
                updateCount(endTime.doubleValue(), fValue, result.getLeftCensored(), timeMap);
                break;
            case RightCensored:
                updateCount(beginTime.doubleValue(), fValue, result.getRightCensored(), timeMap);
                break;
            case Failure:
                updateCount(beginTime.doubleValue(), fValue, result.getUncensored(), timeMap);
                break;
            case IntervalCensored:
                updateIntervalCount(beginTime, endTime, fValue, result.getIntervalCensored());
                break;
            case None:
                break;
        }

        totalW += fValue;
        // Truncation times are recorded only when a truncation field is configured and the time is
        // positive.
        if (isUsingLeftTruncation && truncateTime > 0.0) {
            result.updateTruncationTime(truncateTime, fValue);
        }
    }

    @Override
    public boolean isCensoredStatus(StatusType status) {
        // Failures count as uncensored; status None is handled as excluded rather than censored.
        return status == StatusType.RightCensored || status == StatusType.LeftCensored || status == StatusType.IntervalCensored;
    }

    @Override
    public boolean isExcludedStatus(StatusType status) {
        return status == StatusType.None;
    }

    @Override
    public boolean isExcludedTime(double beginTime, double endTime) {
        // A time pair is excluded when both values are missing, when begin exceeds end, or when
        // either present value is zero or negative. For example, (3, 2) and (0, 5) are excluded,
        // while (missing, 5) is kept.
        if ((MissingValue.isMissing(beginTime) && MissingValue.isMissing(endTime))
                || (!MissingValue.isMissing(beginTime) && !MissingValue.isMissing(endTime)
                && beginTime > endTime)
                || (!MissingValue.isMissing(endTime) && (0.0 >= endTime))
                || (!MissingValue.isMissing(beginTime) && (0.0 >= beginTime))) {
            return true;
        }
        return false;
    }

    static void updateCount(double time, double fValue, double[] counts, HashMap<Double, Integer> time2Index) {
        // The lookup uses the exact time value, so a time not among the group's observed time
        // points is dropped silently, as is an index outside the array.
        final Integer index = time2Index.get(time);
        if (index != null && index >= 0 && index < counts.length) {
            counts[index] += fValue;
        }
    }

    static void updateIntervalCount(Double beginTime, Double endTime, double fValue, Map<DDPair, Double> intervalCensored) {
        DDPair pair = new DDPair(beginTime.doubleValue(), endTime.doubleValue());
        // Weights accumulate per (begin, end) pair: two records at (1, 3) with weights 2 and 0.5
        // leave 2.5.
        Double oldCount = intervalCensored.get(pair);
        if (oldCount != null) {
            fValue += oldCount;
        }
        intervalCensored.put(pair, new Double(fValue));
    }

}
