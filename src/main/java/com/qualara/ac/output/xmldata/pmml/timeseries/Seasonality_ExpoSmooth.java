package com.qualara.ac.output.xmldata.pmml.timeseries;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The seasonality of an exponential smoothing model (additive or multiplicative).
 */
@Copyright
public class Seasonality_ExpoSmooth {
	/**
	 * Starts as an empty string, not null; setType can still store null.
	 */
	private String type = "";

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
