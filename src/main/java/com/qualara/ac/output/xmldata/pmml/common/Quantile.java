package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A PMML Quantile: the value below which quantileLimit percent of the values lie.
 */
@Copyright
public class Quantile {
	/**
	 * Double, so an absent limit or value stays null; NumericInfo skips such quantiles.
	 */
	private Double quantileLimit;
	private Double quantileValue;

	public Double getQuantileLimit() {
		return quantileLimit;
	}

	public void setQuantileLimit(Double quantileLimit) {
		this.quantileLimit = quantileLimit;
	}

	public Double getQuantileValue() {
		return quantileValue;
	}

	public void setQuantileValue(Double quantileValue) {
		this.quantileValue = quantileValue;
	}
}
