/*
 * Defines int codes, 0 through 21 with no repeats, for the kinds of value a spreadsheet cell can
 * hold: empty, number, string, date and time layouts, currency and percent. Because they are plain
 * ints rather than an enum, any int compiles where a code is expected.
 */
package com.qualara.officeopenxml.excel2007;

public class ExcelX_Cell_Type
{
	/**
	 * EMPTY is 0, the default value of an uninitialised int field.
	 */
	public static final int ExcelX_CELL_TYPE_EMPTY                  = 0;
	public static final int ExcelX_CELL_TYPE_NUMBER                 = 1;
	public static final int ExcelX_CELL_TYPE_STRING                 = 2;
	public static final int ExcelX_CELL_TYPE_INTEGER                = 3;
	public static final int ExcelX_CELL_TYPE_DATE                   = 4;
	public static final int ExcelX_CELL_TYPE_BOOL                   = 5;
	public static final int ExcelX_CELL_TYPE_XDATE_DMY              = 6;
	public static final int ExcelX_CELL_TYPE_XDATE_DM               = 7;
	public static final int ExcelX_CELL_TYPE_XDATE_MY               = 8;
	public static final int ExcelX_CELL_TYPE_XDATETIME              = 9;
	public static final int ExcelX_CELL_TYPE_XTIME                  = 10;
	public static final int ExcelX_CELL_TYPE_XMILDATETIME           = 11;
	/**
	 * The six 1904 codes mirror the six date/time codes above, shifted by 6; for example XDATE_DMY
	 * 6 pairs with 1904_XDATE_DMY 12.
	 */
	public static final int ExcelX_CELL_TYPE_1904_XDATE_DMY         = 12;
	public static final int ExcelX_CELL_TYPE_1904_XDATE_DM          = 13;
	public static final int ExcelX_CELL_TYPE_1904_XDATE_MY          = 14;
	public static final int ExcelX_CELL_TYPE_1904_XDATETIME         = 15;
	public static final int ExcelX_CELL_TYPE_1904_XTIME             = 16;
	public static final int ExcelX_CELL_TYPE_1904_XMILDATETIME      = 17;
	public static final int ExcelX_CELL_TYPE_CURRENCY               = 18;
	public static final int ExcelX_CELL_TYPE_PERCENT                = 19;
	public static final int ExcelX_CELL_TYPE_ISO8601_DATE           = 20;
	public static final int ExcelX_CELL_TYPE_ISO8601_DATETIME       = 21;
}
