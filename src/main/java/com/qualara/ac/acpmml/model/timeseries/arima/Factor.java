/*
 * Immutable-field holder pairing a maximum order with a double array, which is kept and returned
 * by reference, not copied.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

public class Factor {
	
	private int maxOrder = 0;
	private double[] value = null;
	
	public Factor(int maxOrder, double[] value) {
		this.maxOrder = maxOrder;
		this.value = value;
	}

	public int getMaxOrder() {
		return maxOrder;
	}

	public double[] getValue() {
		return value;
	}

}
