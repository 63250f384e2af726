/*
 * Screens a set of time series one at a time, then pairs up the series that survive by
 * cross-correlation. compute first runs an AutoUnivariateExploration on each series. It drops any
 * series that is over half missing, shows a mean change point in its raw or differenced data, or
 * has a seasonal analysis whose non-seasonal sign is INSIGNIFICANT. It then scores each ordered
 * pair of the remaining series, reusing a reverse pair's result where one was already kept. For
 * each series it keeps the maxTSNumToFind partners with the highest peak cross-correlation, ranked
 * by a local descending quicksort.
 */
package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutoMultivariateExploration implements ACSerializable{
	private static final long serialVersionUID = 5981455670686869833L;
	private final static int limitNum = 40;
	/**
	 * These tuning inputs come only from the four-argument constructor. They are transient and not
	 * written by writeObject, so an instance built by the no-arg constructor or by readObject has
	 * them all at 0.
	 */
	protected transient int maxNsnLag;
	protected transient int snPeriod;
	protected transient int maxAutoCCFLag;
	protected transient int maxTSNumToFind;
	
	/**
	 * Holds one entry per series that passed the missing-value check, in input order. Its indexes
	 * do not line up with the input list once a series has been dropped for missing values.
	 */
	protected List<AutoUnivariateExploration> autoUniExpList = null;
	protected List<CrossCorrelation> ccfList = null; //the CCF is computed between series which are not excluded by the 
	                  //change point and seasonal pattern checks
	protected List<CorrelatedSeries> corrSeries = null; //for each series, the series with the highest correlation
	
	public AutoMultivariateExploration(){
		
	}
	
	public AutoMultivariateExploration(int snPeriod, int maxNsnLag, int maxAutoCCFLag, int maxTSNumToFind){
		this.maxNsnLag = maxNsnLag;
		this.snPeriod = snPeriod;
		this.maxAutoCCFLag = maxAutoCCFLag;
		this.maxTSNumToFind = maxTSNumToFind;
	}
	
	@Override
	public void writeObject(DataOutput d) throws IOException {	    
	    
		// Writes the three result lists in this fixed order, and readObject reads them back in the
		// same order.
		ACSerializationUtils.writeObjectList(AutoUnivariateExploration.class, autoUniExpList, d);
		ACSerializationUtils.writeObjectList(CrossCorrelation.class, ccfList, d);
		ACSerializationUtils.writeObjectList(CorrelatedSeries.class, corrSeries, d);
	}
	
	@Override
	public Object readObject(DataInput s) throws IOException {
		
		autoUniExpList = ACSerializationUtils.readObjectArrayList(AutoUnivariateExploration.class, s);
		ccfList = ACSerializationUtils.readObjectArrayList(CrossCorrelation.class, s);
		corrSeries = ACSerializationUtils.readObjectArrayList(CorrelatedSeries.class, s);
		
		return this;
	}
	
	/**
	 * Each call replaces all three result lists. The exclusion pass and the pairing pass share
	 * only the exSeriesID list.
	 */
	public void compute(List<SeriesRecord> seriesList){
		double sigLevel = 0.05;
		List<SeriesRecord> tmpSList = new ArrayList<SeriesRecord>();
		List<SeriesID> exSeriesID = new ArrayList<SeriesID>();
		
		autoUniExpList = new ArrayList<AutoUnivariateExploration>();
		for (int i = 0; i < seriesList.size(); i++) {
			SeriesRecord record = seriesList.get(i);
			SeriesID seriesID = record.getSeriesID();
			double[] values = record.getSeriesData();
			
			StdDevStat stdDevStat = new StdDevStat();
			stdDevStat.compute(values);
			double missCount = stdDevStat.getMissCount();
			
			// Example: with 10 values, 6 missing exceeds 5.0, so the series is dropped and gets no
			// univariate entry; 5 missing is kept.
			if (missCount > values.length/2.0) {
				exSeriesID.add(seriesID);//remove the series when more than half of its values are missing
			}else{
				
				AutoUnivariateExploration autoUniVarExplor = new AutoUnivariateExploration(snPeriod, maxNsnLag, stdDevStat);
				autoUniVarExplor.compute(values);
				autoUniExpList.add(autoUniVarExplor);
				
				//validate whether mcp(fx)=1 or mcpDiff(fx)=1, if either one is true, then remove that series
				MeanChangePointDetection mcp = autoUniVarExplor.getMcp();
				// getMcp is not null here, because the univariate compute skips only on the same
				// missing-value test that was just passed.
				if(mcp.getMcpFx() == 1){
					exSeriesID.add(seriesID);
				}else{
					// mcpDiff and the seasonal analysis are set only on some branches of the
					// univariate compute. Each is null-checked, and a null one does not exclude
					// the series.
					mcp = autoUniVarExplor.getMcpDiff();
					if((null!= mcp) && (mcp.getMcpFx() == 1)){
						exSeriesID.add(seriesID);
					}else{
						SeasonalPatternAnalysis autoCorrDect = autoUniVarExplor.getSnPtnAnalysis();
						if((autoCorrDect!=null) && (autoCorrDect.getNonSnSign() == DataInterestInsights.Significance.INSIGNIFICANT)){
							exSeriesID.add(seriesID);
						}
					}
				}
			}
		}
		
		//collect original series which are not removed by the above process
		for(int i=0; i<seriesList.size(); i++){
			// Matching relies on SeriesID.equals, so every record that shares an excluded ID is
			// dropped.
			if(!exSeriesID.contains(seriesList.get(i).getSeriesID())){
				tmpSList.add(seriesList.get(i));
			}
		}
		
		//compute CCF between any two different series
		ccfList = new ArrayList<CrossCorrelation>();
		corrSeries = new ArrayList<CorrelatedSeries>();
		// Rows are processed in order, and each row appends its kept partners to corrSeries before
		// the next row starts, which is what lets later rows find earlier results.
		for(int i=0; i<tmpSList.size(); i++){
			List<CorrelatedSeries> tmpCorrSeries = new ArrayList<CorrelatedSeries>();
			for(int j=0; j<tmpSList.size(); j++){
				if(i != j){
					// Looks for an earlier row j that already kept series i among its partners;
					// only rows before i have been added at this point. If that row did not keep
					// i, the pair is recomputed below.
					int index = findCorSeries(corrSeries, tmpSList.get(j).getSeriesID(), tmpSList.get(i).getSeriesID());
					
					if(index != -1){
						CorrelatedSeries tmpSerie = corrSeries.get(index);
						// Reuses the kept result with the two IDs swapped and the lag negated. For
						// example, if j was stored against i at lag 3, i is stored against j at
						// lag -3 with the same peak value.
						CorrelatedSeries cSeries = new CorrelatedSeries(tmpSerie.getCorrSeriesID(), tmpSerie.getSerieID(), 
								                                        -tmpSerie.getLag(), tmpSerie.getCcfVal());
						tmpCorrSeries.add(cSeries);
					}else{
						double[] serieA = tmpSList.get(i).getSeriesData();
						double[] serieB = tmpSList.get(j).getSeriesData();
						
						SeriesID serieIDA = tmpSList.get(i).getSeriesID();
						SeriesID serieIDB = tmpSList.get(j).getSeriesID();
						
						int lagK = 0;
						// Example: snPeriod 12 gives a lag range of 12, while a snPeriod of 1 or
						// less falls back to maxAutoCCFLag.
						if(snPeriod > 1)
							lagK = snPeriod;	
						else
							lagK = maxAutoCCFLag;
						
						//compute CrossCorrelation
						StdDevStat stdDevStatA = new StdDevStat();
						StdDevStat stdDevStatB = new StdDevStat();
						
						stdDevStatA.compute(serieA);
						stdDevStatB.compute(serieB);
						
						CrossCorrelation crossCorrelation = new CrossCorrelation(lagK, sigLevel, serieIDA, 
								                serieIDB, stdDevStatA, stdDevStatB);
						crossCorrelation.compute(serieA, serieB);
						// Only i < j pairs are added, and with distinct IDs such a pair is never
						// found by the lookup above, so ccfList holds each unordered pair of
						// surviving series once.
						if(i<j)
						    ccfList.add(crossCorrelation);
						
						//find the maximum value on CrossCorrelationArray
						double[] ccfArr = crossCorrelation.getCrossCorrArr();
						// findMaxValIndex returns -1 for an empty array, or for one with no value
						// above negative infinity, such as all NaN.
						int maxValIndex = findMaxValIndex(ccfArr);
						
						//Note: save crosscorrelation data into CorrelatedSeries in the format as follows:
						//(i) seriesIDA (the left series in the process of computing CCF) and
						//(ii) seriesIDB (the right series in the process of computing CCF)
						//(iii) corresponding lag, ccfArr[maxValIndex]
						CorrelatedSeries cSeries = new CorrelatedSeries(serieIDA, serieIDB, maxValIndex-lagK, ccfArr[maxValIndex]);
						
						tmpCorrSeries.add(cSeries);
					}
				}
			}
			
			// The sort moves field values between CorrelatedSeries objects with copy instead of
			// swapping references. All these objects were created for this row, so entries already
			// in corrSeries are not altered.
			quickSort(tmpCorrSeries, 0, tmpCorrSeries.size()-1);//sort the CorrelatedSeries list by CCF value in descending order
			// Example: maxTSNumToFind 3 with 5 candidate partners keeps the top 3, while 2
			// candidates are both kept.
			int numToKeep = maxTSNumToFind;
			if(numToKeep > tmpCorrSeries.size())
				numToKeep = tmpCorrSeries.size();
			
			for(int k=0; k<numToKeep; k++){
				corrSeries.add(tmpCorrSeries.get(k));//keep the most highly correlated time series
			}
		}
	}
	
	public List<AutoUnivariateExploration> getAutoUniExpList() {
		return autoUniExpList;
	}

	public List<CrossCorrelation> getCcfList() {
		return ccfList;
	}

	public List<CorrelatedSeries> getCorrSeries() {
		return corrSeries;
	}

	/**
	 * Hash and equality use only the three result lists, so instances that differ only in their
	 * transient parameters are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((autoUniExpList == null) ? 0 : autoUniExpList.hashCode());
		result = prime * result + ((ccfList == null) ? 0 : ccfList.hashCode());
		result = prime * result
				+ ((corrSeries == null) ? 0 : corrSeries.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AutoMultivariateExploration other = (AutoMultivariateExploration) obj;
		if (autoUniExpList == null) {
			if (other.autoUniExpList != null)
				return false;
		} else if (!autoUniExpList.equals(other.autoUniExpList))
			return false;
		if (ccfList == null) {
			if (other.ccfList != null)
				return false;
		} else if (!ccfList.equals(other.ccfList))
			return false;
		if (corrSeries == null) {
			if (other.corrSeries != null)
				return false;
		} else if (!corrSeries.equals(other.corrSeries))
			return false;
		return true;
	}

	/**
	 * Returns the index of the first largest value; because the test is strict, a tie keeps the
	 * earlier index.
	 */
	private int findMaxValIndex(double[] values){
		int index = -1;
		double maxVal = Double.NEGATIVE_INFINITY;
		
		for(int i=0; i<values.length; i++){
			if(maxVal < values[i]){
				maxVal = values[i];
				index = i;
			}
		}
		
		return index;
	}
	
	/**
	 * Sorts the inclusive range [startIndex, endIndex] by ccfVal in descending order. A range of
	 * fewer than two elements returns at once, including the empty-list call where endIndex is -1.
	 */
	private void quickSort(List<CorrelatedSeries> ccf, int startIndex, int endIndex){
		if(endIndex-startIndex < 1)
			return;
		
		int pivot = (startIndex+endIndex)/2;
		pivot = partion(ccf, startIndex, endIndex, pivot);
		
		quickSort(ccf, startIndex, pivot-1);
		quickSort(ccf, pivot+1, endIndex);
	}
	
	/**
	 * Hole-based partition around the middle element: its values are saved in tmpCorSeries and the
	 * end element is copied into its slot, which frees the end slot. The two scans then move an
	 * element below the pivot to the right hole, or above it to the left hole, until the indexes
	 * meet, where the saved pivot is written back. Afterwards, ccfVal left of the returned index
	 * is at least the pivot's and right of it at most.
	 */
	private int partion(List<CorrelatedSeries> ccf, int startIndex, int endIndex, int pivot){

		CorrelatedSeries tmpCorSeries = new CorrelatedSeries();
		tmpCorSeries.copy(ccf.get(pivot));
		ccf.get(pivot).copy(ccf.get(endIndex));
		
		while(startIndex != endIndex){
			while(startIndex < endIndex)
			{
				if(ccf.get(startIndex).getCcfVal() >= tmpCorSeries.getCcfVal()){
					startIndex++;
				}else{
					break;
				}
			}
			
			if(startIndex < endIndex){
				ccf.get(endIndex).copy(ccf.get(startIndex));
				endIndex--;
			}
			
			while(startIndex < endIndex){
				if(ccf.get(endIndex).getCcfVal() <= tmpCorSeries.getCcfVal()){
					endIndex--;
				}else{
					break;
				}
			}
			
			if(startIndex < endIndex){
				ccf.get(startIndex).copy(ccf.get(endIndex));
				startIndex++;
			}
		}
		
		ccf.get(startIndex).copy(tmpCorSeries);
		return startIndex;
	}
	
	//get the index when ccf.get(index).getSerieID() = seriesID and ccf.get(index).getCorrSeriesID() = corSeriesID
	private int findCorSeries(List<CorrelatedSeries> ccf, SeriesID seriesID, SeriesID corSeriesID){
		// A linear scan that returns the first match, or -1 if none, so each lookup costs time in
		// proportion to the size of corrSeries.
		for(int i=0; i<ccf.size(); i++){
			if((ccf.get(i).getSerieID().equals(seriesID)) && (ccf.get(i).getCorrSeriesID().equals(corSeriesID)))
				return i;
		}
		
		return -1;
	}
}
