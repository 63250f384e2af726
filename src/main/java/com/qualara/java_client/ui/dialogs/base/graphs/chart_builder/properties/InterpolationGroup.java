package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties;

/**
 * How a line or area joins its points: straight, as a spline or in steps (placed left, center or
 * right of each point, with or without the jumps drawn), and whether it goes on through missing
 * values.
 */
public class InterpolationGroup implements IPropEnum {
	/**
	 * A new group joins points straight and centered, and carries the line on through missing
	 * values.
	 */
	private InterpolationType mInterpolationType = InterpolationType.it_Straight;
	/**
	 * The location is kept even while the type is straight or spline.
	 */
	private InterpolationLocation mInterpolationLocation = InterpolationLocation.il_Center;
	private boolean mInterpolateThroughMissing = true;

	public InterpolationType getInterpolationType() {
		return mInterpolationType;
	}

	public void setInterpolationType(InterpolationType type) {
		mInterpolationType = type;
	}

	public InterpolationLocation getInterpolationLocation() {
		return mInterpolationLocation;
	}

	public void setInterpolationLocation(InterpolationLocation location) {
		mInterpolationLocation = location;
	}

	public boolean getInterpolateThroughMissing() {
		return mInterpolateThroughMissing;
	}

	public void setInterpolateThroughMissing(boolean interpolate) {
		mInterpolateThroughMissing = interpolate;
	}
}
