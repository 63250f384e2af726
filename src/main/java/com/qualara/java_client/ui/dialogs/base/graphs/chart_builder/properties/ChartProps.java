package com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties;

import com.qualara.java_client.ui.dialogs.base.graphs.chart_builder.properties.Props.ElProps;

import java.util.Vector;

/**
 * All the settings of the chart on the builder's canvas: its coordinate system, its groups of
 * settings (elements, axes, legends, panels, titles) in the order they were added, and whether its
 * y variables are summary variables or its x/y pairs make an overlay scatter.
 */
public class ChartProps implements IPropEnum {
	private Coords mCoords = Coords.coords_2D;
	/**
	 * Settings are kept in the order they were added, and getElementProp counts elements in this
	 * order.
	 */
	private Vector<Props> mProperties = new Vector<Props>();
	private boolean mHasSSVs = false;
	private boolean mIsOverlayScatter = false;

	public Coords getCoords() {
		return mCoords;
	}

	public void setCoords(Coords coords) {
		mCoords = coords;
	}

	public Vector<Props> getProperties() {
		return mProperties;
	}

	public void addProperty(Props props) {
		mProperties.add(props);
	}

	/** The index-th element's settings (0 or 1, dual-Y charts having two); null if there is none. */
	public ElProps getElementProp(int index) {
		int count = 0;

		for (Props props : mProperties) {

			// Axes, legends, panels and titles are skipped, so the index counts elements only.
			// With [axis, bar, axis, line], index 1 is the line.
			if (props instanceof ElProps) {

				if (count == index) {
					return (ElProps) props;
				}

				++count;
			}
		}

		// A negative index, or one past the last element, gives null.
		return null;
	}

	public boolean getHasSSVs() {
		return mHasSSVs;
	}

	public void setHasSSVs(boolean hasSSVs) {
		mHasSSVs = hasSSVs;
	}

	public boolean getIsOverlayScatter() {
		return mIsOverlayScatter;
	}

	public void setIsOverlayScatter(boolean isOverlayScatter) {
		mIsOverlayScatter = isOverlayScatter;
	}
}
