package com.qualara.shared.export;

import java.awt.print.PageFormat;

import com.qualara.shared.export.IExportOptions.MeasurementUnits;

/**
 * Page size and margins of a document export, all held in one unit (inches unless set
 * otherwise).
 */
public class PageSetupExportOptions {
	private static final double POINTS_PER_INCH = 72.0;
	private static final double MM_PER_INCH = 25.4;

	/**
	 * The unit that every size and margin below is held in. setUnits changes only this label and
	 * does not convert the stored values.
	 */
	private MeasurementUnits mUnits = MeasurementUnits.Inches;
	private double mWidth;
	private double mHeight;
	private double mTopMargin;
	private double mBottomMargin;
	private double mLeftMargin;
	private double mRightMargin;

	/**
	 * Takes the size and margins of a printer page, which are given in points.
	 * 
	 * @param pf the page
	 * @param metric true to hold the values in millimetres, else in inches
	 */
	public void setPage(PageFormat pf, boolean metric) {
		// The unit is chosen before the conversions below, since fromPoints reads mUnits.
		mUnits = metric ? MeasurementUnits.Millimeters : MeasurementUnits.Inches;
		mWidth = fromPoints(pf.getWidth());
		mHeight = fromPoints(pf.getHeight());
		mLeftMargin = fromPoints(pf.getImageableX());
		mTopMargin = fromPoints(pf.getImageableY());
		// PageFormat gives no right or bottom margin, so each is the space left after the
		// imageable area. Example: 612 pt wide, imageable x 72 and width 468 gives 72 pt, which is
		// 1 inch.
		mRightMargin = fromPoints(pf.getWidth() - pf.getImageableX() - pf.getImageableWidth());
		mBottomMargin = fromPoints(pf.getHeight() - pf.getImageableY() - pf.getImageableHeight());
	}

	/**
	 * Converts a size given in the named units ("mm", "cm", "inches", "in", "points", "pt") to the
	 * units of this page. A null or unknown name means the value is already in these units.
	 */
	public double convertSize(double value, String units) {
		if (units == null) {
			return value;
		}
		double inches;
		String u = units.trim().toLowerCase();
		if (u.equals("mm")) {
			inches = value / MM_PER_INCH;
		} else if (u.equals("cm")) {
			inches = value * 10.0 / MM_PER_INCH;
		} else if (u.equals("inches") || u.equals("in")) {
			inches = value;
		} else if (u.equals("points") || u.equals("pt")) {
			inches = value / POINTS_PER_INCH;
		} else {
			// An unknown unit name returns the value unchanged, as if it were already in this
			// page's units.
			return value;
		}
		// Every known unit goes through inches to points, so fromPoints can give any target unit.
		// Example: 2.54 cm is 1 inch, or 72 pt, which is 25.4 in millimetre units.
		return fromPoints(inches * POINTS_PER_INCH);
	}

	private double fromPoints(double points) {
		switch (mUnits) {
		case Millimeters:
			return points / POINTS_PER_INCH * MM_PER_INCH;
		case Centimeters:
			return points / POINTS_PER_INCH * MM_PER_INCH / 10.0;
		case PrintPoints:
			return points;
		// Inches, and any unit not listed above, are treated as inches.
		default:
			return points / POINTS_PER_INCH;
		}
	}

	public MeasurementUnits getUnits() {
		return mUnits;
	}

	public void setUnits(MeasurementUnits units) {
		mUnits = units;
	}

	public double getWidth() {
		return mWidth;
	}

	public void setWidth(double width) {
		mWidth = width;
	}

	public double getHeight() {
		return mHeight;
	}

	public void setHeight(double height) {
		mHeight = height;
	}

	public double getTopMargin() {
		return mTopMargin;
	}

	public void setTopMargin(double topMargin) {
		mTopMargin = topMargin;
	}

	public double getBottomMargin() {
		return mBottomMargin;
	}

	public void setBottomMargin(double bottomMargin) {
		mBottomMargin = bottomMargin;
	}

	public double getLeftMargin() {
		return mLeftMargin;
	}

	public void setLeftMargin(double leftMargin) {
		mLeftMargin = leftMargin;
	}

	public double getRightMargin() {
		return mRightMargin;
	}

	public void setRightMargin(double rightMargin) {
		mRightMargin = rightMargin;
	}
}
