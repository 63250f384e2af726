package com.qualara.vis.specification;

/**
 * A length kept between a least and a greatest length (either may be null: unbounded).
 */
public class BoundedLength extends Length {

	/** The whole of the space there is (a width that is not fixed). */
	public static final Length PERCENT_100 = new Length(100, UnitType.PERCENT);

	private final Length min;
	private final Length max;

	public BoundedLength(Length value, Length min, Length max) {
		// Only the value and unit are taken over. The bounds are not checked against the value or
		// against each other.
		super(value.getValue(), value.getUnit());
		this.min = min;
		this.max = max;
	}

	public Length getMin() {
		return min;
	}

	public Length getMax() {
		return max;
	}
}
