package com.qualara.shared.export.table_export.rtf;

/**
 * Builds the RTF control words of one border of a table cell.
 */
public class SpssRtfCellBorder implements SpssRtfConstants
{
	public enum CellBorderSide
	{
		/**
		 * Each side holds the RTF control word that opens the description of that border.
		 */
		eTop("\\clbrdrt"), eLeft("\\clbrdrl"), eBottom("\\clbrdrb"), eRight("\\clbrdrr");

		private final String mControlWord;

		CellBorderSide(String controlWord)
		{
			mControlWord = controlWord;
		}
	}

	public enum CellBorderType
	{
		eSingle("\\brdrs");

		private final String mControlWord;

		CellBorderType(String controlWord)
		{
			mControlWord = controlWord;
		}
	}

	public enum CellBorderWidthType
	{
		/**
		 * Thin is the only width offered; it takes THIN_BORDER_WIDTH, 10 twips.
		 */
		eThin(THIN_BORDER_WIDTH);

		private final int mTwips;

		CellBorderWidthType(int twips)
		{
			mTwips = twips;
		}
	}

	/**
	 * @param side which border of the cell
	 * @param type line style
	 * @param width line width
	 * @param colorIndex entry of the colour table the line is drawn in
	 * @return the control words, for example "\clbrdrt\brdrs\brdrw10\brdrcf0 " for a thin black
	 *         top border
	 */
	public static String createBorder(CellBorderSide side, CellBorderType type, CellBorderWidthType width, int colorIndex)
	{
		// The trailing space ends the last control word, so text that follows is not read as part
		// of it.
		return side.mControlWord + type.mControlWord + "\\brdrw" + width.mTwips + "\\brdrcf" + colorIndex + " ";
	}
}
