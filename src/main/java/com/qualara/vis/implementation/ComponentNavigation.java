package com.qualara.vis.implementation;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

/**
 * Where the chart stands on its component: the pan and zoom that take chart coordinates to
 * screen coordinates.
 */
public class ComponentNavigation {

	/** How the user may move the chart. */
	public enum Method {
		NONE, PAN_ZOOM
	}

	private final AffineTransform visToScreen = new AffineTransform();
	private Method method = Method.NONE;

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	/** The transform from chart to screen coordinates (a copy). */
	public AffineTransform getTransform() {
		// A copy, so changing it does not move the chart.
		return new AffineTransform(visToScreen);
	}

	public void pan(double dx, double dy) {
		AffineTransform t = AffineTransform.getTranslateInstance(dx, dy);
		// Pre-concatenated so the pan is in screen pixels, applied after the earlier zooms.
		visToScreen.preConcatenate(t);
	}

	/** Zooms by the factor about the screen point. */
	public void zoom(double factor, Point2D about) {
		// Example: factor 2 about (100, 50) keeps that point in place and takes (110, 50) to (120,
		// 50).
		AffineTransform t = new AffineTransform();
		t.translate(about.getX(), about.getY());
		t.scale(factor, factor);
		t.translate(-about.getX(), -about.getY());
		visToScreen.preConcatenate(t);
	}

	public void reset() {
		visToScreen.setToIdentity();
	}

	/** The chart area a screen rectangle covers. */
	public Rectangle fromScreenToVis(Rectangle screen) {
		// getBounds rounds out to whole units.
		return fromScreenToVis((Shape) screen).getBounds();
	}

	/** The chart area a screen shape covers. */
	public Shape fromScreenToVis(Shape screen) {
		try {
			return visToScreen.createInverse().createTransformedShape(screen);
		} catch (NoninvertibleTransformException e) {
			// A transform that cannot be inverted, as after a zoom by 0, gives back the screen
			// shape unchanged.
			return screen;
		}
	}
}
