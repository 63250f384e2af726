package com.qualara.ac.output.xmldata.pmml.cluster;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * The PMML ComparisonMeasure of a ClusteringModel: whether it is a distance or a similarity.
 */
@Copyright
public class ComparisonMeasure {
	/**
	 * The text as written, such as distance or similarity.
	 */
	private String kind;

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}
}
