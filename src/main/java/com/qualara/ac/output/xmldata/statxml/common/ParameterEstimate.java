/*
 * Holds the estimates of a model's parameters, one ParameterStats per ParameterStats child,
 * together with the source they came from.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * The parameter estimates of a model.
 */
@Copyright
public class ParameterEstimate {
	private String parameterSource;
	private List<ParameterStats> parameterStatsList;

	public String getParameterSource() {
		return parameterSource;
	}

	public void setParameterSource(String parameterSource) {
		this.parameterSource = parameterSource;
	}

	public List<ParameterStats> getParameterStatsList() {
		return parameterStatsList;
	}

	/**
	 * Called with an empty list when the element has no ParameterStats child.
	 */
	@Path(xpath = "ParameterStats")
	public void setParameterStatsList(List<ParameterStats> parameterStatsList) {
		this.parameterStatsList = parameterStatsList;
	}
}
