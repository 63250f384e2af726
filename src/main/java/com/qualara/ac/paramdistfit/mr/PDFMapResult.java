/*
 * Holds weighted observation counts for lifetime data: three parallel arrays for uncensored,
 * right-censored and left-censored weights, a map from interval pairs to interval-censored
 * weights, and an optional map from truncation time to frequency. Partial results are combined
 * with merge, which sums the arrays and maps and fills in missing group settings. They move as
 * bytes through writeObject and readObject, which must handle fields in the same order: base-class
 * fields, the three arrays, the interval map, the truncation map, the total weight, the
 * distribution name, then an optional compare-group pair. computeWTotal derives the total weight
 * from the arrays and the interval map.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.shared.LTBaseMapResult;
import com.qualara.ac.paramdistfit.enums.DistributionType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PDFMapResult extends LTBaseMapResult implements ACSerializable {

	/**
	 * Sum of every weight in the arrays and the interval map; readObject treats a stored 0 as
	 * missing and recomputes it.
	 */
	private double totalWCount = 0D;
	private IIPair compareGroups;
    /**
     * computeWTotal walks rightCensored and leftCensored with uncensored's index, so those two
     * arrays must be at least as long as uncensored.
     */
    protected double[] uncensored;
    protected double[] rightCensored;
    protected double[] leftCensored;
    /**
     * Keyed by an interval pair; null after readObject whenever the stream held no entries.
     */
    protected Map<DDPair, Double> intervalCensored;
    
    /**
     * Stays null until updateTruncationTime, setTruncationTimes, a readObject of a non-empty map
     * or a merge supplies one.
     */
    private Map<Double, Double> truncationTimes = null;
    
    private DistributionType distType = DistributionType.AUTO;  

    /**
     * Leaves every array and map null, so readObject or the setters must fill them before
     * computeWTotal or the total methods run.
     */
    public  PDFMapResult(){}
    
    /**
     * Arrays start all zero with groupLength slots each; the interval map starts empty and
     * truncationTimes stays null.
     */
    public PDFMapResult(int groupLength) {
    	
        uncensored        = new double[groupLength];
        leftCensored  = new double[groupLength];
        rightCensored = new double[groupLength];
        intervalCensored  = new HashMap<DDPair, Double>();
	}

	@Override
	public void writeObject(DataOutput out) throws IOException {

		// The base class writes its fields first and readObject reads them back first, which keeps
		// the two orders aligned.
		super.writeObject(out);
    	ACSerializationUtils.writeDoubleArray(uncensored, out);
    	ACSerializationUtils.writeDoubleArray(leftCensored, out);
    	ACSerializationUtils.writeDoubleArray(rightCensored, out);
    	
    	// A null map and an empty map both write a count of 0, and both read back as null.
    	writeTheMap( intervalCensored, out );
    	writeTruncMap( out );
    	
    	out.writeDouble(totalWCount);
    	out.writeUTF(distType.name());
    	
    	// A presence flag comes before the two ints so the reader knows whether to consume them.
    	boolean exist = (compareGroups != null);
    	out.writeBoolean(exist);
    	if(exist){
    		out.writeInt(compareGroups.first);
    		out.writeInt(compareGroups.second);
    	}
	}

	/**
	 * Writes the entry count, then three doubles per entry: the key's first value, its second
	 * value and the weight, in the map's own iteration order, which readTheMap does not depend on.
	 */
	private void writeTheMap( Map<DDPair, Double>  theMap, DataOutput out ) throws IOException	{
		if ( theMap == null )
			out.writeInt( 0 );
		else
		{
			out.writeInt( theMap.size() );
			for ( Map.Entry <DDPair, Double> entry :  theMap.entrySet() )
			{
				out.writeDouble( entry.getKey().first );
				out.writeDouble( entry.getKey().second );
				out.writeDouble( entry.getValue() );
			}
		}
		
	}

	   /**
	    * Same layout as writeTheMap but with two doubles per entry: time, then frequency.
	    */
	   private void writeTruncMap( DataOutput out ) throws IOException	{
		   if( truncationTimes == null){
			   out.writeInt(0);
		   }else{
			   out.writeInt(truncationTimes.size());
			   for ( Map.Entry <Double, Double> entry :  truncationTimes.entrySet() )
			    {
			      out.writeDouble( entry.getKey() );
			      out.writeDouble( entry.getValue() );
			    }
		   }
		      
		}
	
	@Override
	public Object readObject(DataInput in) throws IOException {
		// Every read below must mirror the order in writeObject, or later fields are taken from
		// the wrong bytes.
		super.readObject(in);
    	uncensored = ACSerializationUtils.readDoubleArray(in);    	
    	leftCensored = ACSerializationUtils.readDoubleArray(in);
    	rightCensored = ACSerializationUtils.readDoubleArray(in);
    	intervalCensored = readTheMap( in );
    	truncationTimes = readTruncMap( in );
    	totalWCount = in.readDouble();
    	//recompute the total weighted count if none was stored
    	if (totalWCount == 0d){
    		// Runs only after the arrays and interval map have been read, because computeWTotal
    		// sums them.
    		this.computeWTotal();
    	}
    	
    	distType = DistributionType.fromString(in.readUTF());

    	boolean exist = in.readBoolean();
		// When the flag is false, compareGroups keeps whatever value it already held.
		if (exist) {
			int first = in.readInt();
			int second = in.readInt();
			compareGroups = new IIPair(first, second);
		}

		return this;
	}

	/**
	 * Example: uncensored {2,1}, rightCensored {1,0}, leftCensored {0,3} and interval weights {4}
	 * give 3 + 4 from the loop plus 4, so 11.
	 */
	public void computeWTotal(){
		totalWCount = 0;
		
		for( int i = 0; i < uncensored.length; i++)			 
			totalWCount = totalWCount +  uncensored[i] + rightCensored[i] + leftCensored[i];
		
		totalWCount += computeTotalIntCensored();
	}
	
	/**
	 * Sums only the uncensored array; interval and censored weights are not included.
	 */
	public double computeTotalEvents(){
		
		double totalCount = 0D;
		
		for(int i = 0; i < uncensored.length; i++){
			totalCount += uncensored[i];
		}
		
		return totalCount;
	}
	
	public double computeTotalRightCensored(){
		
        double totalCount = 0D;
		
		for(int i = 0; i < rightCensored.length; i++){
			totalCount += rightCensored[i];
		}
		
		return totalCount;
	}
	
public double computeTotalLeftCensored(){
		
        double totalCount = 0D;
		
		for(int i = 0; i < leftCensored.length; i++){
			totalCount += leftCensored[i];
		}
		
		return totalCount;
	}
	
	/**
	 * Returns 0 when the interval map is null or empty.
	 */
	public  double computeTotalIntCensored() {
		
		double totalCount = 0D;
		
		if(intervalCensored != null){
		for (Double count : intervalCensored.values() ) {
			totalCount += count;
		}
		}
		return totalCount;
	}
	
	/**
	 * A count of 0 or less yields null, not an empty map; if the stream repeats a key, the later
	 * weight replaces the earlier one.
	 */
	private HashMap<DDPair, Double> readTheMap( DataInput in ) throws IOException
	{
		HashMap<DDPair, Double> result = null;
		int count = in.readInt();
		if ( count > 0 )
		{
			result = new HashMap<DDPair, Double>();
			for ( int i = 0; i < count; i++ )
			{
				double first = in.readDouble();
				double second = in.readDouble();
				double value =  in.readDouble();
				result.put( new DDPair( first, second ), value );
			}
		} 
		return result;
		
	}
	
	/**
	 * Same rules as readTheMap: null for a non-positive count, and the last value wins for a
	 * repeated time.
	 */
	private HashMap<Double, Double> readTruncMap( DataInput in ) throws IOException
	   {
	      HashMap<Double, Double> result = null;
	      int count = in.readInt();
	      if ( count > 0 )
	      {
	         result = new HashMap<Double, Double>();
	         for ( int i = 0; i < count; i++ )
	         {
	            double time   =  in.readDouble();
	            double freq =    in.readDouble();
	            result.put(new Double(time), freq);
	         }
	      } 
	      return result;
	      
	   }
	
	@Override
	public String toString() {
		String result = "\nPDFMapResult: [" + super.toString() + "]";
		result += "\nEvent counts:\n" + Arrays.toString(uncensored);
		result += "\nRight censored counts:\n" + Arrays.toString(rightCensored);
		result += "\nLeft censored counts:\n" + Arrays.toString(leftCensored);
		if(intervalCensored != null){
			result += "\nNumber of censored intervals = " + intervalCensored.size();
		}else{
			result += "\nNo censored intervals";
		}
		// The distribution name is printed only when a compare-group pair is set.
		if( compareGroups != null){
			result += "\nGroups = " + compareGroups.first + " & " + compareGroups.second;
			result += "\nDistributionType"  + distType.name();
		}else{
			result += "\nNot compare group";
		}
		return  result;
	}

	@Override
	public void merge(LTBaseMapResult other) {
		
		// Only another PDFMapResult can be merged; anything else raises ACException with the
		// internal-error message.
		if (!(other instanceof PDFMapResult))
			throw new ACException(ACMessages.INTERNAL_ERROR);

		//merge base first
		super.merge(other);
		PDFMapResult theOther = (PDFMapResult) other;
		
		// DPUtils.sum combines the arrays, and its results replace this object's array references.
		uncensored    = DPUtils.sum(uncensored, theOther.uncensored);
		leftCensored  = DPUtils.sum(leftCensored,  theOther.leftCensored);
		rightCensored = DPUtils.sum(rightCensored, theOther.rightCensored);
		// These helpers add into this object's own maps in place; when this map is null, the
		// other's map object is taken over directly, so both results then share it.
		intervalCensored = mergeMaps(intervalCensored, theOther.intervalCensored);
		truncationTimes = mergeTruncMaps(truncationTimes, theOther.truncationTimes);
		// Stored totals are added as they stand rather than recomputed from the merged arrays.
		totalWCount += theOther.totalWCount;
		
		// group comes from the base class, where -1 marks it unset; only a positive group from the
		// other side replaces it, so a 0 is never taken over.
		if(group == -1 && theOther.group > 0)
			group = theOther.group;
		// An existing compareGroups pair is kept; the other's pair only fills a gap.
		if(compareGroups == null && theOther.compareGroups != null)
			 compareGroups = theOther.compareGroups;
		// Any non-null distType on the other side wins, including AUTO.
		if (theOther.distType != null)
			distType = theOther.distType;
	}
	
	/**
	 * Example: base {(1,2)=3} and other {(1,2)=2,(3,4)=1} yield {(1,2)=5,(3,4)=1}, stored in base
	 * itself; a null other leaves base unchanged.
	 */
	private Map<DDPair, Double> mergeMaps(Map<DDPair, Double> base, Map<DDPair, Double> other){
		
		Map<DDPair, Double> result = null;
		Double value1;
		Double newValue;
		
		if(base != null){
			result = base;
			
			if(other != null){
				for( Map.Entry<DDPair, Double> entry : other.entrySet()){
					value1 = result.get(entry.getKey());
					if(value1 != null){
						//have duplicated keys so sum ups the values
						newValue = new Double(value1.doubleValue() + entry.getValue().doubleValue());						
						result.put(entry.getKey(), newValue);
					}else{
					  result.put(entry.getKey(), entry.getValue());	
					}							
				}
			}
		}else{
			result = other;
		}
		return result;
	}

	/**
	 * Same summing rule as mergeMaps, but keyed by boxed times, so two times match only when their
	 * Double values are equal.
	 */
	private Map<Double, Double> mergeTruncMaps(Map<Double, Double> base, Map<Double, Double> other){
		
		Map<Double, Double> result = null;
		Double value1;
		Double newValue;
		
		if(base != null){
			result = base;
			
			if(other != null){
				for( Map.Entry<Double, Double> entry : other.entrySet()){
					value1 = result.get(entry.getKey());
					if(value1 != null){
						//have duplicated keys so sum ups the values
						newValue = new Double(value1.doubleValue() + entry.getValue().doubleValue());						
						result.put(entry.getKey(), newValue);
					}else{
					  result.put(entry.getKey(), entry.getValue());	
					}							
				}
			}
		}else{
			result = other;
		}
		return result;
	}
	
	/**
	 * The getters and setters hand over the array and map objects themselves, so callers share
	 * them with this result.
	 */
	public double[] getRightCensored() {
		return rightCensored;
	}

	public double[] getUncensored() {
		return uncensored;
	}

	public void setUncensored(double[] unCensored) {
		this.uncensored = unCensored;
	}
	
	public double[] getLeftCensored() {
		return leftCensored;
	}
	
	public void setLeftCensored(double[] leftCensored) {
		this.leftCensored = leftCensored;
	}
	
	public Map<DDPair, Double> getIntervalCensored() {
		return intervalCensored;
	}
	
	public void setIntervalCensored( Map<DDPair, Double> intervalCensored) {
		this.intervalCensored = intervalCensored;
	}

	public void setRightCensored(double[] rightCensored) {
		this.rightCensored = rightCensored;
	}

	public double getTotalWCount() {
		return totalWCount;
	}

	public void setTotalWCount(double totalWCount) {
		this.totalWCount = totalWCount;
	}		
	
	public Map<Double, Double> getTruncationTimes() {
		return truncationTimes;
	}
	
	public void setTruncationTimes(Map<Double, Double> truncationTimes) {
		this.truncationTimes = truncationTimes;
	}
	
	/**
	 * Creates the map on first use and adds to any existing frequency: calling with (5, 2) and
	 * then (5, 3) leaves 5 mapped to 5.
	 */
	public void updateTruncationTime(double time, double freq){
		if (truncationTimes == null)
			truncationTimes = new HashMap<Double, Double>();
		Double oldCount = truncationTimes.get(time);
		if (oldCount != null)
			freq += oldCount;
		truncationTimes.put(time, freq);
	}
	
	public IIPair getCompareGroups() {
		return compareGroups;
	}

	public void setCompareGroups(IIPair compareGroups) {
		this.compareGroups = compareGroups;
	}

	public DistributionType getDistType() {
		return distType;
	}

	public void setDistType(DistributionType distType) {
		this.distType = distType;
	}

}
