package com.qualara.ac.output.xmldata.pmml.cluster;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A field a PMML ClusteringModel compares records on.
 */
@Copyright
public class ClusteringField {
	/**
	 * The field name as the document writes it.
	 */
	private String field;

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}
}
