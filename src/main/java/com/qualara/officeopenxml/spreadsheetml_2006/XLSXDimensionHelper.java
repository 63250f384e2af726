package com.qualara.officeopenxml.spreadsheetml_2006;

import java.util.Locale;

import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_WorksheetDimension;

/**
 * Class for working with and converting dimension related data like getting 
 * a range object from the dimension ref string, or getting a span object
 * from a column span string.
 * 
 *
 */
public class XLSXDimensionHelper {


/**
 * Gets the embedded string ref from the CT_WorksheetDimension object
 * and represents that as an XLSXRange object.
 *  
 */
public static XLSXRange getRangeFromDimension(CT_WorksheetDimension sheetDimension){

	XLSXRange range = new XLSXRange();
	
	String refDataStr = sheetDimension.getRef();

	// A ref without ":" such as "B3" names a single cell, so start and end are the same cell.
	String[] tokens = refDataStr.split(":");
	
	if(tokens.length == 1){
		range.setStartRow(excelCellRefToRowInt(tokens[0]));
		range.setStartCol(excelCellRefToColumnInt(tokens[0]));
		range.setEndRow(excelCellRefToRowInt(tokens[0]));
		range.setEndCol(excelCellRefToColumnInt(tokens[0]));
	}else{
		range.setStartRow(excelCellRefToRowInt(tokens[0]));
		range.setStartCol(excelCellRefToColumnInt(tokens[0]));
		range.setEndRow(excelCellRefToRowInt(tokens[1]));
		range.setEndCol(excelCellRefToColumnInt(tokens[1]));
	}
	
	return range;
	
}

/**
 * Gets the column spans data, remember that this is one-based column numbering
 *  
 */
public static XLSXSpan getSpanFromString(String colSpans)
{

	XLSXSpan span = new XLSXSpan();
	
	// With a single token only the start column is set and the end column is left as XLSXSpan sets
	// it.
	String[] tokens = colSpans.split(":");
	
	if( tokens.length == 1 )
	{
		span.setStartCol(Integer.parseInt(tokens[0]));
	}
	else
	{
		span.setStartCol(Integer.parseInt(tokens[0]));
		span.setEndCol(Integer.parseInt(tokens[1]));
	}
	
	return span;
}

/**
 * Converts an excel column reference to an integer-based index value 
 * @param excelColumnRef String form of the column whose index reference is to be returned.
 * Digits are ignored, so "AD55" => 30 and "AB2" => 28 (one-based). Passing in "a1" returns 1.
 * @return colInt one-based column reference index of the column represented by the specified excelColumnRef string
 */
public static int excelCellRefToColumnInt(String excelColumnRef)
{
	// Converts e.g. excel column 'AB' into 28 (so "AA" is 27)
	int colInt = 0;
	// Make sure value is in capital case
	String theRef = excelColumnRef.toUpperCase();
	// Row digits are dropped, so "AB12" is treated as "AB".
	theRef = theRef.replaceAll( "[0-9]", "" );
	// Calculate the colInt
	for ( int i = 0; i < theRef.length(); ++i ) {
		// In radix 36 'A' parses as 10, so subtracting 9 gives A=1 to Z=26; "AB" is 1*26 + 2 = 28.
		colInt += (int) ( ( Integer.parseInt( theRef.substring(i, i+1), Character.MAX_RADIX)-9 )
		   * Math.pow(26, theRef.length() - i - 1) );
	}
	
	return colInt;
}
public static int excelCellRefToRowInt(String excelRowRef)
{
	// Converts e.g. excel cell 'B8' into 8. 
	int rowInt = 0;
	// Make sure value is in capital case
	String theRef = excelRowRef.toUpperCase();
	// Only letters are stripped, so the rest must parse as an integer or a NumberFormatException
	// is thrown.
	theRef = theRef.replaceAll("[A-Z]", "");
	rowInt = Integer.parseInt(theRef);
	return rowInt;
}


/**
 * Translates an integer-based column index into an upper-case Excel-accepted string.
 * @param columnInteger Index reference to be translated. This is zero-based so for 6 columns pass in 5. 
 * @return excelCellRefString String form of the column reference. For 29 columns, pass in 28 and return "AC".
 */
public static String excelColumnIndexToStr( int columnInteger )
{
	// The last letter is zero-based (0..25); every higher place holds 1..26
	long place1 = columnInteger % 456976 % 26;
	// Higher places use 1 to 26 rather than 0 to 25, so a remainder of 0 means 'Z'. For 28, place1
	// is 28 % 26 = 2 and rem2 is (28 - 2) / 26 % 26 = 1, which gives "AC".
	long rem2 = (columnInteger - place1) / 26L % 26L;
	long place2 = 0L == rem2 ? 26L : rem2;
	long rem3 = (columnInteger - place1 - place2 * 26L) / 676L % 26L;
	long place3 = 0L == rem3 ? 26L : rem3;
	long rem4 = (columnInteger - place1 - place2 * 26L - place3 * 676L) / 17576L % 26L;
	long place4 = 0L == rem4 ? 26L : rem4;
	long rem5 = (columnInteger - place1 - place2 * 26L - place3 * 676L - place4 * 17576L) / 456976L % 26L;
	long place5 = 0L == rem5 ? 26L : rem5;
	// The thresholds are the first zero-based index needing one more letter: 26 is "AA" and 702 is
	// "AAA".
	int letterCount = columnInteger < 26 ? 1 : columnInteger < 702 ? 2 : columnInteger < 18278 ? 3 : columnInteger < 475254 ? 4 : 5;
	String strReturn;
	if( letterCount > 4 )
	{
		// Higher places add 64 because they run 1 to 26; the last place adds 65 because it runs 0
		// to 25.
		strReturn = String.format("%c%c%c%c%c", (int) (place5 + 64L), (int) (place4 + 64L),
				(int) (place3 + 64L), (int) (place2 + 64L), (int) (place1 + 65L));
	}
	else if( letterCount > 3 )
	{
		strReturn = String.format("%c%c%c%c", (int) (place4 + 64L), (int) (place3 + 64L),
				(int) (place2 + 64L), (int) (place1 + 65L));
	}
	else if( letterCount > 2 )
	{
		strReturn = String.format("%c%c%c", (int) (place3 + 64L), (int) (place2 + 64L),
				(int) (place1 + 65L));
	}
	else if( letterCount > 1 )
	{
		strReturn = String.format("%c%c", (int) (place2 + 64L), (int) (place1 + 65L));
	}
	else
	{
		strReturn = String.format(Locale.US, "%c", (int) (place1 + 65L));
	}
	return strReturn;
}


}
