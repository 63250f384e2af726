package com.qualara.shared.export.table_look;

/**
 * Holds the border style and the corresponding border color type;
 */
public class TableBorderStyle implements Cloneable {

	public final static String TITLE_LAYER_SEP = "titleLayerSeparator";
	public final static String LEFT_OUTER_FRAME = "leftOuterFrame";
	public final static String TOP_OUTER_FRAME = "topOuterFrame";
	public final static String RIGHT_OUTER_FRAME = "rightOuterFrame";
	public final static String BOTTOM_OUTER_FRAME = "bottomOuterFrame";
	public final static String LEFT_INNER_FRAME = "leftInnerFrame";
	public final static String TOP_INNER_FRAME = "topInnerFrame";
	public final static String RIGHT_INNER_FRAME = "rightInnerFrame";
	public final static String BOTTOM_INNER_FRAME = "bottomInnerFrame";
	public final static String HORZ_DIM_COL = "horizontalDimensionBorderColumns";
	public final static String HORZ_DIM_ROW = "horizontalDimensionBorderRows";
	public final static String HORZ_CAT_ROWS = "horizontalCategoryBorderRows";
	public final static String HORZ_CAT_COL = "horizontalCategoryBorderColumns";
	public final static String VERT_DIM_COL = "verticalDimensionBorderColumns";
	public final static String VERT_DIM_ROW = "verticalDimensionBorderRows";
	public final static String VERT_CAT_COL = "verticalCategoryBorderColumns";
	public final static String VERT_CAT_ROWS = "verticalCategoryBorderRows";
	public final static String DATA_AREA_TOP = "dataAreaTop";
	public final static String DATA_AREA_LEFT = "dataAreaLeft";
	
	private String mStyleType		= ""; // border style type
	private String mBorderColor	= ""; // color string

	/**
 	* Returns the border style type
	 * 
	 * @return String style
	 */
	public String getStyleType() {
		return mStyleType;
	}
	
	/**
	 * Set the border style to the type.
	 * 
	 * @param styleType the String that denotes the border style type.
	 */
	public void setStyleType (String styleType) {
		mStyleType = styleType;
	}
	
	/**
	 * Returns the border color
	 * 
	 * @return String hexadecimal color
	 */
	public String getBorderColor() {
		return mBorderColor;
	}
	
	/**
	 * Set border color.
	 * 
	 * @param color as hexadecimal value string
	 */
	public void setBorderColor (String color) {
		mBorderColor = color;
	}
	
	/**
	 * Compares an object to this object.  Two objects are equal
	 * if their style is identical and their border color is the same.
	 *  
	 */
	@Override
	public boolean equals (Object obj) {
		if (!(obj instanceof TableBorderStyle))
			return false;
		
		// Equality holds when the style types match ignoring case and the decoded colors
		// match; for example a thick black and a thick red border are not equal.
		return (mStyleType.equalsIgnoreCase(((TableBorderStyle) obj).mStyleType) &&
				ColorDecoder.getColor(mBorderColor).equals(ColorDecoder.getColor(((TableBorderStyle) obj).mBorderColor)));
	}
	
	/**
	 * clone
	 * @return a cloned copy of this object
	 * @throws CloneNotSupportedException if cloning fails
	 */
	@Override
	public TableBorderStyle clone() throws CloneNotSupportedException {
		// A shallow copy is enough because both fields are immutable Strings.
		return (TableBorderStyle) super.clone();
	}
}
