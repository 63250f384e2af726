/*
 * Accumulates descriptive statistics over time series one call at a time, and combines partial
 * results. update counts each series as valid or skipped and records each skipped series with its
 * quality score. It also feeds the two per-series time-unit means and, when splitNum is positive,
 * updates a SplitSummaries entry keyed by the series' leading ID parts. merge folds another
 * SeriesSummaries into this one with matching rules, writeObject and readObject carry all state,
 * and the output length is kept as a running maximum. Getters for the V30 figures return 0 or null
 * here.
 */
package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.group.MeanGroup;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Summarization of the univariate analytic results. Summarization contains time series meta information
 * such as, excluded series ID, series count, time unit count, etc. This class extends
 * SeriesSummariesBase, which declares accessor functions for summarization information.
 * 
 */
public class SeriesSummaries extends SeriesSummariesBase{
	private static final long serialVersionUID = -7747883590093079359L;
	protected long seriesCount = 0;
	protected long skippedCount = 0;
	protected long numTimeUnits = 0;
	protected long outputLen = 0;
	protected MeanGroup avgAggregatedTimeUnits = new MeanGroup();//per series
	protected MeanGroup avgMissEmptyTimeUnits = new MeanGroup();//per series
	/**
	 * Parallel to qualityScoreOfExdTimeSeries: index i in both lists describes the same excluded
	 * series, and merge checks this by comparing their sizes.
	 */
	protected List<String> excludedTimeSeries = new ArrayList<String>();
	protected List<Double> qualityScoreOfExdTimeSeries = new ArrayList<Double>();
	/**
	 * Keyed by the first splitNum dash-separated parts of the formatted series ID.
	 */
	protected HashMap<String, SplitSummaries> splitSummaries = new HashMap<String, SplitSummaries>();
	
	@Override
	public void update(SeriesID id, double[] values, int len,
			int splitNum, double score,
			double aggregatedTimeUnits, double missEmptyTimeUnits) {
		// A null id or null values marks the series as skipped, but it is still added to the
		// time-unit means below and to its split's means; only the series counts differ.
		boolean isSkip = false;
        if(id==null || values==null){
			isSkip = true;
			skippedCount++;
			excludedTimeSeries.add(formatSeriesID(id));
			qualityScoreOfExdTimeSeries.add(score);
		}else{
			seriesCount++;			
			// Overwritten rather than accumulated, so it holds the length of the most recent valid
			// series.
			numTimeUnits = len;
		}
		
		avgAggregatedTimeUnits.add(aggregatedTimeUnits);
		avgMissEmptyTimeUnits.add(missEmptyTimeUnits);
		
		
		if (splitNum > 0) {
			String seriesID = formatSeriesID(id);
			// Builds the split key from the leading parts; for example, ID "3-7-12" with splitNum
			// 2 gives "3-7". splitNum must not exceed the number of parts, or keys[i] throws
			// ArrayIndexOutOfBoundsException.
			String keys[] = seriesID.split("-");
			StringBuffer key = new StringBuffer();
			for (int i=0;i<splitNum;i++){
				if (i!=0){
					key.append("-");
				}
				key.append(keys[i]);
			}
			String splitID = key.toString();
			if(splitSummaries.containsKey(splitID)){
				SplitSummaries splitSummary = splitSummaries.get(splitID);
				if (isSkip){
					splitSummary.seriesNum+=0;
				}else{
					splitSummary.seriesNum++;
				}
				// The split takes this summary's current numTimeUnits, which after a skipped
				// series is still the last valid length, not this series' len.
				splitSummary.numTimeUnits = numTimeUnits;
				splitSummary.avgAggregatedTimeUnits.add(aggregatedTimeUnits);
				splitSummary.avgMissEmptyTimeUnits.add(missEmptyTimeUnits);
				splitSummaries.put(splitID, splitSummary);
		    } else {
		    	SplitSummaries splitSummary = new SplitSummaries();
		    	if (isSkip){
		    		// A split first seen through a skipped series still gets an entry, with zero
		    		// series.
		    		splitSummary.seriesNum=0;
		    	}else{
		    		splitSummary.seriesNum=1;
		    	}
		    	splitSummary.numTimeUnits = numTimeUnits;
		    	splitSummary.avgAggregatedTimeUnits.add(aggregatedTimeUnits);
				splitSummary.avgMissEmptyTimeUnits.add(missEmptyTimeUnits);
		    	splitSummaries.put(splitID, splitSummary);
			}
	   }
    }
	
	@Override
	public void merge(SeriesUniStats seriesStats) {
		SeriesSummaries summ = (SeriesSummaries)seriesStats;
		seriesCount += summ.seriesCount;
		skippedCount += summ.skippedCount;
		// Output length is kept as the larger of the two, matching setOutputLen.
		if(summ.outputLen > outputLen) {
			outputLen = summ.outputLen;
		}
		// A zero on the other side leaves the current value in place; any other value replaces it.
		numTimeUnits = (summ.numTimeUnits == 0 ? numTimeUnits:summ.numTimeUnits);
		List<String> exdTSList = summ.excludedTimeSeries;
		List<Double> dqOfExdTSList = summ.qualityScoreOfExdTimeSeries;
		if (exdTSList.size()!=dqOfExdTSList.size()){
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		for (int i=0;i<exdTSList.size();i++){
			excludedTimeSeries.add(exdTSList.get(i));
			qualityScoreOfExdTimeSeries.add(dqOfExdTSList.get(i));
		}
		avgAggregatedTimeUnits.merge(summ.avgAggregatedTimeUnits);
		avgMissEmptyTimeUnits.merge(summ.avgMissEmptyTimeUnits);
		
		HashMap<String, SplitSummaries> splitResults = summ.getSplitSummaries();
		if(splitResults == null){
			return;
		}
					
		// Matching splits add their counts, take the other's numTimeUnits and merge the means. A
		// split that only the other summary has is stored as the same object, so both summaries
		// then share it.
		for(Map.Entry<String, SplitSummaries > split : splitResults.entrySet()){
			String curSplitID = split.getKey();
			SplitSummaries curSplit = split.getValue();
			
			if(splitSummaries.containsKey(curSplitID)){
				SplitSummaries splitSummary = splitSummaries.get(curSplitID);
				splitSummary.seriesNum += curSplit.seriesNum;
				splitSummary.numTimeUnits = curSplit.numTimeUnits;
				splitSummary.avgAggregatedTimeUnits.merge(curSplit.getAvgAggregatedTimeUnits());
				splitSummary.avgMissEmptyTimeUnits.merge(curSplit.getAvgMissEmptyTimeUnits());			
				splitSummaries.put(curSplitID, splitSummary);
		    } else {
		    	splitSummaries.put(curSplitID, curSplit);
			}
		}
		
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// readObject reads these in exactly this order, with outputLen last, so both methods must
		// change together.
		dataOutput.writeLong(seriesCount);
		dataOutput.writeLong(skippedCount);
		dataOutput.writeLong(numTimeUnits);
		ACSerializationUtils.writeStringList(excludedTimeSeries,dataOutput);
		ACSerializationUtils.writeDoubleList(qualityScoreOfExdTimeSeries,dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, avgAggregatedTimeUnits, dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, avgMissEmptyTimeUnits, dataOutput);
		TSDPUtils.writeHashMapByString2Class(splitSummaries, dataOutput);
		dataOutput.writeLong(outputLen);
	}

	@Override
	public SeriesSummaries readObject(DataInput dataInput) throws IOException {
		seriesCount = dataInput.readLong();
		skippedCount = dataInput.readLong();
		numTimeUnits = dataInput.readLong();
		excludedTimeSeries = ACSerializationUtils.readStringArrayList(dataInput);
		qualityScoreOfExdTimeSeries = ACSerializationUtils.readDoubleArrayList(dataInput);
		avgAggregatedTimeUnits = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		avgMissEmptyTimeUnits = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		splitSummaries = TSDPUtils.readHashMapByString2Class(dataInput);
		outputLen = dataInput.readLong();
		return this;
	}
	
	@Override
	public long getSeriesCount() {
		return seriesCount;
	}

	@Override
	public long getSkippedCount() {
		return skippedCount;
	}

	@Override
	public long getNumTimeUnits(){
		return numTimeUnits;
	}
	
	@Override
	public MeanGroup getAvgAggregatedTimeUnits(){
		return avgAggregatedTimeUnits;
	}
	
	@Override
	public MeanGroup getAvgMissEmptyTimeUnits(){
		return avgMissEmptyTimeUnits;
	}
	
	@Override
	public List<String> getExcludedTimeSeries() {
		return excludedTimeSeries;
	}
	
	@Override
	public List<Double> getQualityScoreOfExdTimeSeries(){
		return qualityScoreOfExdTimeSeries;
	}
		
	@Override
	public HashMap<String, SplitSummaries> getSplitSummaries(){
		return splitSummaries;
	}

	@Override
	public double getTotalQualityScore() {
		// This form does not track quality score, incompleteness or non-missing counts, so these
		// three getters return 0.
		return 0;
	}

	@Override
	public double getMeanIncompleteness() {
		return 0;
	}

	@Override
	public double getNonMissMeanCount() {
		return 0;
	}

	@Override
	public HashMap<String, Integer> getSplitSummariesV30() {
		// Per-split data lives in getSplitSummaries for this form; this returns null.
		return null;
	}

	@Override
	public long getOutputLen() {
		return outputLen;
	}


	@Override
	public void setOutputLen(long len) {
		// Keeps the largest length ever offered; a smaller value is ignored.
		if (len > outputLen) {
			outputLen = len;
		}
	}
	
}
