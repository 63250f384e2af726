package com.qualara.ae.shapefile.parser;

/**
 * The bounding box of the shapes of a shape file, as its header gives it.
 */
public class Envelope {

	private final double xMin;
	private final double yMin;
	private final double xMax;
	private final double yMax;

	/**
	 * Arguments go in min x, min y, max x, max y order, not corner by corner.
	 */
	public Envelope(double xMin, double yMin, double xMax, double yMax) {
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
	}

	public double getXMin() {
		return xMin;
	}

	public double getYMin() {
		return yMin;
	}

	public double getXMax() {
		return xMax;
	}

	public double getYMax() {
		return yMax;
	}
}
