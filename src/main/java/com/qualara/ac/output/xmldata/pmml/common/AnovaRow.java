package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A row of a PMML Anova table; its type names the source (Model, Error, Total).
 */
@Copyright
public class AnovaRow {
	/**
	 * The text as written.
	 */
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
