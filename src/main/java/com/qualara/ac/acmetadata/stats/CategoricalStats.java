package com.qualara.ac.acmetadata.stats;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Statistics for categorical variables.
 */
public class CategoricalStats implements VariableStats, ACSerializable, Cloneable {
	
	//UID
	private static final long serialVersionUID = 9021737398592115228L;
	
	//------------------------------------------------------------------------------------------------------------------


	/**
	 * Sum of frequency weights for each category
	 */
	protected double[] sumFrqWts;
	
	//------------------------------------------------------------------------------------------------------------------


	/**
	 * Constructor
	 */
	public CategoricalStats(){
		
	}

	
	/**
	 * Constructor
	 * @param sumFrqWts - Sum of frequency weights for each category
	 */
	public CategoricalStats(double[] sumFrqWts){
		
		// The array is copied, so later changes to the caller's array do not reach this object.
		this.setSumFrqWts(sumFrqWts);
	}
	
	//------------------------------------------------------------------------------------------------------------------


	@Override
	public StatsType getStatsType() {
		return StatsType.Categorical;
	}
	
	
	/**
	 * Returns sum of frequency weights for each category.
	 * @return clone of the sum of frequency weights array. 
	 */
	public double[] getSumFrqWts() {
		// A copy is returned so callers cannot alter the stored weights; null stays null.
		return (this.sumFrqWts != null ? this.sumFrqWts.clone() : null);
	}

	/**
	 * Sets sum of frequency weights for each category.
	 * @param sumFrqWts - sum of frequency weights for each category.
	 */
	public void setSumFrqWts(double[] sumFrqWts) {
		this.sumFrqWts = (sumFrqWts != null ? sumFrqWts.clone() : null);
	}
	
	//------------------------------------------------------------------------------------------------------------------


	@Override
	public void writeObject(DataOutput output) throws IOException {
		
		// The array is the only state written, so this must stay in step with readObject.
		ACSerializationUtils.writeDoubleArray(this.sumFrqWts, output);
	}

	@Override
	public Object readObject(DataInput input) throws IOException {
		
		// Replaces the array with what was read, without copying; the stream defines its length.
		this.sumFrqWts = ACSerializationUtils.readDoubleArray(input);
		
		return this;
	}
   
	//------------------------------------------------------------------------------------------------------------------
	
	
	/**
	 * Creates and returns a copy of this object.
	 * @return a clone of this instance.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		
		CategoricalStats result = (CategoricalStats)super.clone();
		
		// super.clone() copies only the array reference, so the array is copied here to keep the
		// two objects independent.
		result.sumFrqWts = (this.sumFrqWts != null ? this.sumFrqWts.clone() : null);
		
		return result;
	}
	
	//------------------------------------------------------------------------------------------------------------------

	
	@Override
	public String toString(){
		
		StringBuilder result = new StringBuilder();
		
		// This label is spelled differently from the class name, so searches of output text must
		// match it as written.
		result.append("CategoricaldStats");
		result.append(" {");
		result.append("statsType=").append(this.getStatsType());
		result.append(", sumFrqWts=").append(Arrays.toString(this.sumFrqWts));
		result.append("}");
		
		return result.toString();
	}
}
