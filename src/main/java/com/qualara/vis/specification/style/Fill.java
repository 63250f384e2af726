package com.qualara.vis.specification.style;

import java.awt.Color;

/**
 * A gradient fill of a frame: its method, the colour it runs to, its focus, angle and opacity,
 * and whether it runs the other way.
 */
public class Fill {

	private final GradientMethodType method;
	private final Color gradientColor;
	private final double focus;
	private final double angle;
	private final double opacity;
	private final boolean inverted;

	/**
	 * Values are kept as given and no range is checked; a null method makes getMethod return null.
	 */
	public Fill(GradientMethodType method, Color gradientColor, double focus, double angle, double opacity, boolean inverted) {
		this.method = method;
		this.gradientColor = gradientColor;
		this.focus = focus;
		this.angle = angle;
		this.opacity = opacity;
		this.inverted = inverted;
	}

	/** The method as it is written ("linear"); null when none is set. */
	public String getMethod() {
		return method == null ? null : method.toString();
	}

	public Color getGradientColor() {
		return gradientColor;
	}

	public double getFocus() {
		return focus;
	}

	public double getAngle() {
		return angle;
	}

	public double getOpacity() {
		return opacity;
	}

	public boolean isInverted() {
		return inverted;
	}
}
