package com.qualara.ac.acpmml.model.naivebayes;

import java.io.Serializable;

/**
 * @ClassName: TargetValueCount
 * @Description: Count pair for each target field value.
 *
 */
public class TargetValueCount implements Serializable {
	
	/**
	 * This is the target field value that the count belongs to.
	 */
	private String value;
	
	/**
	 * The count is a double, so it can hold weighted or fractional counts.
	 */
	private double count;
	
	public TargetValueCount(String value, double count) {
		this.value = value;
		this.count = count;
	}

    public String getValue() {
		return value;
	}

	public double getCount() {
		return count;
	}
    
}
