/*
 * Holds the export formatting of a table cell: font, alignment, margins, two color strings,
 * background and gradient settings, alternating row colors, and a data color scale. It is a plain
 * property holder whose values are set and read one by one through its accessors. The string
 * fields start as empty strings. The background and gradient strings, the Color fields and the
 * scale fields start null. Copies come from clone, and equals checks only part of the properties,
 * turning the two color strings into Color objects through ColorDecoder before comparing them.
 */
package com.qualara.shared.export.table_look;

import com.qualara.vis.specification.aesthetic.ColorScaleType;

import java.awt.Color;

public class VizXMLTableCellStyle implements Cloneable {

	public static final String DATA = "data";
	public static final String CORNER_LABEL = "cornerLabels";
	public static final String CAPTION = "caption";
	public static final String TITLE = "title";
	public static final String COL_LABEL = "columnLabels";
	public static final String LAYERS = "layers";
	public static final String ROW_LABEL = "rowLabels";
	public static final String FOOT_NOTES = "footnotes";
	
	public enum ColorType {
		eColor,
		eTransparency;
	};
	
	/**
	 * These strings start as "" rather than null because equals calls equalsIgnoreCase on them
	 * directly. Setting any compared one to null through its setter would make equals throw a
	 * NullPointerException.
	 */
	private String mColor = "";
	private String mFontFamily = "";
	private String mFontSize = "";
	private String mFontWeight = "";
	private String mFontStyle = "";
	private String mFontUnderline = "";
	private String mTextAlignment = "";
	private String mDecimalOffset = "";
	private String mMarginLeft = "";
	private String mMarginRight = "";
	private String mMarginTop = "";
	private String mMarginBottom = "";
	private String mColor2 = "";
	private String mLabelLocationVertical = "";
	/**
	 * These background and gradient fields start null, and equals never reads them. Two styles
	 * that differ only here compare equal.
	 */
	private String mBackgroundImage;
	private String mBackgroundMethod;
	private String mGradientColor;
	private String mGradientFocus;
	private String mGradientAngle;
	private String mGradientOpacity;
	private String mGradientIsInverted;
	
	/**
	 * When this flag is true, equals also compares the row colors and calls mRowBackColor.equals.
	 * So mRowBackColor must be set before such a comparison.
	 */
	private boolean mHasAlternatingColor;
	private Color mRowBackColor;
	private Color mRowTextColor;
	
	/**
	 * The scale type, ColorType and low/high bounds below are only stored and returned; equals
	 * does not compare any of them. mLowDouble and mHighDouble start at 0.0.
	 */
	private ColorScaleType mColorScale;
	private ColorType mDataColorType;
	private Color mLowColor;
	private Color mHighColor;
	private double mLowDouble;
	private double mHighDouble;
	
	public String getColor() {
		return mColor;
	}
	public void setColor(String color) {
		mColor = color;
	}
	
	public String getFontFamily() {
		return mFontFamily;
	}
	public void setFontFamily(String fontFamily) {
		mFontFamily = fontFamily;
	}
	
	public String getFontSize() {
		return mFontSize;
	}
	public void setFontSize(String fontSize) {
		mFontSize = fontSize;
	}
	
	public String getFontWeight() {
		return mFontWeight;
	}
	public void setFontWeight(String fontWeight) {
		mFontWeight = fontWeight;
	}
	
	public void setFontUnderline(String underline) {
		mFontUnderline = underline;
	}
	public String getFontUnderline() {
		return mFontUnderline;
	}
	
	public String getFontStyle() {
		return mFontStyle;
	}
	public void setFontStyle(String fontStyle) {
		mFontStyle = fontStyle;
	}
	
	public String getTextAlignment() {
		return mTextAlignment;
	}
	public void setTextAlignment(String alignment) {
		mTextAlignment = alignment;
	}
	
	public String getDecimalOffset() {
		return mDecimalOffset;
	}
	public void setDecimalOffset(String offset) {
		mDecimalOffset = offset;
	}
	
	public String getMarginLeft() {
		return mMarginLeft;
	}
	public void setMarginLeft(String marginLeft) {
		mMarginLeft = marginLeft;
	}
	
	public String getMarginRight() {
		return mMarginRight;
	}
	public void setMarginRight(String marginRight) {
		mMarginRight = marginRight;
	}
	
	public String getMarginTop() {
		return mMarginTop;
	}
	public void setMarginTop(String marginTop) {
		mMarginTop = marginTop;
	}
	
	public String getMarginBottom() {
		return mMarginBottom;
	}
	public void setMarginBottom(String marginBottom) {
		mMarginBottom = marginBottom;
	}
	
	public String getColor2() {
		return mColor2;
	}
	public void setColor2(String color) {
		mColor2 = color;
	}
	
	public String getLabelLocationVertical() {
		return mLabelLocationVertical;
	}
	public void setLabelLocationVertical(String labelPos) {
		mLabelLocationVertical = labelPos;
	}
	
	public void setBackgroundImage(String backgroundImage) {
		mBackgroundImage = backgroundImage;
	}
	public void setBackgroundMethod(String backgroundMethod) {
		mBackgroundMethod = backgroundMethod;
	}
	public void setGradientColor(String gradientColor) {
		mGradientColor = gradientColor;
	}
	public void setGradientFocus(String gradientFocus) {
		mGradientFocus = gradientFocus;
	}
	public void setGradientAngle(String gradientAngle) {
		mGradientAngle = gradientAngle;
	}
	public void setGradientOpacity(String gradientOpacity) {
		mGradientOpacity = gradientOpacity;
	}
	public void setGradientIsInverted(String gradientIsInverted) {
		mGradientIsInverted = gradientIsInverted;
	}
	
	public String getBackgroundImage() {
		return mBackgroundImage;
	}
	public String getBackgroundMethod() {
		return mBackgroundMethod;
	}
	public String getGradientColor() {
		return mGradientColor;
	}
	public String getGradientFocus() {
		return mGradientFocus;
	}
	public String getGradientAngle() {
		return mGradientAngle;
	}
	public String getGradientOpacity() {
		return mGradientOpacity;
	}
	public String getGradientIsInverted() {
		return mGradientIsInverted;
	}
	
	public boolean isAlternatingColor() {
		return mHasAlternatingColor;
	}
	public void setAlternatingColor(boolean isAlternating) {
		mHasAlternatingColor = isAlternating;
	}
	
	public Color getRowBackColor() {
		return mRowBackColor;
	}
	public void setRowBackColor(Color color) {
		mRowBackColor = color;
	}
	
	public Color getRowTextColor() {
		return mRowTextColor;
	}
	public void setRowTextColor(Color color) {
		mRowTextColor = color;
	}

	public ColorScaleType getColorScale() {
		return mColorScale;
	}
	
	/**
	 * Returns true for either ColorType value, eColor or eTransparency. Passing null to
	 * setDataColorScaleType switches the scale off again.
	 */
	public boolean doDataColorScale() {
		return (mDataColorType != null);
	}
	
	public ColorType getDataColorType() {
		return mDataColorType;
	}
	
	public void setDataColorScaleType(ColorType colorType) {
		mDataColorType = colorType;
	}
	
	public void setColorScale(ColorScaleType colorScale) {
		mColorScale = colorScale;
	}

	public Color getLowColor() {
		return mLowColor;
	}
	public void setLowColor(Color low) {
		mLowColor = low;
	}
	
	public Color getHighColor() {
		return mHighColor;
	}
	public void setHighColor(Color high) {
		mHighColor = high;
	}
	
	public double getLowDouble() {
		return mLowDouble;
	}
	public void setLowDouble(double low) {
		mLowDouble = low;
	}
	
	public double getHighDouble() {
		return mHighDouble;
	}
	public void setHighDouble(double high) {
		mHighDouble = high;
	}
	
	/**
	 * Returns a clone.
	 * @return clone
	 */
	public VizXMLTableCellStyle clone() throws CloneNotSupportedException {
		// Object.clone copies each field into the new instance, so the copy shares the same
		// String, Color and ColorScaleType references. Because the class implements Cloneable,
		// super.clone does not throw here.
		return (VizXMLTableCellStyle) super.clone();
	}
	
	public boolean equals(Object obj) {
		  VizXMLTableCellStyle otherStyle = (VizXMLTableCellStyle) obj;
		  boolean isEqual = false;
		  
		  // The primary and secondary colors are compared as decoded Color objects, not as text.
		  // thisColor is dereferenced below, so ColorDecoder.getColor must return non-null for
		  // mColor.
		  Color thisColor = ColorDecoder.getColor(mColor);
		  Color otherColor = ColorDecoder.getColor(otherStyle.getColor());
		  Color thisColor2 = ColorDecoder.getColor(mColor2);
		  Color otherColor2 = ColorDecoder.getColor(otherStyle.getColor2());
		  
		  // The text properties compare ignoring case, so "Bold" and "bold" match. The && chain
		  // stops at the first mismatch. mMarginTop and mMarginBottom are not part of this check.
		  isEqual = mFontFamily.equalsIgnoreCase(otherStyle.getFontFamily())
			  			&& mFontSize.equalsIgnoreCase(otherStyle.getFontSize())
			  			&& mFontWeight.equalsIgnoreCase(otherStyle.getFontWeight())
			  			&& mFontStyle.equalsIgnoreCase(otherStyle.getFontStyle())
			  			&& mFontUnderline.equalsIgnoreCase(otherStyle.getFontUnderline())
			  			&& mTextAlignment.equalsIgnoreCase(otherStyle.getTextAlignment())
			  			&& mDecimalOffset.equalsIgnoreCase(otherStyle.getDecimalOffset())
			  			&& mMarginLeft.equalsIgnoreCase(otherStyle.getMarginLeft())
			  			&& mMarginRight.equalsIgnoreCase(otherStyle.getMarginRight())
			  			&& mLabelLocationVertical.equalsIgnoreCase(otherStyle.getLabelLocationVertical())
			  			&& thisColor.equals(otherColor)
			  			&& (thisColor2 == null || thisColor2.equals(otherColor2));
		  
		  // When the alternating flags differ, the styles are not equal.
		  isEqual = isEqual && mHasAlternatingColor == otherStyle.mHasAlternatingColor;
		  // The previous line already made the flags equal, so the row colors are compared only
		  // when both styles alternate. For example, two non-alternating styles with red and blue
		  // row back colors still compare equal. When mRowTextColor is null, only the back colors
		  // decide the result.
		  if (isEqual) {
			  if (mHasAlternatingColor) {
				  isEqual = mRowBackColor.equals(otherStyle.mRowBackColor)
						  && (mRowTextColor == null || mRowTextColor.equals(otherStyle.mRowTextColor));
			  }
		  }
		  return isEqual;
	  }	
}
