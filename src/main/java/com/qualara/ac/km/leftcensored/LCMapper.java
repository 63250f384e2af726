/*
 * Counts left-censored records on the map side. Each record's status and time are added both to
 * its (stratum, group) result and to a per-stratum result, using a hash map or a binary search
 * over time points. Interval-censored and None records, and records with no present non-negative
 * time, are excluded. outputResultsWithSummary then emits one map result per stratum and group
 * pair with its stratum counts attached. It also emits a "-1 -1" total carrying the exclusion and
 * censoring tallies.
 */
package com.qualara.ac.km.leftcensored;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.km.LCTimePointsCollector;
import com.qualara.ac.km.mr.KMLTBaseMapResult;
import com.qualara.ac.km.mr.KMLTBaseMapper;
import com.qualara.ac.km.mr.KMLTBaseStatistics;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LCMapper extends KMLTBaseMapper {

    /**
     * One LCMapResult per stratum, created on first use in updateCount and sized to that stratum's
     * interval count.
     */
    HashMap<Integer, LCMapResult> strataResults = new HashMap<Integer, LCMapResult>();
    LCMapResult result = null;
    LCMapResult totalResult = null;

    @Override
    public void updateCount(IIPair key) {
        // Pairs with no collected interval statistics are skipped and nothing is counted.
        statistic = intervalsCounts.get(key);
        if (statistic == null) {
            return; 
        }

        LCMapResult stratRes = strataResults.get(key.first);
        if (stratRes == null) {
            // update stratum results
            stratRes = new LCMapResult(statistic.getIntervalsOfStratum().length, 0);
            strataResults.put(key.first, stratRes);
        }
        
        this.result = (LCMapResult) statistic.getMapperResult();
        // Left-censored records with an end index other than -1 are counted at endTime; every
        // other record is counted at beginTime.
        double time = beginTime;
        if(endIndex != -1 && status.equals(StatusType.LeftCensored)) {
            time = endTime;
        }
        
        // Each status adds to its own array in both the group result and the stratum result; any
        // other status returns before the max-time update.
        switch (status) {
        case RightCensored:
            if (useHashMap) 
                updateWithHashMap(time, result.getRightCensored(), null, stratRes.getRightCensored(),
                        null);
            else
                updateWithBinarySearch(time, result.getRightCensored(), null, stratRes.getRightCensored(),
                        null);
            break;
        case LeftCensored:
            if (useHashMap) 
                updateWithHashMap(time, result.getLeftCensored(), null, stratRes.getLeftCensored(), null);
            else
                updateWithBinarySearch(time, result.getLeftCensored(), null, stratRes.getLeftCensored(), null);
            break;
        case Failure:
            if (useHashMap) 
                updateWithHashMap(time, result.getUnCensored(), null, stratRes.getUnCensored(), null);
            else
                updateWithBinarySearch(time, result.getUnCensored(), null, stratRes.getUnCensored(), null);
            break;
        default:
            return;
        }
        updateMaxTime(result);
        updateMaxTime(stratRes);
    }
    
    /**
     * Raises the result's max time to endTime when endTime is present and larger; only when that
     * fails is beginTime tried. Example: max 5, end 4, begin 7 gives 7; max 5, end 9 gives 9.
     */
    private void updateMaxTime(LCMapResult result){
        if(!MissingValue.isMissing(endTime)&&(endTime>result.getMaxtime())){
            result.setMaxtime(endTime);
        }else if(!MissingValue.isMissing(beginTime)&&(beginTime>result.getMaxtime())){
            result.setMaxtime(beginTime);
        }
    }

    @Override
    public boolean isCensoredStatus(StatusType statu) {
        // Both left and right censoring count as censored; Failure does not.
        if (statu == StatusType.RightCensored || statu == StatusType.LeftCensored) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public KMLTBaseMapResult newMapperResult() {
        return new LCMapResult();
    }

    @Override
    public KMLTBaseMapResult newMapperResult(int groupLength, int strataLength) {
        return new LCMapResult(groupLength, strataLength);
    }

    @Override
    public boolean isExcludedStatus(StatusType status) {
        if (status.equals(StatusType.IntervalCensored) || status.equals(StatusType.None)) {
            return true;
        }
        return false;
    }

    /**
     * Keeps a record when either time is present and non-negative, and excludes it only when both
     * are missing or negative. Example: begin -1, end 3 is kept; begin missing, end -2 is
     * excluded.
     */
    @Override
    public boolean isExcludedTime(double beginTime, double endTime) {
        if ((!MissingValue.isMissing(beginTime) && !(beginTime < 0))
                || (!MissingValue.isMissing(endTime) && !(endTime < 0))) {
            return false;
        }
        return true;
    }

    @Override
   
    public double[] getTimePoints(DPFinalStatistics dpFinalStatistics){  
            // The collector must be an LCTimePointsCollector; its observed time points are the
            // time grid.
            LCTimePointsCollector collector = (LCTimePointsCollector) dpFinalStatistics.getTimePointsCollector();
            return collector.getObservedTimepoints();
    }  
    @Override
    protected void outputResultsWithSummary() {
        // Groups every collected (stratum, group) key by stratum.
        HashMap<Integer, Set<Integer>> strGrpPairs = new HashMap<Integer, Set<Integer>>();
        Set<IIPair> allKeys = intervalsCounts.keySet();
        for (IIPair pair : allKeys) {
            Set<Integer> groups = strGrpPairs.get(pair.first);
            if (groups == null) {
                groups = new HashSet<>();
                strGrpPairs.put(pair.first, groups);
            }
            groups.add(pair.second);
        }

        int totalStrata = strGrpPairs.size();
        // One mutable key is reused for every lookup, so it must never be stored in a map.
        IIPair key = new IIPair(0,0);
        for (Map.Entry<Integer, Set<Integer>> pair : strGrpPairs.entrySet()) {
            int s = pair.getKey();
            key.first = s;
            LCMapResult stratRes = strataResults.get(s);
            // Strata without a stratum result are skipped, and so is stratum -1 when real strata
            // indexes exist.
            if (stratRes == null || ((s == -1) && (strataIndexes != null && strataIndexes.length > 0))) {
                // don't output total here.
                continue;
            }
            for (Integer g : pair.getValue()) {
                // Group -1 is likewise skipped when group indexes exist.
                if ((g == -1) && (groupIndexes != null && groupIndexes.length > 0)) {
                    // don't output total here.
                    continue;
                }
                key.second = g;
                KMLTBaseStatistics grpStat = intervalsCounts.get(key);
                KMLTBaseMapResult grpResult = null;
                if(grpStat != null ) {
                    grpResult = grpStat.getMapperResult();
                }

                // A pair without a mapper result gets an empty one with its stratum and group set,
                // so every pair is still emitted with stratum counts.
                if(grpResult == null) {
                    grpResult = newMapperResult();
                    grpResult.setStratum(s);
                    grpResult.setGroup(g);                  
                }
                grpResult.setStratumCounts(stratRes);
                if(grpStat != null) {
                    grpResult.setTimePoints(grpStat.getIntervals());
                }

                // Output keys have the form "stratum group", for example "2 -1".
                String theKey = new StringBuilder(Integer.toString(s)).append(' ').append(Integer.toString(g)).toString();
                mapResMap.put(theKey, grpResult);                
            }
        }
        
        // The overall total lives under "-1 -1". An entry already written by the loop is reused,
        // otherwise a fresh one is made, and either way it receives the exclusion and censoring
        // tallies and stratum and group -1.
        String theKey = new StringBuilder(Integer.toString(-1)).append(' ').append(Integer.toString(-1)).toString();
        KMLTBaseMapResult total = (KMLTBaseMapResult) mapResMap.get(theKey);
        if( total == null ) {
            total = newMapperResult();
        }

        total.setConflicted(conflicted);
        total.setExcludedUW(excludedUW);
        total.setExcludedW(excludedW);
        total.setUnwCensored(unwCensored);
        total.setUnwUncensored(unwUncensored);
        total.setGroup(-1);
        total.setStratum(-1);
        mapResMap.put(theKey, total);
    }
}
