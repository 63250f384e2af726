package com.qualara.ac.km.intervalcensored;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPFinalStatistics;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.aclifetime.dp.mr.km.ICTimePointsCollector;
import com.qualara.ac.km.mr.KMLTBaseMapResult;
import com.qualara.ac.km.mr.KMLTBaseMapper;
import com.qualara.ac.km.mr.KMLTBaseStatistics;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Kaplan-Meier mapper */
public class ICMapper extends KMLTBaseMapper {

	/**
	 * Keyed by stratum index only, so every group of one stratum adds into the same ICMapResult;
	 * that shared result is handed to each group's output as its stratum counts.
	 */
	HashMap<Integer, ICMapResult> strataResults = new HashMap<Integer, ICMapResult>(); //stratum index as key
	/** the total count of distinct intervals expected, including the weighted ones */
	int totalDistinctIntervalCount = 0;

	/* (non-Javadoc)
	 * @see com.qualara.ac.km.mr.KMLTBaseMapper#updateCount(com.qualara.ac.acbase.tuple.IIPair)
	 */
	@Override
	public void updateCount(IIPair key)
	{
		// A key with no collected statistics has nothing to count into, so the record is dropped
		// before any stratum result is created for it.
		statistic = intervalsCounts.get(key);
		if (statistic == null) return;		

		ICMapResult stratRes = strataResults.get(key.first);
		if (stratRes == null) {
			//initialize the results per stratum/total level:
			stratRes = new ICMapResult(statistic.getIntervalsOfStratum().length, 0);// per stratum result
			strataResults.put(key.first, stratRes);
		}
		ICMapResult result = (ICMapResult) statistic.getMapperResult(); //per stratum/per group
        statistic.getTime2Index();
    	
		// Every status updates the group result and the stratum result in the same step, so the
		// stratum totals stay the sum over its groups.
		switch (status)
		{
		case LeftCensored:
			// Left-censored records are placed at their end time, because only the upper bound of
			// the interval is known.
			if (useHashMap) { //weight could be missing at this time
				//update censored count belonging to totalLeft of this stratum/group
				updateWithHashMap(endTime, result.getLeftCensored(), null,
						stratRes.getLeftCensored(), null);
			}
			else {
				updateWithBinarySearch(endTime, result.getLeftCensored(), null, stratRes.getLeftCensored(), null);
			}//else

			break;
		case RightCensored:
			// Right-censored records and failures are placed at their begin time.
			if (useHashMap) {
				updateWithHashMap(beginTime, result.getRightCensored(), null,
						stratRes.getRightCensored(), null);
			}
			else {
				updateWithBinarySearch(beginTime, result.getRightCensored(), null,
						stratRes.getRightCensored(), null);
			}//else
			break;
		case Failure:			
			if (useHashMap) {
				//update censored count belonging to totalLeft of this stratum/group
				updateWithHashMap(beginTime, result.getUncensored(), null,
						stratRes.getUncensored(), null);
			}
			else {
				//update censored count belonging to totalLeft of this stratum/group
				updateWithBinarySearch(beginTime, result.getUncensored(), null,
						stratRes.getUncensored(), null);
			}
			break;
		case IntervalCensored:
			// The limit is checked before the pair is added, so the count can end one past the
			// maximum before further intervals are refused. It is one counter for the whole
			// mapper, not one per stratum.
			if (result.hasDistribution() && totalDistinctIntervalCount <= settings.getMaxNumDistinctIntervals()) {
				updateIntervalCount( beginTime,  endTime,  fValue, result.getIntervalCensored());
				// Adding the same pair to both maps can raise the distinct count twice for one
				// record, once for the group map and once for the stratum map.
				updateIntervalCount( beginTime,  endTime,  fValue, stratRes.getIntervalCensored());
			}
			else {
				// Once the limit is passed, only this group's result loses its distribution flag.
				// Intervals stored before that point are kept.
				result.setHasDistribution(false);
			}
			break;
		default:
			break;
		}
		updateMaxTime(result);
		//update the maximum time value of the stratum results:
		updateMaxTime(stratRes);
	}

	/** update the max time of a time point based value 
	 * @param result
	 */
	private void updateMaxTime(ICMapResult result) {
		// Only one bound is taken per record: a present end time is compared first, and the begin
		// time is tried only when the end time is missing or not larger.
		if (!MissingValue.isMissing(endTime) && endTime > result.getMaxtime()) {
			result.setMaxtime(endTime);
		}
		else if(!MissingValue.isMissing(beginTime) && beginTime > result.getMaxtime()) {
			result.setMaxtime(beginTime);
		}
		
	}

	/** update the interval counts
	 * @param beginTime
	 * @param endTime
	 * @param fValue
	 * @param intervalCensored
	 */
	private void updateIntervalCount(Double beginTime, Double endTime,
			double fValue, Map<DDPair, Double> intervalCensored) {
		DDPair pair = new DDPair(beginTime, endTime);
		Double oldCount = intervalCensored.get(pair);
		if (oldCount != null) {
			// A repeated interval adds its weight to the stored one, so the map holds the total
			// weight per (begin, end) pair. Example: weights 1.5 then 2.0 for (3,7) store 3.5.
			fValue += oldCount;
		}
		else {
			// The counter grows only when a pair is new to the map it is added to.
			totalDistinctIntervalCount ++; //only when unique
		}
		intervalCensored.put(pair, new Double(fValue));
	}

	@Override
	public boolean isCensoredStatus(StatusType status) {
		if (status == StatusType.RightCensored || status == StatusType.LeftCensored || status == StatusType.IntervalCensored) return true;
		else return false;
	}

	@Override
	public boolean isExcludedStatus(StatusType status) {
		if (status.equals(StatusType.None)) return true;
		else return false;
	}

	@Override
	public KMLTBaseMapResult newMapperResult() {
		return new ICMapResult();
	}

	@Override
	public KMLTBaseMapResult newMapperResult(int groupLength,
			int strataLength) {
		return new ICMapResult(groupLength, strataLength);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.km.mr.KMLTBaseMapper#isExcludedTime(double, double)
	 */
	@Override
	public boolean isExcludedTime(double beginTime, double endTime) {
		// A record is dropped when both bounds are missing, when begin is after end, or when
		// either present bound is zero or negative. One missing bound alone is kept and marks a
		// left- or right-open interval.
		if ((MissingValue.isMissing(beginTime) && MissingValue.isMissing(endTime))
				|| (!MissingValue.isMissing(beginTime) && !MissingValue.isMissing(endTime) && beginTime > endTime)
				|| (!MissingValue.isMissing(endTime) && 0.0 >= endTime)
				|| (!MissingValue.isMissing(beginTime) && 0.0 >= beginTime)){			
			return true;
		}
		else
		{
			return false;
		}
	}

	/** obtain a sorted time points array */
	@Override
	public double[] getTimePoints(DPFinalStatistics dpFinalStatistics) {
		// The cast depends on the final statistics holding an interval-censored collector.
		ICTimePointsCollector collector = (ICTimePointsCollector) dpFinalStatistics.getTimePointsCollector();
		return collector.getObservedTimePoints();
	}

    /* (non-Javadoc)
     * @see com.qualara.ac.km.mr.KMLTBaseMapper#outputResultsWithSummary()
     */
    @Override
    protected void outputResultsWithSummary()
    {        
    	//output per group level result + per stratum level result: 
    	HashMap<Integer, Set<Integer>> strGrpPairs = new HashMap<Integer, Set<Integer>>();
        // This builds a stratum-to-groups map, so output is written once for each (stratum, group)
        // pair that was seen.
        Set<IIPair> allKeys = intervalsCounts.keySet();
        for (IIPair pair : allKeys)
        {
            Set<Integer> groups = strGrpPairs.get(pair.first);
            if (groups == null)
            {
                groups = new HashSet<Integer>();
                strGrpPairs.put(pair.first, groups);
            }
            groups.add(pair.second); //group
        }

        strGrpPairs.size();

        // One key object is reused and changed in place for each lookup, so it must not be stored
        // anywhere.
        IIPair key = new IIPair(0,0); //stratum/group
        for (Map.Entry<Integer, Set<Integer>> pair : strGrpPairs.entrySet()) //loop stratum
        {
            int s = pair.getKey();
            key.first = s;
            ICMapResult stratRes = this.strataResults.get(s); //per stratum result
            // A stratum with no per-stratum result never had a counted record, so none of its
            // groups is output.
            if (stratRes == null) continue; //nothing to output
            // Stratum -1 holds records with missing stratum values, and it is left out only when
            // strata fields are in use.
            if (s == -1 && this.strataIndexes != null && this.strataIndexes.length > 0) {continue;} //skip all null strata, if strata was used
            for (Integer g : pair.getValue()) { //loop group in stratum            	
            	if(g == -1 && this.groupIndexes != null && this.groupIndexes.length > 0) {continue;} //skip all missing groups, if group fields added
            	key.second = g; //group
            	KMLTBaseStatistics grpStat = this.intervalsCounts.get(key); //per group+per stratum
            	
            	KMLTBaseMapResult grpResult = null;
            	if (grpStat != null) {
            		grpResult = (KMLTBaseMapResult) grpStat.getMapperResult(); 
            	}
            	// A pair that has statistics but no mapper result still gets an empty result, so
            	// every listed pair shows up in the output.
            	if (grpResult == null) {
            		//initialize a new one: 
            		grpResult = newMapperResult();
            		grpResult.setStratum(s);
            		grpResult.setGroup(g);
            		           		        		
            	}
            	//set per strata-group counts:
            	grpResult.setStratumCounts(stratRes);
            	if (grpStat != null) {
            		grpResult.setTimePoints(grpStat.getIntervals());
            		grpResult.setStratTimePoints(grpStat.getIntervalsOfStratum());
            	}

            	// Output keys look like "stratum group", for example "2 0".
            	String theKey = Integer.toString(s) + " " + Integer.toString(g);
            	mapResMap.put(theKey, grpResult);
            }
        }//for
        
        //set overall total count from all groups for Missing stratum and missing group:
        String theKey = Integer.toString(-1) + " " + Integer.toString(-1);
        // The "-1 -1" entry holds the overall totals, and it is created here if no record had a
        // missing stratum and a missing group.
        KMLTBaseMapResult total = (KMLTBaseMapResult) mapResMap.get(theKey);
        if (total == null) {
        	total = (KMLTBaseMapResult) this.newMapperResult();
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
	
	
}//class
