package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.timeseries.ARIMA;

/**
 * A named PMML Extension of a model; a time series model carries its ARIMA model in one.
 */
@Copyright
public class Extension {
	private String name;
	/**
	 * Null unless the extension carries an ARIMA model; callers check before use.
	 */
	private ARIMA aRIMA;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ARIMA getARIMA() {
		return aRIMA;
	}

	public void setARIMA(ARIMA aRIMA) {
		this.aRIMA = aRIMA;
	}
}
