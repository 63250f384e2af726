package com.qualara.officeopenxml.excel2007;

import java.util.Locale;

/**
 * Objects of this class are used to represent ranges of cells in Excel, using
 * 0-based coordinates.
 * 
 */
public class XlsxCellRangeHelper {

	/**
	 * The column number of the left edge of the rectangle.
	 */
	private int mLeft;

	/**
	 * The row number of the top edge of the rectangle.
	 */
	private int mTop;

	/**
	 * The column number of the right edge of the rectangle.
	 */
	private int mRight;

	/**
	 * The row number of the bottom edge of the rectangle.
	 */
	private int mBottom;

	public XlsxCellRangeHelper() {
		this(0, 0, 0, 0);
	}

	/**
	 * Constructs a range and initializes the upper left (UL) and the lower
	 * right (LR) points.
	 * 
	 * @param left
	 *            The UL point's column
	 * @param top
	 *            The UL point's row
	 * @param right
	 *            The LR point's column
	 * @param bottom
	 *            The LR point's row
	 */
	public XlsxCellRangeHelper(int left, int top, int right, int bottom) {
		setLeft(left);
		setTop(top);
		setRight(right);
		setBottom(bottom);
	}

	/**
	 * Converts a 0 based index to an Excel column string of up to 5 letters,
	 * e.g. 0 --> A, 1 --> B
	 * 
	 * @param i
	 *            - The integer representing the index
	 * @return a string of up to 5 letters that translates the index to the
	 *         excel column name
	 */
	public static String excelColumnIndexToStr(int i) {
		// Each cN is one base-26 digit; the higher ones use 1..26 (0 is mapped to 26) because
		// column names have no zero digit. For example, 27 gives c0=1 and c1=1, which is "AB".
		long c0 = (i % 456976) % 26;
		long c1 = ((i - c0) / 26) % 26;
		c1 = (c1 == 0) ? 26 : c1;
		long c2 = (((i - c0 - (c1 * 26)) / 676)) % 26;
		c2 = (c2 == 0) ? 26 : c2;
		long c3 = (((i - c0 - (c1 * 26) - (c2 * 676)) / 17576)) % 26;
		c3 = (c3 == 0) ? 26 : c3;
		long c4 = (((i - c0 - (c1 * 26) - (c2 * 676) - (c3 * 17576)) / 456976)) % 26;
		c4 = (c4 == 0) ? 26 : c4;

		// Thresholds are cumulative counts of shorter names: 26 one-letter, 702=26+676 up to two
		// letters, and so on.
		long length = (i < 26) ? 1 : ((i < 702) ? 2
				: ((i < (26 + 676 + 17576)) ? 3
						: ((i < (26 + 676 + 17576 + 456976)) ? 4 : 5)));

		String nColHeader = "";
		if (length > 4) {
			nColHeader = String.format("%c%c%c%c%c", (int) (c4 + 'A' - 1),
					(int) (c3 + 'A' - 1), (int) (c2 + 'A' - 1), (int) (c1 + 'A' - 1), (int) (c0 + 'A'));
		} else if (length > 3) {
			nColHeader = String.format("%c%c%c%c", (int) (c3 + 'A' - 1), (int) (c2 + 'A' - 1),
					(int) (c1 + 'A' - 1), (int) (c0 + 'A'));
		} else if (length > 2) {
			nColHeader = String.format("%c%c%c", (int) (c2 + 'A' - 1), (int) (c1 + 'A' - 1),
					(int) (c0 + 'A'));
		} else if (length > 1) {
			nColHeader = String.format("%c%c", (int) (c1 + 'A' - 1), (int) (c0 + 'A'));
		} else {
			// Only this branch pins Locale.US; the others use the default locale.
			nColHeader = String.format(Locale.US, "%c", (int) (c0 + 'A'));
		}
		return nColHeader;
	}

	/**
	 * Converts an Excel column ASCII string to its corresponding 1-based
	 * integer, e.g. A --> 1, B --> 2. Digits in the string are ignored.
	 * 
	 * @param colString
	 *            - The String representing that column
	 * @return an integer that corresponds to the excel column
	 */
	public static int excelColumnStrToColumnInt(String colString) {
		int nCols = 0;
		// Letters are read as base-36 digits, so A is 10, and subtracting 9 gives A=1. "AB" is
		// 1*26+2=28, which is 1-based.
		String sCol = colString.toUpperCase().replaceAll("[0-9]", "");
		for (int i = 0; i < sCol.length(); i++) {
			nCols += (int) ((Integer.parseInt(sCol.substring(i, i + 1), 36) - 9)
					* Math.pow(26, sCol.length() - i - 1));
		}
		return nCols;
	}

	/**
	 * Converts the xlsxcellrange object to a String
	 * 
	 * @return String representing the range
	 */
	@Override
	public String toString() {
		return String.format("%s%d:%s%d", excelColumnIndexToStr(mLeft),
				mTop + 1, excelColumnIndexToStr(mRight), mBottom + 1);
	}

	/**
	 * @return the column number of the left edge of the rectangle.
	 */
	public int getLeft() {
		return mLeft;
	}

	/**
	 * @param left
	 *            The column number of the left edge of the rectangle.
	 */
	public void setLeft(int left) {
		mLeft = left;
	}

	/**
	 * @return the row number of the top edge of the rectangle.
	 */
	public int getTop() {
		return mTop;
	}

	/**
	 * @param top
	 *            The row number of the top edge of the rectangle.
	 */
	public void setTop(int top) {
		mTop = top;
	}

	/**
	 * @return The column number of the right edge of the rectangle.
	 */
	public int getRight() {
		return mRight;
	}

	/**
	 * @param right
	 *            The column number of the right edge of the rectangle.
	 */
	public void setRight(int right) {
		mRight = right;
	}

	/**
	 * @return the row number of the bottom edge of the rectangle.
	 */
	public int getBottom() {
		return mBottom;
	}

	/**
	 * @param bottom
	 *            The row number of the bottom edge of the rectangle.
	 */
	public void setBottom(int bottom) {
		mBottom = bottom;
	}

	public boolean isNormalized() {
		// Normalized means non-negative coordinates with left <= right and
		// top <= bottom
		if (mLeft < 0 || mLeft > mRight) {
			return false;
		}
		if (mTop < 0 || mTop > mBottom) {
			return false;
		}
		return true;
	}

	/**
	 * Parses a range such as "B2:D10" into zero-based fields, e.g. left=1, top=1, right=3,
	 * bottom=9. A single cell like "B2" returns false. Fields may be partly updated even when
	 * false is returned.
	 */
	public boolean ExcelCellRngToCellRect(String cellrange) {
		// A CellRect has all of its coordinates based on the zero axis
		// This will parse a String corresponding to an Excel cell range and
		// create
		// a new object corresponding to those coordinates
		ParseState state = ParseState.STATE_STARTCOL;
		// Spaces, "$" and sheet prefixes are rejected by the character loop below.
		if (cellrange.indexOf(":") == -1) { // Not a range
			return false;
		}

		String startC = "";
		String endC = "";
		char[] cellC = new char[cellrange.length()];
		cellrange.getChars(0, cellrange.length(), cellC, 0);
		for (int ii = 0; ii < cellC.length; ii++) {
			char x = cellC[ii];
			if (isValidAlphaChar(x)) {
				if (state == ParseState.STATE_STARTCOL) {
					int jj = ii;
					while ((jj < cellC.length) && (isValidAlphaChar(cellC[jj]))) {
						startC += cellC[jj++];
					}

					if (jj > ii) {
						ii = jj - 1;
					}
					state = ParseState.STATE_STARTROW;
				} else if (state == ParseState.STATE_ENDCOL) {
					int jj = ii;
					while ((jj < cellC.length) && (isValidAlphaChar(cellC[jj]))) {
						// A second letter run while in STATE_ENDROW falls to the else branch and
						// is rejected.
						endC += cellC[jj++];
					}
					if (jj > ii) {
						ii = jj - 1; // since FOR loop will ii++;
					}
					state = ParseState.STATE_ENDROW;
				} else {
					return false;
				}
			} else if (Character.isDigit(x)) {
				int jj = ii;
				String numberString = "";
				while ((jj < cellC.length) && (Character.isDigit(cellC[jj]))) {
					numberString += cellC[jj++];
				}
				if (jj > ii) {
					ii = jj - 1; // since FOR loop will ii++;
				}
				if (state == ParseState.STATE_STARTROW) {
					state = ParseState.STATE_SEPARATOR;

					setTop(Integer.valueOf(numberString) - 1);
				} else if (state == ParseState.STATE_ENDROW) {
					setBottom(Integer.valueOf(numberString) - 1);
				} else {
					return false;
				}
			} else if (x == ':') {
				if (state == ParseState.STATE_SEPARATOR) {
					state = ParseState.STATE_ENDCOL;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		// Also rejects a range whose end has no column, e.g. "A1:5".
		if (startC.length() == 0 || endC.length() == 0) {
			return false;
		}
		// Now we know that we have an excel range and we have a start and stop
		// COLUMN
		// we need to convert that String to an integer
		int multiple = 26;
		// Uses 65 ('A') directly, so letters must be upper case; lower case input gives wrong
		// columns. For "AB": col=1, then +26*(0+1), which is 27.
		int col = (startC.charAt(startC.length() - 1) - 65); // allow for
																// zero-based
		for (int ii = startC.length() - 2; ii >= 0; --ii) {
			col += multiple * ((startC.charAt(ii) - 65) + 1);
			multiple *= 26;
		}

		setLeft(col);

		multiple = 26;
		col = (endC.charAt(endC.length() - 1) - 65); // allow for zero-based
		for (int ii = endC.length() - 2; ii >= 0; --ii) {
			col += multiple * ((endC.charAt(ii) - 65) + 1);
			multiple *= 26;
		}

		setRight(col);

		if (!isNormalized())
			return false;

		return true;
	}

	/**
	 * True only if this range lies wholly inside other; both ranges must be normalized.
	 */
	public boolean isSubset(XlsxCellRangeHelper other) {
		// Check to see if this cell range is a subset of the other cell range
		if (!other.isNormalized() || !isNormalized())
			return false;

		if ((mLeft < other.getLeft()) || (mLeft > other.getRight()))
			return false;

		if (mRight > other.getRight())
			return false;

		if ((mTop < other.getTop()) || (mTop > other.getBottom()))
			return false;

		if (mBottom > other.getBottom())
			return false;
		return true;
	}

	private boolean isValidAlphaChar(char c) {
		return (((c >= 'A') && (c <= 'Z')) || ((c >= 'a') && (c <= 'z')));
	}

	public void reset() {
		setLeft(0);
		setTop(0);
		setRight(0);
		setBottom(0);
	}

	enum ParseState {
		STATE_STARTCOL, STATE_STARTROW, STATE_SEPARATOR, STATE_ENDCOL, STATE_ENDROW;
	}

}
