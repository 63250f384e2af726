package com.qualara.ac.stemdp.stemdp.kde;

/**
 * The kernel of the point occurrence density: a quartic kernel of the given bandwidth, so a point
 * adds most at the centroid, less the farther it lies, and nothing at or beyond the bandwidth.
 */
public class KDE {

	private double bandWidth;

	public KDE(double bandWidth) {
		this.bandWidth = bandWidth;
	}

	/**
	 * The kernel value at the distance dist from the centroid: 3 / (pi h^2) * (1 - (dist / h)^2)^2
	 * within the bandwidth h, else 0.
	 */
	public double computeKernelValue(double dist) {
		// A bandwidth at or below 0 or a NaN distance gives 0. Example: h 2, dist 1 gives u 0.5, w
		// 0.75 and 3/(4 pi) * 0.5625 ≈ 0.134.
		if (bandWidth <= 0 || Double.isNaN(dist) || dist >= bandWidth) {
			return 0;
		}
		double u = dist / bandWidth;
		double w = 1 - u * u;
		return 3.0 / (Math.PI * bandWidth * bandWidth) * w * w;
	}
}
