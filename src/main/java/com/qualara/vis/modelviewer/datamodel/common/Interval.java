package com.qualara.vis.modelviewer.datamodel.common;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * A range of numbers with its closure (openClosed, closedOpen ...); a missing margin is
 * unbounded.
 */
@Copyright
public class Interval {

	private final String closure;
	private final Double leftMargin;
	private final Double rightMargin;

	public Interval(String closure, Double leftMargin, Double rightMargin) {
		this.closure = closure;
		this.leftMargin = leftMargin;
		this.rightMargin = rightMargin;
	}

	/** The interval as "(1.5, 3]" with numbers in the locale. */
	public String getIntervalValue(Locale locale) {
		NumberFormat nf = NumberFormat.getNumberInstance(locale);
		// A side is closed only when the closure says so and its margin exists; a missing margin
		// shows as infinity with a round bracket. Example: closedOpen, 1.5, null gives "[1.5,
		// +∞)".
		boolean leftClosed = closure != null && closure.startsWith("closed");
		boolean rightClosed = closure != null && closure.endsWith("Closed");
		return (leftClosed && leftMargin != null ? "[" : "(")
				+ (leftMargin == null ? "-\u221e" : nf.format(leftMargin)) + ", "
				+ (rightMargin == null ? "+\u221e" : nf.format(rightMargin))
				+ (rightClosed && rightMargin != null ? "]" : ")");
	}
}
