package com.qualara.ac.output.xmldata.pmml.timeseries;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The trend of an exponential smoothing model (additive, damped_additive, multiplicative,
 * damped_multiplicative, polynomial_exponential).
 */
@Copyright
public class Trend_ExpoSmooth {
	/**
	 * Starts as an empty string, not null; setTrend can still store null.
	 */
	private String trend = "";

	public String getTrend() {
		return trend;
	}

	public void setTrend(String trend) {
		this.trend = trend;
	}
}
