/*
 * Value object for one outlier effect with a type, a start time, a magnitude and a damping value.
 */
package com.qualara.ac.acpmml.model.timeseries.arima;

public class OutlierEffect {
	
	/**
	 * These fields are public and not final, so any code can change them after construction,
	 * bypassing the getters.
	 */
	public OutlierEffectType type = null;
	public double startTime = 0;
	public double magnitude = 0;
	public double dampingCoeffidient = 0;
	
	public OutlierEffect(OutlierEffectType type, double startTime, double magnitude, double dampingCoeffidient) {
		this.type = type;
		this.startTime = startTime;
		this.magnitude = magnitude;
		this.dampingCoeffidient = dampingCoeffidient;
	}
	
	public OutlierEffectType getType() {
		return type;
	}

	public double getStartTime() {
		return startTime;
	}

	public double getMagnitude() {
		return magnitude;
	}

	public double getDampingCoeffidient() {
		return dampingCoeffidient;
	}

}
