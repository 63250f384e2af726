/*
 * Holds one parameter's name and label with its estimate, standard error, degrees of freedom, t
 * statistic and significance, all numbers read as Double.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

/**
 * The estimate of one parameter with its test.
 */
@Copyright
public class ParameterStats {
	private String paramName;
	private String paramLabel;
	/**
	 * Each Double stays null when its attribute or child is absent; INF and -INF read as the
	 * infinities.
	 */
	private Double estimate;
	private Double stdError;
	private Double df;
	private Double tTest;
	private Double sig;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamLabel() {
		return paramLabel;
	}

	public void setParamLabel(String paramLabel) {
		this.paramLabel = paramLabel;
	}

	public Double getEstimate() {
		return estimate;
	}

	public void setEstimate(Double estimate) {
		this.estimate = estimate;
	}

	public Double getStdError() {
		return stdError;
	}

	public void setStdError(Double stdError) {
		this.stdError = stdError;
	}

	public Double getDf() {
		return df;
	}

	public void setDf(Double df) {
		this.df = df;
	}

	public Double getTTest() {
		return tTest;
	}

	/**
	 * Reads the tTest attribute only, with no fallback to a child element.
	 */
	@Path(xpath = "@tTest")
	public void setTTest(Double tTest) {
		this.tTest = tTest;
	}

	public Double getSig() {
		return sig;
	}

	public void setSig(Double sig) {
		this.sig = sig;
	}
}
