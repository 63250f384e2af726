package com.qualara.vis.model.data.source;

/**
 * How a visualization treats a variable: categorical (sets), ordered, numeric or date, and the
 * kind of value (intrinsic type) it holds.
 */
public enum VariableType {
	/**
	 * Only NUMBER and DATE_NUMERIC are not categorical; TYPELESS values are held as strings.
	 */
	SET(IntrinsicType.STRING, true),
	ORDERED_SET(IntrinsicType.STRING, true),
	NUMBER(IntrinsicType.NUMBER, false),
	NUMBER_SET(IntrinsicType.NUMBER, true),
	ORDERED_NUMBERS(IntrinsicType.NUMBER, true),
	DATE_NUMERIC(IntrinsicType.DATE, false),
	DATE_SET(IntrinsicType.DATE, true),
	DATE_ORDERED(IntrinsicType.DATE, true),
	TYPELESS(IntrinsicType.STRING, true);

	/** The kind of value a variable holds. */
	public enum IntrinsicType {
		STRING, NUMBER, DATE
	}

	private final IntrinsicType intrinsic;
	private final boolean categorical;

	private VariableType(IntrinsicType intrinsic, boolean categorical) {
		this.intrinsic = intrinsic;
		this.categorical = categorical;
	}

	public IntrinsicType getIntrinsic() {
		return intrinsic;
	}

	public boolean isDate() {
		return intrinsic == IntrinsicType.DATE;
	}

	public boolean isCategorical() {
		return categorical;
	}
}
