/*
 * Groups survival records into buckets by their stratum and group values, builds one mergeable
 * DPMapResult per bucket, and publishes the results under string keys. processRecords sends every
 * record through the base preprocessRecord and skips any record it rejects. Only after a record is
 * accepted does processSurvivalRecord read the base-class fields for it: status, times, weight,
 * and strata and group values. Each bucket in intermediateMap gets its own clone of the
 * constructor's collector. After the last record, fillMapResultForSurvivalRecord adds an all-data
 * summary, and per-stratum totals when strata exist, to mapResMap, which getMapperResults returns.
 */
package com.qualara.ac.aclifetime.dp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.aclifetime.dp.settings.DPSettingParser;
import com.qualara.ac.aclifetime.shared.LifeTimeBaseMapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.FactorCounts;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Map;

public class DPMapper extends LifeTimeBaseMapper<Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>>
{
    /**
     * Prototype collector. Only its clones, one per result, ever get updateTimePoint calls, so the
     * prototype stays untouched and can be cloned again for each new bucket, the summary and each
     * stratum total.
     */
    TimePointsCollector timePointsCollector = null;
    
    public DPMapper(TimePointsCollector tc) {
        timePointsCollector = tc;
    }
    
    /**
     * The settings must be parsed before initFromSettings reads them, and initEncoder runs last.
     * sharedData is not used by this mapper.
     */
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData) {
        this.parameters = parameters;
        this.varList = varList;
        DPSettingParser.parse(settings, parameters, varList);
        initFromSettings(settings);
        initEncoder();
    }
    
    public void processRecords(RecordIterator recordIterator) {
        Record record = null;
        while (recordIterator.hasNext()) {
            record = recordIterator.next();

            // record preprocess -> super.preprocessRecord(record)
            if (!super.preprocessRecord(record)) {
                continue;
            }

            // The records is the survival Record (termination variables is valid)
            processSurvivalRecord(record);
        }
        // Runs once, after the iterator is drained, because the summary and stratum totals need
        // every bucket to be complete.
        fillMapResultForSurvivalRecord();
    }
    
    // process each record by added to corresponding map result object
    private void processSurvivalRecord(Record record) {
        // Creates stratum and group DataVal list.
        int stratumSize = strataIndexes == null ? 0 : strataIndexes.length;
        // These are capacities only. A null index array, meaning no strata or no group variables,
        // gives an empty list.
        int groupSize = groupIndexes == null ? 0 : groupIndexes.length;
        Tuple2<ArrayList<DataVal>, ArrayList<DataVal>> key =
                new Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>(new ArrayList<DataVal>(stratumSize),
                        new ArrayList<DataVal>(groupSize));
        // The key's lists are new objects holding the current values, not the base-class lists
        // themselves.
        key.first.addAll(strataList);
        key.second.addAll(groupList);
        // Gets the MapResult by key
        DPMapResult res = (DPMapResult) intermediateMap.get(key);
        if (res == null) {
            res = new DPMapResult();
            // A clone of the key is stored in the map, not the lookup key itself.
            intermediateMap.put(key.clone(), res);
        }

        // A new result has no collector yet, so it gets a private clone of the prototype, with
        // that clone's class name recorded alongside it.
        if(res.getTimePointsCollector() == null) {
            TimePointsCollector tpc = timePointsCollector.clone();
            res.setTimePointsCollector(tpc);
            res.setCollectorInstanceClassName(tpc.getInstanceClassName());
        }
        
        // Every accepted record adds its time point, whatever its status. fValue here is the same
        // value that is added to the total weight below.
        res.getTimePointsCollector().updateTimePoint(status, beginTime.doubleValue(), endTime.doubleValue(), fValue);
        // Each record raises one unweighted count by exactly one. A status not listed here changes
        // no count.
        switch (status) {
            case Failure: {
                res.addUnwUncensored(1);
                break;
            }
            case RightCensored: {
                res.addUnwRightcensored(1);
                break;
            }
            case LeftCensored: {
               res.addUnwLeftcensored(1);
                break;
            }
            case IntervalCensored: {
                res.addUnwIntervalcensored(1);
                break;
            }
        }
        
        // save/merge factorCount
        res.setPredictors(factorCounts);
        // The cast truncates, so an fValue of 2.7 adds 2 to the total weight and 0.4 adds 0.
        res.addTotalWeight((long)fValue);
        // calcStatistic runs after every record, not once per bucket.
        res.calcStatistic();
    }
    
    private void fillMapResultForSurvivalRecord() {
        // The summary collects every bucket. It starts with empty stratum, group and predictors,
        // carries the mapper-wide conflicted and excluded counts, and gets its own collector
        // clone.
        DPMapResult summaryMapResult = new DPMapResult();
        summaryMapResult.setStratum(new ArrayList<DataVal>());
        summaryMapResult.setGroup(new ArrayList<DataVal>());
        summaryMapResult.setPredictors(new FactorCounts());
        summaryMapResult.setConflicted(conflicted);
        summaryMapResult.setExcludedUW(excludedUW);
        summaryMapResult.setExcludedW(excludedW);
        TimePointsCollector tpc = timePointsCollector.clone();
        summaryMapResult.setTimePointsCollector(tpc);
        summaryMapResult.setCollectorInstanceClassName(tpc.getInstanceClassName());
        
        // Key of the all-data summary, made from two empty lists joined by a space.
        String strTotalKey = DPUtils.toString(new ArrayList()) + " " + DPUtils.toString(new ArrayList());
        mapResMap.put(strTotalKey, summaryMapResult);
        
        //result of intermediateMap

        for (Map.Entry<Tuple2<ArrayList<DataVal>, ArrayList<DataVal>>, ACSerializable> it : intermediateMap.entrySet()) {
            Tuple2<ArrayList<DataVal>, ArrayList<DataVal>> key = it.getKey();
            DPMapResult res = (DPMapResult) it.getValue();
            // The bucket's own key lists become its stratum and group before it is merged or
            // stored.
            res.setStratum(key.first);
            res.setGroup(key.second);
            
            // result key string
            String theKey = "";
            String stratumKey = DPUtils.toString(key.first);
            theKey += stratumKey + " ";
            // With strata and a non-empty group, the bucket is also merged into a per-stratum
            // total stored under stratumKey alone. That key has no trailing space, so it never
            // equals a bucket key, which always starts with stratumKey plus a space. The total is
            // created with a fresh collector clone the first time that stratum is seen.
            if (strataIndexes != null) {// input has strata
                if (key.second != null && key.second.size() != 0) {
                    ACSerializable obj = mapResMap.get(stratumKey);
                    DPMapResult stratumOnly = null;
                    if (obj == null) {
                        stratumOnly = new DPMapResult();
                        stratumOnly.setStratum(key.first);
                        stratumOnly.setGroup(new ArrayList<DataVal>());
                        stratumOnly.setPredictors(new FactorCounts());
                        TimePointsCollector tpcc = timePointsCollector.clone();
                        stratumOnly.setTimePointsCollector(tpcc);
                        stratumOnly.setCollectorInstanceClassName(tpcc.getInstanceClassName());
                        mapResMap.put(stratumKey, stratumOnly);
                    } else {
                        stratumOnly = (DPMapResult) obj;
                    }
                    stratumOnly.merge(res);
                }
            }
            // Every bucket feeds the summary, whether or not strata exist.
            summaryMapResult.merge(res);
            //adding group key & accumulating group result
            if (key.second != null ) {
                theKey += DPUtils.toString(key.second);
            }
            
            // An existing entry wins. When both the stratum and group lists are empty, theKey is
            // built just like strTotalKey, so the summary stays in place and the bucket reaches
            // the output only through its merge.
            if (!mapResMap.containsKey(theKey)) {
                mapResMap.put(theKey, res); //group(or stratum) -> result mapping
            }
        }
    }

	@Override
	public boolean isExcludedTime(double beginTime, double endTime) {
		// No begin/end pair is reported as excluded, whatever its values.
		return false;
	}
	
	@Override
	public boolean isCensoredStatus(StatusType status) {
		//DP needs individual statistics by each status
		return false;
	}
	
	@Override
	public boolean isExcludedStatus(StatusType status) {
		//DP all status can be valid event
		return false;
	}

	@Override
	public Map<String, ACSerializable> getMapperResults() {
		// This class adds entries only in fillMapResultForSurvivalRecord, which runs at the end of
		// processRecords.
		return mapResMap;
	}
}
