/*
 * Holds a numeric interval whose two ends are each open or closed, as set by its ClosureType. It
 * answers whether a value lies inside the interval and orders two intervals by where the other
 * interval's left margin falls. Switches that do not match a closure type return false.
 */
package com.qualara.ac.acpmml.transformations;

public class Interval {
	private ClosureType closrueType;
	private double rightMargin;
	private double leftMargin;

	public Interval(ClosureType type, double left, double right) {
		closrueType = type;
		leftMargin = left;
		rightMargin = right;
	}

	public boolean isValueAtRightSide(double val) {
		switch (closrueType) {
		case OPEN_CLOSED:
		case CLOSED_CLOSED:
			return val > leftMargin;
		case OPEN_OPEN:
		case CLOSED_OPEN:
			return val >= leftMargin;
		default:
			return false;
		}
	}

	public boolean isValueAtLeftSide(double val) {
		switch (closrueType) {
		case OPEN_CLOSED:
		case OPEN_OPEN:
			return val <= leftMargin;
		case CLOSED_CLOSED:
		case CLOSED_OPEN:
			return val < leftMargin;
		default:
			return false;
		}
	}

	/**
	 * determine whether input val in the Interval
	 */
	public boolean isValueIn(double val) {
		// Each closure type selects strict or inclusive comparisons per end, so for CLOSED_OPEN
		// with margins 0 and 10, the value 0 is in and the value 10 is out.
		switch (closrueType) {
		case OPEN_CLOSED:
			return leftMargin < val && val <= rightMargin;
		case CLOSED_CLOSED:
			return leftMargin <= val && val <= rightMargin;
		case OPEN_OPEN:
			return leftMargin < val && val < rightMargin;
		case CLOSED_OPEN:
			return leftMargin <= val && val < rightMargin;
		default:
			return false;
		}
	}

	/**
	 * @return compare result
	 * if input is at left side of Interval return 1
	 * if input is at right side of Interval return -1
	 * if input is in the Interval return 0
	 */
	public int compareTo(Interval another) {
		// Only the other interval's left margin is tested. With this interval CLOSED_OPEN over 0
		// to 10, a left margin of 5 gives 0 and a left margin of -3 gives 1. A left margin of 12
		// is neither in nor at the left side, so it gives -1.
		double anotherLeft = another.leftMargin;
		if (isValueIn(anotherLeft)) {
			return 0;
		} else if (isValueAtLeftSide(anotherLeft)) {
			return 1;
		}
		return -1;
	}

	public ClosureType getClosrueType() {
		return closrueType;
	}

	public void setClosrueType(ClosureType closrueType) {
		this.closrueType = closrueType;
	}

	public double getRightMargin() {
		return rightMargin;
	}

	public void setRightMargin(double rightMargin) {
		this.rightMargin = rightMargin;
	}

	public double getLeftMargin() {
		return leftMargin;
	}

	public void setLeftMargin(double leftMargin) {
		this.leftMargin = leftMargin;
	}
}
