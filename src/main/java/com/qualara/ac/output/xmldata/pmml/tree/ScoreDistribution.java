package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A PMML ScoreDistribution of a node: a target value, its record count and confidence.
 */
@Copyright
public class ScoreDistribution {
	/**
	 * The target value as text.
	 */
	private String value;
	/**
	 * Double, not double, so a count or confidence the document leaves out stays null.
	 */
	private Double recordCount;
	private Double confidence;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Double getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(Double recordCount) {
		this.recordCount = recordCount;
	}

	public Double getConfidence() {
		return confidence;
	}

	public void setConfidence(Double confidence) {
		this.confidence = confidence;
	}
}
