package com.qualara.shared.export.table_export.rtf;

/**
 * Values shared by the RTF writers.
 */
public interface SpssRtfConstants
{
	/** Point sizes of the HTML font sizes 1 to 7. */
	int[] HTML_FONT_POINT_SIZES = { 8, 10, 12, 14, 18, 24, 36 };

	/** The font entry 0 of every font table. */
	String INITIAL_FONT_NAME = "Arial";

	/** Border width, in twips, of a thin cell border. */
	int THIN_BORDER_WIDTH = 10;

	/** Border width, in twips, of a thick cell border. */
	int THICK_BORDER_WIDTH = 30;
}
