/*
 * Counts weighted records per stratum-group over sets of time points, for lifetime estimates that
 * are later merged. initMapper reads the shared time points of every stratum-group, builds one
 * KMLTBaseStatistics per key in intervalsCounts, and chooses between exact time-to-index lookup
 * and interval search. processRecords encodes each record's group and stratum and passes the key
 * to the subclass's updateCount, which fills counts through the protected helpers using the
 * statistic it has chosen. At the end, group results are merged into their stratum results, every
 * result is published under a "stratum group" string key, and the run's totals are set on the (-1,
 * -1) result.
 */
package com.qualara.ac.km.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.dp.mr.km.ICTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.KMTimePointsCollector;
import com.qualara.ac.aclifetime.dp.mr.km.LCTimePointsCollector;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseMapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Subclasses supply the result type and the time points of each statistic, and must set statistic
 * before calling the update helpers, which read it together with the inherited record weight
 * fValue.
 */
public abstract class KMLTBaseMapper extends LifeTimeBaseMapper {
    /**
     * Cleared in initMapper when the number of keys times the total's time points passes the
     * threshold; it tells whether updateWithHashMap or updateWithBinarySearch fits.
     */
    protected boolean useHashMap = true;
    /**
     * One statistic per (stratum, group) key; group -1 marks a stratum-only entry, and (-1, -1) is
     * the total over all records.
     */
    protected HashMap<IIPair, KMLTBaseStatistics> intervalsCounts = null;
    /**
     * The (-1, -1) entry; it stays null when no shared data was given, and
     * outputResultsWithSummary then skips the summary.
     */
    protected KMLTBaseStatistics totalCount = null;
    /**
     * The entry for the record being counted, set by the subclass; the update helpers read its
     * maps and intervals.
     */
    protected KMLTBaseStatistics statistic = null;

    abstract public KMLTBaseMapResult newMapperResult();

    /**
     * Sizes the result separately for the stratum-group's time points and for its stratum's time
     * points; initCountMap passes 0 for a null array.
     */
    abstract public KMLTBaseMapResult newMapperResult(int timePointCount, int stratumTimePointCount);

    /**
     * May return null, which initCountMap treats as zero time points.
     */
    abstract public double[] getTimePoints(DPFinalStatistics stat);


    // region Init

    /**
     * Initializes the mapper.
     *
     * @param parameters A Parameters object
     * @param varList    A VarList object
     * @param sharedData A DataInput, which can be used to do deserialization
     */
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        this.varList = varList;
        this.settings = new Settings();
        SettingParser.parse(settings, parameters, varList);
        initFromSettings(settings);

        initEncoder();

        // The map exists even without shared data, so outputResultsWithSummary finds an empty map
        // and, with totalCount null, returns without a summary.
        intervalsCounts = new HashMap<>();
        if (sharedData != null) {
            DPSharedData dpSharedData =
                    ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
            group2Index = dpSharedData.getGroup2Index();
            stratum2Index = dpSharedData.getStratum2Index();

            // Statistics must be built before totalCount is read from the same map.
            initCountMap(dpSharedData.getStatisticTimepoints());
            totalCount =
                    intervalsCounts.get(new IIPair(-1, -1));

            // slices counts every key, the total included. Example for KM: 40 keys and 3000
            // failure points give 120000, which is above 100 * 500 = 50000 when the setting is
            // 100, so counting switches to interval search.
            int slices = dpSharedData.getStatisticTimepoints().size();

            DPFinalStatistics stat =
                    dpSharedData.getStatisticTimepoints().get(new IIPair(-1, -1));

            // The threshold uses the total's own time points, with a collector cast chosen by
            // algorithm type; any other type keeps the hash maps.
            if (dpSharedData.getAlgorithmType() == AlgorithmType.KM) {
                KMTimePointsCollector collector = (KMTimePointsCollector) stat.getTimePointsCollector();
                int totalPoints = collector.getFailureTimepoints().length;
                //the value 500 is heuristic: when (slices * totalPoints) exceeds it,
                //the binary search is used instead of the hash maps.
                if (slices * totalPoints > settings.getMaxNumFailureTimePoints() * 500) {
                    useHashMap = false;
                }
            } else if (dpSharedData.getAlgorithmType() == AlgorithmType.LEFTCENSORED) {
                LCTimePointsCollector collector = (LCTimePointsCollector) stat.getTimePointsCollector();
                int totalPoints = collector.getObservedTimepoints().length;
                if (slices * totalPoints > settings.getMaxNumObservedTimePoints() * 500) {
                    useHashMap = false;
                }
            } else if (dpSharedData.getAlgorithmType() == AlgorithmType.INTERVALCENSORED) {
                ICTimePointsCollector collector = (ICTimePointsCollector) stat.getTimePointsCollector();
                int totalPoints = collector.getObservedTimePoint().size();
                // Interval-censored data compares against the setting without the factor of 500.
                if (slices * totalPoints > settings.getMaxNumObservedTimePoints()) {
                    useHashMap = false;
                }
            }
        }
    }

    /**
     * Two passes over the shared statistics. The first adds every key with group -1 (stratum-only
     * entries and the (-1, -1) total), using the same time points for the group and stratum side.
     * The second adds each stratum-group key, pairing its own time points with those of its
     * (stratum, -1) key from the input map.
     */
    private void initCountMap(Map<IIPair, DPFinalStatistics> intervals) {
        for (Iterator<Map.Entry<IIPair, DPFinalStatistics>> it = intervals.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<IIPair, DPFinalStatistics> it2 = it.next();
            int stratum = it2.getKey().first;
            int group = it2.getKey().second;

            if (group == -1) {
                DPFinalStatistics stratumInfo = it2.getValue();
                double[] failurePoints = getTimePoints(stratumInfo);
                KMLTBaseStatistics statistic = new KMLTBaseStatistics(failurePoints, failurePoints,
                        newMapperResult(failurePoints == null ? 0 : failurePoints.length,
                                failurePoints == null ? 0 : failurePoints.length));
                statistic.getMapperResult().setStratum(stratum);
                statistic.getMapperResult().setGroup(group);
                statistic.getMapperResult().setTimePoints(failurePoints);
                intervalsCounts.put(new IIPair(stratum, group), statistic);
            }
        }
        for (Iterator<Map.Entry<IIPair, DPFinalStatistics>> it = intervals.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<IIPair, DPFinalStatistics> it2 = it.next();
            int stratum = it2.getKey().first;
            int group = it2.getKey().second;

            if (group != -1) {

                KMLTBaseStatistics stratumGroup = intervalsCounts.get(it2.getKey());
                DPFinalStatistics stratumOnly = intervals.get(new IIPair(stratum, -1));

                double[] failurePoints = getTimePoints(it2.getValue());
                double[] stratumOnlyFailure = getTimePoints(stratumOnly);

                if (stratumGroup == null) {
                    // Stratum only
                    KMLTBaseMapResult stratumResult =
                            newMapperResult(failurePoints == null ? 0 : failurePoints.length,
                                    stratumOnlyFailure == null ? 0 : stratumOnlyFailure.length);
                    stratumResult.setStratumOnly(true);
                    stratumGroup =
                            new KMLTBaseStatistics(failurePoints, stratumOnlyFailure, stratumResult);
                    stratumGroup.getMapperResult().setStratum(stratum);
                    stratumGroup.getMapperResult().setGroup(group);
                    stratumGroup.getMapperResult().setTimePoints(failurePoints);
                    stratumGroup.getMapperResult().setStratTimePoints(stratumOnlyFailure);

                    intervalsCounts.put(it2.getKey(), stratumGroup);
                }
            }
        }
    }

    // endregion


    /**
     * Updates the counts of the stratum-group given by key for the current record.
     */
    public abstract void updateCount(IIPair key);


    /**
     * Adds fValue to the count at the index that time2Index maps the time point to.
     */
    protected void updateCount(double time, double fValue, double[] counts,
                               Map<Double, Integer> time2Index) {
        // The time must equal a time point exactly, as a Double key. Example: with points {1.0,
        // 2.5, 4.0}, time 2.5 adds fValue to counts[1], while time 3.0 is not found and adds
        // nothing; an index outside counts is ignored as well.
        Integer index = time2Index.get(time);
        if (index != null && index >= 0 && index < counts.length) {
            counts[index] += fValue;
        }
    }

    /**
     * Adds fValue to the count of the interval that contains the time point.
     */
    protected void updateCount(double time, double fValue, double[] counts, double[] intervals) {
        // Indexes outside 0 to counts.length - 1 are dropped, so the count stays unchanged.
        int index = Utils.indexOfIntervalNoIncr(time, intervals);
        if (0 <= index && index < counts.length) {
            counts[index] += fValue;
        }
    }

    /**
     * update with hash map
     */
    protected void updateWithHashMap(double time, double[] counts, double[] strataCounts,
                                     double[] strataResultCounts, double[] totalCounts) {
        // Adds fValue to the group counts, to both stratum-side arrays through the stratum's map,
        // and, when group or strata variables are set, to the total through the (-1, -1)
        // statistic's map; a null array is skipped.
        updateCount(time, fValue, counts, statistic.getTime2Index());
        if (strataCounts != null) {
            updateCount(time, fValue, strataCounts, statistic.getTime2IndexOfStratum());
        }

        if (strataResultCounts != null) {
            updateCount(time, fValue, strataResultCounts, statistic.getTime2IndexOfStratum());
        }

        if ((groupIndexes != null || strataIndexes != null) && totalCounts != null) {
            updateCount(time, fValue, totalCounts, totalCount.getTime2Index());
        }
    }

    /**
     * update with binary search
     */
    protected void updateWithBinarySearch(double time, double[] counts, double[] strataCounts,
                                          double[] strataResultCounts, double[] totalCounts) {
        // Makes the same additions as updateWithHashMap, but each index comes from locating the
        // time among the time points, so no lookup map has to be built.
        updateCount(time, fValue, counts, statistic.getIntervals());
        if (strataCounts != null) {
            updateCount(time, fValue, strataCounts, statistic.getIntervalsOfStratum());
        }

        if (strataResultCounts != null) {
            updateCount(time, fValue, strataResultCounts, statistic.getIntervalsOfStratum());
        }

        if ((groupIndexes != null || strataIndexes != null) && totalCounts != null) {
            updateCount(time, fValue, totalCounts, totalCount.getIntervals());
        }
    }

    /**
     * Encodes group and stratum of each record and updates the counts; records whose group or
     * stratum can't be encoded are counted as excluded.
     */
    @Override
    public void processRecords(RecordIterator recordIterator) {

        Record record = null;
        // One key object is reused and changed in place for every record, so anything that keeps
        // the reference sees later records' values.
        IIPair key = new IIPair(-1, -1);

        while (recordIterator.hasNext()) {
            record = recordIterator.next();

            // Records rejected here are skipped without being added to the excluded totals.
            if (!super.preprocessRecord(record)) {
                continue;
            }

            // The group is encoded first; on failure the record's weight goes to excludedW and one
            // to excludedUW before the stratum is examined.
            Integer encodedGroup = DPUtils.encodeArray(record, groupIndexes, groupEncoder,
                    settings.getGroupMissingTreatment(), group2Index);
            if (encodedGroup == null) {
                excludedW += fValue;
                excludedUW += 1;
                continue;
            }
            key.second = encodedGroup;

            Integer encodedStratum = DPUtils.encodeArray(record, strataIndexes, strataEncoder,
                    settings.getStrataMissingTreatment(), stratum2Index);
            if (encodedStratum == null) {
                excludedW += fValue;
                excludedUW += 1;
                continue;
            }

            key.first = encodedStratum;
            updateCount(key);
        }

        // Results are built only after the last record, once all counts are final.
        outputResultsWithSummary();
    }

    /**
     * Puts each stratum-group result under the key "stratum group", merges group results into
     * their stratum result and sets the summary values on the total result.
     */
    protected void outputResultsWithSummary() {
        for (Iterator<Map.Entry<IIPair, KMLTBaseStatistics>> it = intervalsCounts.entrySet()
                .iterator(); it.hasNext(); ) {
            Map.Entry<IIPair, KMLTBaseStatistics> it2 = it.next();
            int stratum = it2.getKey().first;
            int group = it2.getKey().second;

            KMLTBaseStatistics stratumGroup = it2.getValue();
            // The lookup maps are dropped after counting; the getters would build them again if
            // called.
            stratumGroup.setTime2Index(null);
            stratumGroup.setTime2IndexOfStratum(null);
            KMLTBaseMapResult result = stratumGroup.getMapperResult();

            // Only with strata variables are group results folded into their (stratum, -1) result;
            // without strata, each group result stands alone.
            if (strataIndexes != null && group != -1) {
                KMLTBaseStatistics stratumOnly =
                        intervalsCounts.get(new IIPair(stratum, -1));

                result.setTimePoints(stratumGroup.intervals);

                KMLTBaseMapResult sumResult = stratumOnly.getMapperResult();
                // merge changes the stratum-only result object itself, which is the object
                // published under its "stratum -1" key.
                sumResult.merge(result);
            }

            // Example: stratum 2 and group 0 give "2 0"; the total is "-1 -1".
            String theKey = Integer.toString(stratum) + " " + Integer.toString(group);
            mapResMap.put(theKey, result);
        }

        if (null == totalCount) {
            return;
        }

        // The run-wide counters go only on the total result, which is already published under "-1
        // -1"; group and stratum are set to -1 to mark it.
        KMLTBaseMapResult totalResult = totalCount.getMapperResult();
        totalResult.setConflicted(conflicted);
        totalResult.setExcludedUW(excludedUW);
        totalResult.setExcludedW(excludedW);
        totalResult.setUnwCensored(unwCensored);
        totalResult.setUnwUncensored(unwUncensored);
        totalResult.setGroup(-1);
        totalResult.setStratum(-1);
    }

    @Override
    public Map<String, ACSerializable> getMapperResults() {
        return mapResMap;
    }
}
