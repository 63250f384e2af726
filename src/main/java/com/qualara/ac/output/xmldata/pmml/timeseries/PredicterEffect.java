package com.qualara.ac.output.xmldata.pmml.timeseries;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The effect of a predictor series in an ARIMA model and the transformation applied to it.
 */
@Copyright
public class PredicterEffect {
	/**
	 * Matched with equals by ARIMA.getPredicterEffect; a null field never matches.
	 */
	private String field;
	/**
	 * Starts as "none" when no transformation of the predictor is given.
	 */
	private String transformation = "none";

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getTransformation() {
		return transformation;
	}

	public void setTransformation(String transformation) {
		this.transformation = transformation;
	}
}
