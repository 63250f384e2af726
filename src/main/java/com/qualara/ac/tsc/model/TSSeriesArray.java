/*
 * Keeps time series in three lists that share one index: fSeriesType, fDataSeriesArray and
 * isForcePredictorArrayList. Each Add method appends one entry to all three, so one index names
 * the same series in each. Lookups by index check only the upper bound and fall back to zero, null
 * or kSTRegular past the end. GetSubsetSeriesArray validates the wanted indexes, then
 * MakeSubsetSeriesArrayImp copies those series from a start offset into a new array.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.VABool;
import com.qualara.ac.acbase.collections.VADouble;

import java.util.ArrayList;
import java.util.List;

@FromCppClass("TSSeriesArray")
public class TSSeriesArray {
	/**
	 * One flag per series, in add order; only the three-argument AddSeries can store true, and
	 * every other Add method stores false.
	 */
	private ArrayList<Boolean> isForcePredictorArrayList = new ArrayList<Boolean>();
    private ArrayList<BFSharedConst.SeriesType> fSeriesType = new ArrayList<BFSharedConst.SeriesType>();
    private TSDataSeriesArray fDataSeriesArray = new TSDataSeriesArray();
    
    public TSSeriesArray() {	}

    public void AddSeries( double[] dataSeries, 
             				boolean eventOrIntervention, 
             				boolean isForcePredictor ) 
    {
    	// A true flag is recorded as kSTEvent; this overload never yields an intervention type.
    	fSeriesType.add(eventOrIntervention ? BFSharedConst.SeriesType.kSTEvent 
                						: BFSharedConst.SeriesType.kSTRegular);
        fDataSeriesArray.add(new TSDataSeries(dataSeries));
        isForcePredictorArrayList.add(isForcePredictor);
    }
    
    public void AddSeries( double[] dataSeries, 
            				boolean eventOrIntervention) 
    {
    	fSeriesType.add(eventOrIntervention ? BFSharedConst.SeriesType.kSTEvent 
                						: BFSharedConst.SeriesType.kSTRegular);
        fDataSeriesArray.add(new TSDataSeries(dataSeries));
        isForcePredictorArrayList.add(false);
    }
    
    public void AddSeries( double[] dataSeries) 
    {
    	AddSeries( dataSeries, false);
    }
    
    public void AddSeries( double[] dataSeries, 
            			   BFSharedConst.SeriesType seriesType) 
    {
    	fSeriesType.add(seriesType);
        fDataSeriesArray.add(new TSDataSeries(dataSeries));
        isForcePredictorArrayList.add(false);
    }
    
    /**
     * Builds a 0/1 indicator series: every value starts at 0.0 and each listed index is set to
     * 1.0, so a repeated index does no harm. Example: length 5 with indexes {1, 3} gives 0, 1, 0,
     * 1, 0.
     */
    public void AddEventSeries( int seriesLength, int[] eventIndexes ) 
    {    
    	TSDataSeries pNewSeries = new TSDataSeries( seriesLength);
        pNewSeries.set( 0.0);
        for (int i = 0 ; i < eventIndexes.length; i++) {
            int ix = eventIndexes[i];
            pNewSeries.set( ix, 1.0);
        }
        fSeriesType.add(BFSharedConst.SeriesType.kSTEvent);
        fDataSeriesArray.add(pNewSeries);
        isForcePredictorArrayList.add(false);
    }
    
    /**
     * Builds a dummy series that is 0.0 before the intervention and 1.0 at it; afterwards a step
     * stays at 1.0 while a spike drops back to 0.0. Example: length 5 and index 2 give 0, 0, 1, 1,
     * 1 as a step and 0, 0, 1, 0, 0 as a spike. An index at or past the length leaves the series
     * all zero.
     */
    public void AddInterventionSeries( int seriesLength, 
									   int interventionIndex, 
									   boolean isStep) 
    {
    	TSDataSeries pNewSeries = new TSDataSeries( seriesLength);
        if (seriesLength > 0) {
            pNewSeries.set(  0.0);
            if (interventionIndex < seriesLength) {
                pNewSeries.set( interventionIndex, 1.0);
                double valueAfterIntervention = isStep ? 1.0 : 0.0;
                for (int ix = interventionIndex + 1; ix < seriesLength; ix++) {
                    pNewSeries.set( ix, valueAfterIntervention);
                }
            }
        }
        fSeriesType.add(isStep ? BFSharedConst.SeriesType.kSTInterventionStep
                					: BFSharedConst.SeriesType.kSTInterventionSpike);
        fDataSeriesArray.add(pNewSeries);
        isForcePredictorArrayList.add(false);
    }
    
    public int SeriesCount() 
    {    
    	return fDataSeriesArray.size();	
    }
    
    public void Clear() 
    {
    	isForcePredictorArrayList.clear();
    	fSeriesType.clear();
        fDataSeriesArray.clear();
	}

    /**
     * An index at or past SeriesCount yields length 0 rather than an exception.
     */
    public int SeriesLength(int seriesIndex) 
    {
    	int length = 0;
        if (seriesIndex < SeriesCount()) {    // series index within bounds
        	length = fDataSeriesArray.get(seriesIndex).Length();
        }        
        return length;
    }
    
    public void GetSeries( int seriesIndex, VADouble dataSeries) 
    {
        if (seriesIndex < SeriesCount()) {    // series index within bounds
            fDataSeriesArray.get(seriesIndex).CopyToVA(dataSeries);
        }        
    }
    
    
    /**
     * Returns null when the index is at or past SeriesCount.
     */
    public double[] GetSeries(int seriesIndex) {
    	double[] result = null;
        if (seriesIndex < SeriesCount()) {
            result = fDataSeriesArray.get(seriesIndex).get();
        }        
        return result;
    }
   
    
    public BFSharedConst.SeriesType GetSeriesType(int seriesIndex) 
    {
    	BFSharedConst.SeriesType result = BFSharedConst.SeriesType.kSTRegular;
        if (seriesIndex < SeriesCount())  // series index within bounds
            result = fSeriesType.get(seriesIndex);
        
        return result;
    }
    
    /**
     * Hands out the internal list itself, so changes the caller makes alter this array's types.
     */
    public List<BFSharedConst.SeriesType> GetSeriesTypes() 
    {    
    	return fSeriesType;
	}

    /**
     * Returns null unless every index in seriesToKeep is below SeriesCount: the loop stops at the
     * first bad index, and only a full pass reaches the builder. Example: with 3 series, {0, 2}
     * yields a subset and {0, 3} yields null.
     */
    public TSSeriesArray GetSubsetSeriesArray( int[] seriesToKeep, int startOffset) 
    {//Ensure that all the indexes are OK
    	TSSeriesArray subsetArray = null;

    	int seriesCount = SeriesCount();
        int i = 0;
        while ( i < seriesToKeep.length && seriesToKeep[i] < seriesCount) {
            i++;
        }
        
        if (i >= seriesToKeep.length) {   // loop completed
            subsetArray = MakeSubsetSeriesArrayImp( seriesToKeep, startOffset);
        }
      
        return subsetArray;

    }
    
    public TSDataSeriesArray GetDataArray()  {
    	return fDataSeriesArray;
    }
     
    /**
     * Marks true each series whose type is anything other than kSTRegular, which covers events and
     * both kinds of intervention.
     */
    public void GetEventOrIntervention( VABool isEventOrIntervention) 
    {
    	isEventOrIntervention.resize(fSeriesType.size()); 
    	for (int i = 0; i < fSeriesType.size(); i++) {
    		isEventOrIntervention.set(i, fSeriesType.get(i) != BFSharedConst.SeriesType.kSTRegular);
    	}                       
    }
    
    /**
     * The output is sized by the type list and then filled index by index from the force-predictor
     * list.
     */
    public void GetForcePreds( VABool isForcePreds) 
    {
    	isForcePreds.resize(fSeriesType.size()); 
    	if(null != isForcePredictorArrayList) {
    		for (int i = 0; i < isForcePredictorArrayList.size(); i++) {
    			isForcePreds.set(i, isForcePredictorArrayList.get(i));
    		}                        		
    	}
     
    }
     
    /**
     * Unlike GetSubsetSeriesArray, this method does not check the indexes; slot i receives the
     * series at seriesToKeep[i], in the caller's order.
     */
    public void GetSubsetDataArray( int[] seriesToKeep, 
    								TSDataSeriesArray subsetArray) {
        subsetArray.resize(seriesToKeep.length); 
        for (int i = 0; i < seriesToKeep.length; i++) {
            subsetArray.set(i, fDataSeriesArray.get(seriesToKeep[i]));
        }
    }

    /**
     * Copies each kept series into a fresh TSDataSeries, starting at startOffset. Indexes at or
     * past SeriesCount are skipped, and a repeated index gives a repeated copy. The matching types
     * are appended in the same order.
     */
    private TSSeriesArray MakeSubsetSeriesArrayImp( int[] seriesToKeep, int startOffset) 
    {
    	TSSeriesArray paSubset = new TSSeriesArray();
        
        int subsetSize = seriesToKeep.length;
        (paSubset.fSeriesType).ensureCapacity(subsetSize);
        (paSubset.fDataSeriesArray).ensureCapacity(subsetSize);
        
        for (int is = 0; is < subsetSize; is++) {
            int ix = seriesToKeep[is];
            if (ix < SeriesCount()) {
                TSDataSeries pFullSeries = fDataSeriesArray.get(ix);
                paSubset.fSeriesType.add(fSeriesType.get(ix));
                
                // Example: a series of length 10 with startOffset 3 yields 7 values, taken from
                // positions 3 to 9; an offset of 10 or more yields an empty series.
                int subLength = (pFullSeries.Length() > startOffset)
                    ? pFullSeries.Length() - startOffset  : 0;
                TSDataSeries paSubSeries = new TSDataSeries( subLength);
                
                for (int it = 0; it < subLength; it++) 
                    paSubSeries.set( it, pFullSeries.get(startOffset + it));
            
                paSubset.fDataSeriesArray.add(paSubSeries);

            }
        }
        
        return paSubset;
    }
   
}
