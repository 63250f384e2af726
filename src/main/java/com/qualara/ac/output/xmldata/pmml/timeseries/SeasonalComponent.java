package com.qualara.ac.output.xmldata.pmml.timeseries;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The seasonal component of an ARIMA model: the autoregressive order p, the differencing d and the moving average
 * order q, as written.
 */
@Copyright
public class SeasonalComponent {
	/**
	 * Orders are kept as text and start at "0", so an order not given reads as zero.
	 */
	private String p = "0";
	private String d = "0";
	private String q = "0";

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
	}

	public String getD() {
		return d;
	}

	public void setD(String d) {
		this.d = d;
	}

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}
}
