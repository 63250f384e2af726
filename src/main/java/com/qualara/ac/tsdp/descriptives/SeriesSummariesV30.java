/*
 * Accumulates series-level quality statistics one series at a time and combines partial results.
 * update counts valid versus skipped series, feeds score, incompleteness and non-missing count
 * into three means, and counts valid series per split key. merge folds in another
 * SeriesSummariesV30, writeObject and readObject carry the state in a fixed order, and the output
 * length is kept as a running maximum. Getters for the other form's time-unit figures return 0 or
 * null.
 */
package com.qualara.ac.tsdp.descriptives;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.group.MeanGroup;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Summarization of the univariate analytic results in the V30 form.
 * Summarization contains time series meta information
 * such as series count, quality score, incompleteness, etc. This class extends
 * SeriesSummariesBase, which declares accessor functions for summarization information.
 *
 */
public class SeriesSummariesV30 extends SeriesSummariesBase{
	private static final long serialVersionUID = -7747883590093079358L;
	protected long seriesCount = 0;
	protected long skippedCount = 0;
	protected MeanGroup totalQualityScore = new MeanGroup();
	protected MeanGroup meanIncompleteness = new MeanGroup();
	protected MeanGroup nonMissMeanCount = new MeanGroup();
	/**
	 * Maps a split key to the number of valid series in that split; zero means only skipped series
	 * were seen for it.
	 */
	protected HashMap<String, Integer> splitSummaries = new HashMap<String, Integer>();
	protected long outputLen = 0;
	
	@Override
	public void update(SeriesID id, double[] values, int len, int splitNum, double score, double incompleteness,
			double nonMissCount) {
		boolean isSkip = false;
		if(id==null || values==null){	
			skippedCount++;
			isSkip = true;
		}else{
			seriesCount++;
		}
		
		// Skipped series still feed all three means, so these cover every updated series, not just
		// valid ones.
		totalQualityScore.add(score);
		meanIncompleteness.add(incompleteness);
		nonMissMeanCount.add(nonMissCount);
		// With a null id no split key can be built, so that series touches no split. A series with
		// an id but null values only creates a zero entry for a new key and leaves an existing
		// count unchanged.
		if (splitNum > 0 && id != null) {	
			String seriesID = formatSeriesID(id);
			// The key is the first splitNum dash-separated parts, e.g. "3-7-12" with splitNum 2
			// gives "3-7". A splitNum above the part count throws ArrayIndexOutOfBoundsException.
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
				if (!isSkip){
					splitSummaries.put(splitID,splitSummaries.get(splitID)+1);
				}
		    } else {
		    	if (isSkip){
		    		splitSummaries.put(splitID, 0);
		    	}else{
		    		splitSummaries.put(splitID, 1);
		    	}		    	
			}
		}	
	}
	
	@Override
	public void merge(SeriesUniStats seriesStats) {
		// The other summary must be a SeriesSummariesV30, otherwise the cast throws
		// ClassCastException.
		SeriesSummariesV30 summ = (SeriesSummariesV30)seriesStats;
		seriesCount += summ.seriesCount;
		skippedCount += summ.skippedCount;
		if(summ.outputLen > outputLen) {
			outputLen = summ.outputLen;
		}
		totalQualityScore.merge(summ.totalQualityScore);
		meanIncompleteness.merge(summ.meanIncompleteness);
		nonMissMeanCount.merge(summ.nonMissMeanCount);		
		HashMap<String, Integer> splitResults = summ.getSplitSummariesV30();
				
		// Counts for the same split key are summed; e.g. 2 here and 3 in the other give 5.
		for(Map.Entry<String, Integer> split : splitResults.entrySet()){
			String curSplitID = split.getKey();
			int seriesNum = split.getValue();
			
			if(splitSummaries.containsKey(curSplitID)){
				splitSummaries.put(curSplitID, splitSummaries.get(curSplitID)+seriesNum);
		    } else {
		    	splitSummaries.put(curSplitID, seriesNum);
			}
		}
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// readObject reads these fields in the same order, so both methods must change together.
		dataOutput.writeLong(seriesCount);
		dataOutput.writeLong(skippedCount);
		ACSerializationUtils.writeObject(MeanGroup.class, totalQualityScore, dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, meanIncompleteness, dataOutput);
		ACSerializationUtils.writeObject(MeanGroup.class, nonMissMeanCount, dataOutput);
		ACSerializationUtils.writeHashMapByString2Integer(splitSummaries, dataOutput);
		dataOutput.writeLong(outputLen);
	}

	@Override
	public SeriesSummariesV30 readObject(DataInput dataInput) throws IOException {
		seriesCount = dataInput.readLong();
		skippedCount = dataInput.readLong();
		totalQualityScore = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		meanIncompleteness = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		nonMissMeanCount = ACSerializationUtils.readObject(MeanGroup.class, dataInput);
		splitSummaries = ACSerializationUtils.readHashMapByString2Integer(dataInput);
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
	public double getTotalQualityScore(){
		// Returns the accumulated group's value rather than the MeanGroup itself.
		return totalQualityScore.getGroupedValue();
	}
	
	@Override
	public double getMeanIncompleteness(){
		return meanIncompleteness.getGroupedValue();
	}
	
	@Override
	public double getNonMissMeanCount(){
		return nonMissMeanCount.getGroupedValue();
	}
	
	@Override
	public HashMap<String, SplitSummaries> getSplitSummaries(){
		// This form keeps only per-split counts, available from getSplitSummariesV30; the split
		// and time-unit figures of the other form return null or 0.
		return null;
	}

	@Override
	public HashMap<String, Integer> getSplitSummariesV30(){
		return splitSummaries;
	}
	
	@Override
	public MeanGroup getAvgMissEmptyTimeUnits(){
		return null;
	}

	@Override
	public long getNumTimeUnits() {
		return 0l;
	}

	@Override
	public List<String> getExcludedTimeSeries() {
		return null;
	}

	@Override
	public List<Double> getQualityScoreOfExdTimeSeries() {
		return null;
	}

	@Override
	public MeanGroup getAvgAggregatedTimeUnits() {
		return null;
	}

	@Override
	public long getOutputLen() {
		return outputLen;
	}

	@Override
	public void setOutputLen(long len) {
		// Only a larger length replaces the stored one.
		if (len > outputLen) {
			outputLen = len;
		}
	}
}
