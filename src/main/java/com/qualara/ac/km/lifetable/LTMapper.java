/*
 * Collects weighted life-table counts per time bin and per stratum/group, then emits one
 * LTMapResult per bin into mapResMap. initMapper parses the settings and takes the binning either
 * from the settings or from the cut points in the shared data. It then allocates, for every bin,
 * one map each for censored counts, uncensored counts and interval counts. processRecords encodes
 * each record's stratum and group into the shared key and updates that pair's summary. It routes
 * the record's weight to bins by status, with left- and interval-censored weight split over the
 * bins it spans. Per-time-point test counts are dropped once the unique time points exceed
 * maxTestPoints. initMapper must run before processRecords; without a binning, processRecords
 * produces nothing.
 */
package com.qualara.ac.km.lifetable;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.binning.Binning;
import com.qualara.ac.aclifetime.dp.binning.PointsBinning;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.km.LTTimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseMapper;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseSummary;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.slice.StratumGroupManager;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * LTMapper.class, Mapper implementation for lifetime table command.
 * 
 */

public class LTMapper extends LifeTimeBaseMapper {

    /**
     * The number of censored counts at each time interval.
     */
    private ArrayList<HashMap<Tuple2<IIPair, Double>, Double>> censoredCounts     = null;
    /**
     * The number of uncensored counts at each time interval.
     */
    private ArrayList<HashMap<Tuple2<IIPair, Double>, Double>> uncensoredCounts   = null;
    /**
     * The censored counts, uncensored counts and truncated counts at each time interval.
     */
    private ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>> intervalCounts = null;

    /**
     * Binning for LifeTables.
     */
    private Binning                                           binning             = null;

    /**
     * Shared by processRecords, collectStratumGroup and addCount: first holds the encoded
     * (stratum, group) of the current record and second the time point being counted, which
     * addCount overwrites on each call.
     */
    Tuple2<IIPair, Double> key = null;
    Tuple2<IIPair, Double> stratumKey = null;

    /**
     * The summary statistics for each stratum/group.
     */
    private Map<IIPair, LifeTimeBaseSummary>                   summary              = null;
    /**
     * Manager for strata, groups.
     */
    StratumGroupManager                          sliceManager        = new StratumGroupManager();

    /**
     * The max number of unique time points for doing test
     */
    private int maxTestPoints = 0;

    /**
     * The number of unique time points
     */
    private int uniquePoints = 0;

    /**
     * Constructor
     */
    public LTMapper() {
        // settings gets a default here but is replaced by a freshly parsed instance in initMapper.
        super();
        settings = new Settings();
    }

    /**
     * Initialize time binning using default or user defined cut points
     *
     */
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        this.varList = varList;

        Settings settings = new Settings();
        this.settings = settings;

        // Settings must be filled from the parameters and variable list before initFromSettings
        // and getMaxTestPointsOfLifetable read them.
        SettingParser.parse(settings, parameters, varList);
        this.initFromSettings(settings);
        this.initEncoder();
        maxTestPoints = settings.getMaxTestPointsOfLifetable();

        // Parse variables in SHARED block
        summary = new HashMap<IIPair, LifeTimeBaseSummary>();
        // nBins stays -1 when neither the settings nor the shared data supply a binning; binning
        // and the count lists then stay null.
        int nBins = -1;

        // A binning from the settings takes precedence, and the shared data is then ignored, so
        // sliceManager is initialised with null.
        if(settings.getBinning() != null) {
            binning = settings.getBinning();
            sliceManager.init(settings, varList, null);
        } else if (sharedData != null) {
            // The shared data is read as a DPSharedData, and its time-points collector is cast to
            // LTTimePointsCollector for the cut points. The same object also initialises
            // sliceManager.
            DPSharedData dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
            binning = new PointsBinning(((LTTimePointsCollector)dpSharedData.getTimePointsCollector()).getCutPoints());
            sliceManager.init(settings, varList, dpSharedData);
        }

        // One map per bin is added to each list, so that processRecords and handleIntervalCensored
        // can index the lists directly by bin index.
        if(binning != null) {
            nBins = binning.Count();
            censoredCounts = new ArrayList<HashMap<Tuple2<IIPair, Double>, Double>>(nBins);
            uncensoredCounts = new ArrayList<HashMap<Tuple2<IIPair, Double>, Double>>(nBins);
            intervalCounts = new ArrayList<Map<IIPair, Tuple3<Double, Double, Double>>>(nBins);

            for (int i = 0; i < nBins; i++) {
                censoredCounts.add(new HashMap<Tuple2<IIPair, Double>, Double>());
                uncensoredCounts.add(new HashMap<Tuple2<IIPair, Double>, Double>());
                intervalCounts.add(new HashMap<IIPair, Tuple3<Double, Double, Double>>());
            }
        }     
    }

    /**
     * Add a weighted count at the given time for the current stratum/group.
     *
     * @param theMap
     *            The per-time-point counts, used only when doing the test.
     * @param intCounts
     *            The interval counts of the time interval.
     * @param weight
     *            The weight to add.
     * @param time
     *            The time point.
     * @param hasTest
     *            flag for doing test
     */
    private void addCount(Map<Tuple2<IIPair, Double>, Double> theMap,
                          Map<IIPair, Tuple3<Double, Double, Double>> intCounts, double weight, double time, boolean hasTest) {
        
        // key.first already holds the current stratum/group, so setting second completes the
        // (stratum/group, time) key for theMap.
        key.second = new Double(time);
        // theMap is null when the test is off, so it is touched only under hasTest. Each time key
        // not seen before in a bin's map raises uniquePoints, which processRecords compares with
        // maxTestPoints.
        if (hasTest) {
            Double value = theMap.get(key);
            double oldCount = 0.0;
            if (value != null) {
                oldCount = value.doubleValue();
            } else {
                uniquePoints++;
            }
            // A copy is stored because key.second is overwritten by later addCount calls,
            // including several within one handleIntervalCensored call.
            theMap.put(key.clone(), new Double(weight + oldCount));
        }

        // The triple per stratum/group holds right-censored weight in first and the weight of
        // every other status in second. Truncation weight is added to third by processRecords.
        Tuple3<Double, Double, Double> triple = intCounts.get(key.first);
        if (triple == null) {
            triple = new Tuple3<Double, Double, Double>(0.0, 0.0, 0.0);
            intCounts.put(key.first, triple);
        }

        // status is the current record's status, so left- and interval-censored pieces also land
        // in second.
        if (status == StatusType.RightCensored) {
            triple.first += weight;
        } else {
            triple.second += weight;
        }

    }

    /**
     * Handle the case when the lifetime status is interval censored.
     * 
     * @param beginTime
     *            The begin time.
     * @param endTime
     *            The end time.
     * @param hasTest
     *            flag for doing test
     */
    private void handleIntervalCensored(double beginTime, double endTime, boolean hasTest) {
        // Spreads the record weight fValue over bins in proportion to the overlap with [beginTime,
        // endTime]. The code treats bin i as running from timepoints[i-1] (0 for i = 0) to
        // timepoints[i]. Example: points {2,5,9}, interval 3 to 7, fValue 1, bins 1 and 2: 0.5
        // goes to bin 1 at time 4 and 0.5 to bin 2 at time 6.
        Map<Tuple2<IIPair, Double>, Double> theMap = null;
        double[] timepoints = binning.getPoints();
        Map<IIPair, Tuple3<Double, Double, Double>> intCounts = null;
        double weight = 0, intervalbegin = 0, intervalend = 0;
        int beginIndex = 0, endIndex = 0;

        beginIndex = binning.indexOf(beginTime);
        endIndex = binning.indexOf(endTime);

        // When both ends fall in one bin, the whole weight is counted at the midpoint; for
        // example, 3 to 4 gives fValue at 3.5.
        if (beginIndex == endIndex) {
            weight = fValue;
            if (hasTest) {
                theMap = uncensoredCounts.get(beginIndex);
            }
            intCounts = intervalCounts.get(beginIndex);
            addCount(theMap, intCounts, fValue, (beginTime + endTime) / 2, hasTest);
        } else {
            // A zero begin time, as used for left censoring, sets beginIndex to -1. This makes the
            // loop below start at bin 0 with no partial first piece. Example: points {2,5,9}, 0 to
            // 7 gives 2/7 to bin 0, 3/7 to bin 1 and 2/7 to bin 2.
            if (beginTime == 0.0) {
                beginIndex = -1;
            } else {
                beginIndex = binning.indexOf(beginTime);
                // The first piece runs from beginTime to the upper edge of its bin.
                intervalend = timepoints[beginIndex];
                weight = (intervalend - beginTime) * fValue / (endTime - beginTime);
                if (hasTest) {
                    theMap = uncensoredCounts.get(beginIndex);
                }
                intCounts = intervalCounts.get(beginIndex);
                addCount(theMap, intCounts, weight, (beginTime + intervalend) / 2, hasTest);
            }
            // The last piece runs from the lower edge of endTime's bin, or 0 for bin 0, up to
            // endTime.
            if (endIndex == 0) {
                intervalbegin = 0.0;
            } else {
                intervalbegin = timepoints[endIndex - 1];
            }

            weight = (endTime - intervalbegin) * fValue / (endTime - beginTime);
            if (hasTest) {
                theMap = uncensoredCounts.get(endIndex);
            }
            intCounts = intervalCounts.get(endIndex);
            addCount(theMap, intCounts, weight, (endTime + intervalbegin) / 2, hasTest);
            
            // Bins lying wholly inside the interval get weight in proportion to their full width,
            // counted at their midpoint.
            for (int i = beginIndex + 1; i < endIndex; i++) {
                intervalbegin = (i == 0) ? 0 : timepoints[i - 1];
                intervalend = timepoints[i];
                weight = (intervalend - intervalbegin) * fValue / (endTime - beginTime);
                if (hasTest) {
                    theMap = uncensoredCounts.get(i);
                }
                intCounts = intervalCounts.get(i);
                addCount(theMap, intCounts, weight, (intervalend + intervalbegin) / 2, hasTest);
            }
        }
    }

    /**
     * Calculate the max time
     */
    private void collectMaxTime() {
        // The running maximum is kept on the current stratum/group summary, and missing begin or
        // end times are ignored.
        double maxTime = stratumGroupSum.getMaxtime();
        if (!MissingValue.isMissing(beginTime) && (beginTime > maxTime)) {
            maxTime = beginTime;
        }

        if (!MissingValue.isMissing(endTime) && (endTime > maxTime)) {
            maxTime = endTime;
        }
        stratumGroupSum.setMaxtime(maxTime);
    }

    /**
     * Count the number of censored cases and uncensored cases for a stratum/group
     * 
     * @param recordIterator
     *            The input data.
     */
    public void processRecords(RecordIterator recordIterator) {
        Record record = null;

        int binIndex = 0;
        uniquePoints = 0;
        // hasTest starts true on every call. Once it turns false it is never set back within the
        // call.
        boolean hasTest = true;

        // Without a binning, no results are put into mapResMap.
        if (binning == null) {
            return;
        }

        while (recordIterator.hasNext()) {
            // A new key is made for each record because its IIPair is stored directly as a map key
            // in summary and intCounts. Reusing it would let collectStratumGroup rewrite keys
            // already stored.
            key = new Tuple2<IIPair, Double>(new IIPair(-1, -1), new Double(-1.0));
            record = (Record) recordIterator.next();

            if (!collectStratumGroup(record, key)) {
                continue;
            }

            // The summary entry is created before preprocessRecord. A stratum/group whose records
            // all fail preprocessing still gets an entry.
            stratumGroupSum = summary.get(key.first);
            if (stratumGroupSum == null) {
                stratumGroupSum = new LifeTimeBaseSummary();
                summary.put(key.first, stratumGroupSum);
            }

            if (!super.preprocessRecord(record)) {
                continue;
            }

            stratumKey = new Tuple2<IIPair, Double>(new IIPair(key.first.first, key.first.second), new Double(-1.0));
            binIndex = binning.indexOf(beginTime);
            Map<Tuple2<IIPair, Double>, Double> theMap = null;
            Map<IIPair, Tuple3<Double, Double, Double>> intCounts = null;

            stratumGroupSum.addTotalWeight((long) fValue);
            //We check the number of unique time points collected so far
            //IF it exceeds maxTestPoints, we abort the test
            if (hasTest && uniquePoints > maxTestPoints) {
                    censoredCounts.clear();
                    uncensoredCounts.clear();
                    hasTest = false;   
            }

            this.collectMaxTime();
            // Right-censored weight goes to censoredCounts, and Failure weight to
            // uncensoredCounts, both at beginTime. Left censoring is handled as an interval
            // starting at 0. Other statuses add only total weight and max time.
            switch (status) {
                case RightCensored:
                    binIndex = binning.indexOf(beginTime);
                    if (hasTest) {
                        theMap = censoredCounts.get(binIndex);
                    }
                    intCounts = intervalCounts.get(binIndex);
                    addCount(theMap, intCounts, fValue, beginTime, hasTest);
                    stratumGroupSum.addUnwRightcensored(1);
                    break;
                case Failure:
                    binIndex = binning.indexOf(beginTime);
                    if (hasTest) {
                        theMap = uncensoredCounts.get(binIndex);
                    }
                    intCounts = intervalCounts.get(binIndex);
                    addCount(theMap, intCounts, fValue, beginTime, hasTest);
                    stratumGroupSum.addUnwUncensored(1);
                    break;
                case LeftCensored:
                    handleIntervalCensored(0, endTime, hasTest);
                    stratumGroupSum.addUnwLeftcensored(1);
                    break;
                case IntervalCensored:
                    handleIntervalCensored(beginTime, endTime, hasTest);
                    stratumGroupSum.addUnwIntervalcensored(1);
                    break;
                default:
            }

            // Truncation weight is added only when a truncation field is configured and the
            // record's truncation time is not missing.
            if (settings.getTruncationFieldIndex() != -1 && !MissingValue.isMissing(truncateTime)) {
                // Truncated weight goes to the bin of the truncation time, not to the bin of the
                // event, for every status and whether or not the test is still on.
                int truncatedIndex = binning.indexOf(truncateTime);
                intCounts = intervalCounts.get(truncatedIndex);
                Tuple3<Double, Double, Double> triple = intCounts.get(key.first);
                if (triple == null) {
                    triple = new Tuple3<Double, Double, Double>(0.0, 0.0, 0.0);
                    intCounts.put(key.first, triple);
                }

                triple.third += fValue;
            }
        }

        // Each stratum/group's statistics are computed and merged into a total. The total's max
        // time is the largest group max time, or 0 when there are no groups.
        LifeTimeBaseSummary totalSum = new LifeTimeBaseSummary();
        double maxTime = 0;

        Iterator<Entry<IIPair, LifeTimeBaseSummary>> it = summary.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<IIPair, LifeTimeBaseSummary> pairs = it.next();
            LifeTimeBaseSummary sg = pairs.getValue();
            if (maxTime < sg.getMaxtime()) {
                maxTime = sg.getMaxtime();
            }
            sg.calcStatistic();
            totalSum.merge(sg);
        }

        totalSum.setConflicted(conflicted);
        totalSum.setExcludedUW(excludedUW);
        totalSum.setExcludedW(excludedW);
        totalSum.setMaxtime(maxTime);

        // The total is stored in the same map under (-1, -1), so it goes out with the bin 0
        // result.
        summary.put(new IIPair(-1, -1), totalSum);

        // Reverse lookups from encoded index to stratum and group values are sent with every
        // result.
        Map<Integer, ArrayList<DataVal>> index2Stratum = DPUtils.swapKeyAndValue(sliceManager.getStratum2Index());
        Map<Integer, ArrayList<DataVal>> index2Group = DPUtils.swapKeyAndValue(sliceManager.getGroup2Index());

        // Only the bin 0 result carries the exclusion and censoring totals and the summary map.
        LTMapResult res = new LTMapResult(sliceManager, maxTestPoints);
        res.setConflicted(totalSum.getConflicted());
        res.setExcludedUW(totalSum.getExcludedUW());
        res.setExcludedW(totalSum.getExcludedW());
        res.setUnwCensored(totalSum.getUnwCensored());
        res.setUnwUncensored(totalSum.getUnwUncensored());

        res.setTimeIndex(0);
        res.setIndex2Stratum(index2Stratum);
        res.setIndex2Group(index2Group);
        // Every result gets the same list holding the interval counts of all bins, not just its
        // own.
        res.setIntervalCounts(intervalCounts);
        res.setSummary(summary);

        // A result carries its own bin's per-time-point maps only while the test is still on.
        if (hasTest) {
            res.setCensoredCounts(censoredCounts.get(0));
            res.setUncensoredCounts(uncensoredCounts.get(0));
        }
        res.setTest(hasTest);
        res.setMaxTestPoints(maxTestPoints);
        mapResMap.put("0", res);

        int nBins = binning.Count();
        for (int i = 1; i < nBins; i++) {
            res = new LTMapResult(sliceManager, maxTestPoints);
            res.setTimeIndex(i);
            res.setIndex2Stratum(index2Stratum);
            res.setIndex2Group(index2Group);
            res.setIntervalCounts(intervalCounts);
            if (hasTest) {
                res.setCensoredCounts(censoredCounts.get(i));
                res.setUncensoredCounts(uncensoredCounts.get(i));
            }
            res.setTest(hasTest);
            // Bins 1 to 9 get a leading zero, so bin 7 is "07" and bin 12 is "12"; bin 0 uses "0".
            String theKey = i < 10 ? "0" + Integer.toString(i) : Integer.toString(i);
            mapResMap.put(theKey, res);
        }
    }

    /**
     * Encode the stratum and group of a record into the key.
     *
     * @param record
     *            The input record.
     * @param key
     *            The key receiving the encoded stratum and group.
     * @return false if the record is excluded, true otherwise.
     */
    private boolean collectStratumGroup(Record record, Tuple2<IIPair, Double> key) {
        // A record whose stratum or group cannot be encoded adds fValue to excludedW and 1 to
        // excludedUW, and leaves key unchanged.
        Integer encodedStratum = sliceManager.encodeStratum(record);
        if (encodedStratum == null) {
            excludedW += fValue;
            excludedUW++;
            return false;
        }

        Integer encodedGroup = sliceManager.encodeGroup(record);
        if (encodedGroup == null) {
            excludedW += fValue;
            excludedUW++;
            return false;
        }

        // The encoded values are written into key.first in place, so the caller's key holds them.
        key.first.first = encodedStratum;
        key.first.second = encodedGroup;
        return true;
    }

    /**
     * Get mapper's results
     *
     * @return Mapper results.
     */
    public Map<String, ACSerializable> getMapperResults() {
        return mapResMap;
    }

    /**
     * These three overrides return false for every input, so no status or time is reported as
     * censored or excluded.
     */
    @Override
    public boolean isCensoredStatus(StatusType status) {
        //No censored process in LTMapper.
        return false;
    }

    @Override
    public boolean isExcludedStatus(StatusType status) {
        return false;
    }

    @Override
    public boolean isExcludedTime(double beginTime, double endTime) {
        //No censored process in LTMapper.
        return false;
    }
}
