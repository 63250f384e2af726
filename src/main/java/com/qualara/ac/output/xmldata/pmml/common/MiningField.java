package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A field of a PMML MiningSchema, with its usage and importance.
 */
@Copyright
public class MiningField {

	public enum FieldUsageType {
		active, predicted, target, supplementary, group, order, frequencyWeight, analysisWeight
	}

	private String name;
	/**
	 * Starts as active, so a field with no usage given reads as active.
	 */
	private FieldUsageType usageType = FieldUsageType.active;
	/**
	 * Starts at 0.
	 */
	private double importance;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * active where the document gives none, as in PMML.
	 */
	public FieldUsageType getUsageType() {
		return usageType;
	}

	public void setUsageType(FieldUsageType usageType) {
		this.usageType = usageType;
	}

	/**
	 * 0 where the document gives none.
	 */
	public double getImportance() {
		return importance;
	}

	/**
	 * Takes a Double but stores a double, so a null argument throws NullPointerException on
	 * unboxing.
	 */
	public void setImportance(Double importance) {
		this.importance = importance;
	}
}
