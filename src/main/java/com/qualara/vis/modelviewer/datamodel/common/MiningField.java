package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;

/**
 * A field of a model's mining schema: how the model uses it and how important it is.
 */
@Copyright
public class MiningField {

	/** How the model uses a field (the usageType of the document). */
	public enum FieldUsageType {
		active, target, predicted, supplementary;

		/** The type of the attribute text; active for none. */
		public static FieldUsageType fromValue(String v) {
			// The match is exact and case-sensitive on the constant name. Null, unknown or
			// differently cased text all give active.
			for (FieldUsageType t : values()) {
				if (t.name().equals(v)) {
					return t;
				}
			}
			return active;
		}
	}

	private final String name;
	private final FieldUsageType usageType;
	/**
	 * Boxed, so that a missing importance (null) differs from an importance of 0.
	 */
	private final Double importance;

	public MiningField(String name, FieldUsageType usageType, Double importance) {
		this.name = name;
		this.usageType = usageType;
		this.importance = importance;
	}

	public String getName() {
		return name;
	}

	public FieldUsageType getUsageType() {
		return usageType;
	}

	/** The importance of the field; null when the document gives none. */
	public Double getImportance() {
		return importance;
	}
}
