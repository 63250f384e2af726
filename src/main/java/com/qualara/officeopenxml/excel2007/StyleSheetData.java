package com.qualara.officeopenxml.excel2007;

import com.qualara.officeopenxml.StrictOOXMLException;
import com.qualara.officeopenxml.package_2006.OOXMLPackageFile;
import com.qualara.util.XMLEncoding;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.CT_NumFmtsNumFmt;
import org.openxmlformats.schemas.spreadsheetml._2006.main.NumFmts;
import org.openxmlformats.schemas.spreadsheetml._2006.main.StyleSheet;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_CellType;

public class StyleSheetData {
	
	protected final static String STYLE_DATA_FILE = "xl/styles.xml";
	private StyleSheet fStyleSheetData = null; 
	
	/*
	 * Format codes that mark a cell as a date when the cell
	 * does not use a predefined numFmtId value.
	 */
	private final String [] DateFmtList = {"mmmm\\ d\\,\\ yyyy", "mm/dd/yy", "m/d/yy", "dd\\-mmm\\-yyyy","dd\\-mmm\\-yy", "d\\-mmm\\-yyyy", "d\\-mmm\\-yy", 
										   "mmmm\\-yy","mmm\\-yy", "m/d", "yyyy\\.m\\.d;@","yyyy\\-mm\\-dd;@","dddd\\,\\ mmmm\\ dd\\,\\ yyyy"};
	
	/*
	 * Format codes that mark a cell as a time when the cell
	 * does not use a predefined numFmtId value.
	 */
	private final String [] TimeFmtList = {"[hh]:mm:ss", "[h]:mm:ss", "h:mm", "mmss.0","mm:ss.0;@"};
    private final String [] ShortTimeFmtList = {"mmss.0","mm:ss.0;@"};
    
    /*
     * Format codes that mark a cell as a date-time when the cell
     * does not use a predefined numFmtId value.
     */
	private final String [] DateTimeFmtList = {"m/d/yy\\ h:mm\\ AM/PM", "dd\\-mmm\\-yyyy\\ hh:mm:ss", "dd/mm/yyyy\\ hh:mm:ss"};

	/*
	 * Format codes that mark a cell as a percentage when the cell
	 * does not use a predefined numFmtId value.
	 */
	private final String [] PercentageFmtList = {"0.0%", "%"};
	
	
	
	/**
	* A flag which indicates whether or not this workbook is
	* a strict office open xml workbook or not. When a workbook
	* is strict Open XML, the StrictOOXMLException is thrown.
	*/
	private boolean fWorkbookIsStrictOOXML = false;
	
	/**
	 * Seconds between 1582-10-15 and 1970-01-01: 141427 days × 86400.
	 */
	protected final static long DATE_FACTOR = 12219350400L;
	
	public static final int GENERAL_STYLE = 0;
	public static final int PCT_STYLE = 1;
	public static final int DATE_STYLE = 2;
	public static final int TIME_STYLE = 3;
	public static final int DATETIME_STYLE = 4;
	public static final int DOLLAR_STYLE = 5;
	public static final int DEF2DECIMALS_STYLE = 6;
	public static final int DECIMALS_01_STYLE = 7;
	public static final int DECIMALS_02_STYLE = 8;
	public static final int DECIMALS_03_STYLE = 9;
	public static final int DECIMALS_04_STYLE = 10;
	public static final int DECIMALS_05_STYLE = 11;
	public static final int DECIMALS_06_STYLE = 12;
	public static final int DECIMALS_07_STYLE = 13;
	public static final int DECIMALS_08_STYLE = 14;
	public static final int DECIMALS_09_STYLE = 15;
	public static final int DECIMALS_10_STYLE = 16;
	public static final int DECIMALS_11_STYLE = 17;
	public static final int DECIMALS_12_STYLE = 18;
	public static final int DECIMALS_13_STYLE = 19;
	public static final int DECIMALS_14_STYLE = 20;
	public static final int DECIMALS_15_STYLE = 21;
	public static final int DECIMALS_16_STYLE = 22;
	
	/**
	 * One past the last decimals style, so style ids run 0..22 and this is 23.
	 */
	public static final int DEFAULT_NUM_STYLE = DECIMALS_16_STYLE + 1;
	public static final String SYSTEM_MISSING_VALUE = "#NULL!"; 
			
	public static final int ExcelX_CELL_TYPE_EMPTY = 0;
	public static final int ExcelX_CELL_TYPE_NUMBER = 1;
	public static final int ExcelX_CELL_TYPE_STRING = 2;		
	public static final int ExcelX_CELL_TYPE_INTEGER = 3;		
	public static final int ExcelX_CELL_TYPE_DATE = 4;			
	public static final int ExcelX_CELL_TYPE_BOOL = 5;
	public static final int ExcelX_CELL_TYPE_XDATE_DMY = 6;
	public static final int ExcelX_CELL_TYPE_XDATE_DM = 7;
	public static final int ExcelX_CELL_TYPE_XDATE_MY = 8;
	public static final int ExcelX_CELL_TYPE_XDATETIME = 9;
	public static final int ExcelX_CELL_TYPE_XTIME = 10;
	public static final int ExcelX_CELL_TYPE_XMILDATETIME = 11;
	public static final int ExcelX_CELL_TYPE_1904_XDATE_DMY = 12;
	public static final int ExcelX_CELL_TYPE_1904_XDATE_DM = 13;
	public static final int ExcelX_CELL_TYPE_1904_XDATE_MY = 14;
	public static final int ExcelX_CELL_TYPE_1904_XDATETIME = 15;
	public static final int ExcelX_CELL_TYPE_1904_XTIME = 16;
	public static final int ExcelX_CELL_TYPE_1904_XMILDATETIME = 17;
	public static final int ExcelX_CELL_TYPE_CURRENCY = 18;
	public static final int ExcelX_CELL_TYPE_PERCENT = 19;
			
	/**
	 * Reads the style sheet of the given package.
	 */	
	public StyleSheetData(OOXMLPackageFile openXMLFile) throws StrictOOXMLException{
		//
		// Fetch the style data from the package
		//		
		ZipEntry entry = openXMLFile.getEntry(STYLE_DATA_FILE);
		if (entry != null) {
            try {
                java.io.InputStreamReader reader = new java.io.InputStreamReader(openXMLFile.getInputStream(entry));
                java.io.BufferedReader bufReader = new java.io.BufferedReader(reader);
                // The first line is read only to find the encoding from the XML declaration. The
                // entry is then reopened so the unmarshaller sees the whole document decoded with
                // that encoding.
                String encoding = XMLEncoding.getEncodingFromXMLString(bufReader.readLine());
                bufReader.close();
                reader.close();
                reader = new java.io.InputStreamReader(openXMLFile.getInputStream(entry), encoding);			
                Unmarshaller u = new Unmarshaller();
                u.setValidation(false);
                u.setWhitespacePreserve(false);
                u.setReuseObjects(true);
                // This calls the static unmarshal, so the settings on u above do not affect it.
                fStyleSheetData = (StyleSheet) Unmarshaller.unmarshal(
                        StyleSheet.class, reader);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (MarshalException me) {
                // A MarshalException whose message begins with this cellStyleXfs validation text
                // marks the workbook as strict OOXML. The flag is set before throwing, and any
                // other marshal failure leaves fStyleSheetData null.
                if (me.getMessage()
                        .startsWith(
                                "The following exception occured while validating field: _cellStyleXfs of class: org.openxmlformats.schemas.spreadsheetml._2006.main.StyleSheet")) {
                    fWorkbookIsStrictOOXML = true;
                    throw new StrictOOXMLException("");
                } else {
                    me.printStackTrace();
                }
            } catch (ValidationException e1) {
                e1.printStackTrace();
            }
        }				
	}
	
	public StyleSheet getStyleSheetData() {
		return fStyleSheetData;
	}
	
	/**
	 * Checks whether the given cell style (specified by id) uses one
	 * of the built-in numeric format codes 1 to 4.
	 * @param XSIStyle the cell style index
	 * @return boolean
	 */
	public boolean checkForNumericFormatCode(long XSIStyle)
	{
		 // The style index must be within the cellXfs array; the cast to int and the index are not
		 // range-checked, so an out-of-range index throws.
		 long numFmtId =  fStyleSheetData.getCellXfs().getCT_CellXfsXf()[(int)XSIStyle].getNumFmtId();
		 if(numFmtId >= 1 && numFmtId <= 4){
			 return true;		 
		 }
		 
		 return false;
	}


	
	/**
	 * Converts an Excel 2007 cell value's string representation
	 * into that value's formatted string representation based on
	 * the style attached to the cell.
	 * 
	 * @param XSIStyle the cell style index
	 * @param cellValue the cell value
	 * @return String[0] = DB import type, String[1] = formatted string, String[2] = buffer length,
	 *         String[3] = decimal length, String[4] = format code
	 * @throws Exception
	 */
	public String [] getFormatedCellData(long XSIStyle, String cellValue) throws Exception {

		String formatedStr = getFormatedString(XSIStyle, cellValue);

		String [] retData = new String [5];
		retData[0] = ST_CellType.S.toString();
		retData[1] = formatedStr;
		retData[2] = Integer.toString(formatedStr.length());//String length
		retData[3] = "0"; //Decimal Length
		retData[4] = null;

		// Now we need to check if its date/time based on the style index
		long id = fStyleSheetData.getCellXfs().getCT_CellXfsXf()[(int)XSIStyle].getNumFmtId();

		// Built-in ids are tested in this order: dates first, then 22, times 18–21, numbers 0–4,
		// percent 9–10, then 11 and 12. The last branch catches only the remaining built-ins 5–8,
		// 13 and 16–17.
		if(id >= 14 && id <= 15) {
			retData[0]= Integer.toString(ExcelX_CELL_TYPE_XDATE_DMY);
			retData[1] = cellValue;

		} else if (id == 22){
			retData[0]= Integer.toString(ExcelX_CELL_TYPE_XDATETIME);
			retData[1] = cellValue;

		} else if(id >= 18 && id <= 21) {
			retData[0]= Integer.toString(ExcelX_CELL_TYPE_XTIME);
			retData[1] = cellValue;

		}else if(id >= 0 && id <= 4) {
			retData[0]= Integer.toString(ExcelX_CELL_TYPE_NUMBER);
			retData[1] = formatedStr;

			// The decimal count is taken from the formatted string. Every character except '.' is
			// masked to '#', making it a pattern whose fraction width equals the number of digits
			// shown; "1.25" becomes "#.##", which gives 2.
			if ( formatedStr.indexOf('.') > -1){
				String temp = formatedStr.replace(",", "");
				temp = Double.toString(Double.parseDouble(temp));
				int len = temp.length();
				for (int i=0;i<len;i++)
					if (temp.charAt(i)!='.'){
						temp = temp.replace(temp.charAt(i), '#');
					}
				retData[3] = Integer.toString(getDecimalLength(temp));

			}else	retData[3] = "0";

		} else if(id >= 9 && id <= 10) {
			retData[0]= Integer.toString(ExcelX_CELL_TYPE_PERCENT);
			// Exponent-form values are normalized through Double so the returned text is a plain
			// double string.
			if(cellValue.contains("E-")||cellValue.contains("E+")){
				// Retrieve the valid data
				Double tmp = (double) 0;

				tmp = Double.valueOf(cellValue);



				retData[1] = Double.toString(tmp);

			}else{
				retData[1] = cellValue;
			}
			retData[3] = "2"; // for percentages we always want to
			// display to 2 decimal places

		}else if(id == 11) {
			retData[0]= Integer.toString(ExcelX_CELL_TYPE_NUMBER);
			retData[1] = cellValue;

		}else if(id == 12) {
			retData[0]= Integer.toString(ExcelX_CELL_TYPE_NUMBER);
			retData[1] = cellValue;
		}
		else if ((id >0)  && id <20 ) {
			//
			// Builtin format code, so we'll use the
			// NumFmtId itself as the type
			//
			retData[0] = Long.toString(id);
			retData[1] = cellValue;
		}

		//
		// Check for a NumFmt object with an id matching
		// the NumFmtId specified on the cell and
		// leverage the formatCode attribute on the
		// NumFmt object
		//
		NumFmts theNumFmts =  fStyleSheetData.getNumFmts();

		if(theNumFmts == null){
			return retData;
		}

		CT_NumFmtsNumFmt [] theNumFmtArray = theNumFmts.getCT_NumFmtsNumFmt();
		// A custom numFmt with the cell's id overrides the type chosen by the built-in branches
		// above. Each match overwrites retData, so the last matching entry wins.
		for (int i=0;i<theNumFmts.getCT_NumFmtsNumFmtCount();i++){
			CT_NumFmtsNumFmt theNumFmt = theNumFmtArray[i];

			if(theNumFmt.getNumFmtId() == id) {
				// Found an associated formatCode on the NumFmt
				String formatCode = theNumFmt.getFormatCode();

				if(isDateFormatCode(formatCode)){
					retData[0]  = Integer.toString(ExcelX_CELL_TYPE_XDATE_DMY);
					retData[1] = cellValue;

				}else if (isDateTimeFormatCode(formatCode)) {
					retData[0] = Integer.toString(ExcelX_CELL_TYPE_XDATETIME);
					retData[1] = cellValue;

				}else if (isTimeFormatCode(formatCode)) {
					retData[0] = Integer.toString(ExcelX_CELL_TYPE_XTIME);
					retData[1] = cellValue;

				}else if (isCurrencyFormatCode(formatCode)) {
					retData[0] = Integer.toString(ExcelX_CELL_TYPE_CURRENCY);
					retData[1] = cellValue;

				} else if(isPercentageFormatCode(formatCode)){
					retData[0] = Integer.toString(ExcelX_CELL_TYPE_PERCENT);
					retData[1] = cellValue;
				} else {
					retData[0] = Integer.toString(ExcelX_CELL_TYPE_NUMBER);
					String temp = Double.toString(Double.valueOf(cellValue));
					// Keeps the shorter of the original text and Double's rendering, so "5" stays
					// "5" rather than "5.0".
					retData[1] = (cellValue.length() < temp.length()) ? cellValue: temp;
				}

				retData[3] = Integer.toString(getDecimalLength(formatCode));

				// For a value like "12.0" the width is the larger of the integral part and the
				// earlier length, with zero decimals. Otherwise it is integral digits + format
				// decimals + 1; for "12.5" with "0.00" that is 2 + 2 + 1 = 5.
				if ( retData[1].indexOf('.') > 0){
					String integral = retData[1].substring(0, retData[1].indexOf('.'));
					String  decimal = retData[1].substring(retData[1].indexOf('.')+1, retData[1].length());

					int decLen = getDecimalLength(formatCode);
					int orgLen = Integer.parseInt(retData[2]);

					if(decimal.equals("0")) {
						retData[2] = Integer.toString(integral.length() > orgLen ? integral.length() : orgLen);
						retData[3] = "0";

					} else {
						// integral digits, decimal digits and the decimal point
						retData[2] = Integer.toString(integral.length() + decLen + 1);

					}//End if/else

				} else{
					retData[2] = Integer.toString(retData[1].length());
				}

				retData[4] = formatCode;

			}
		}
		return retData;
	}

	
	/*
	 * Method which gets the formatted string for an Excel 2007+ cell value
	 * based on the style attached to the cell.
	 */
	public String getFormatedString(long styleIndex, String value) {
		// Now we need to check if its date/time based on the style index
		long nFormatId = fStyleSheetData.getCellXfs().getCT_CellXfsXf()[(int)styleIndex].getNumFmtId();

		//
		// These are the only datetime codes supported
		//
		
		if(nFormatId >= 14 && nFormatId <= 22){
			return getDateFromJulianInteger(value, "dd/mm/yyyy");
		} 
		
		if((nFormatId == 9) || (nFormatId == 10)){
			return getPercentageFormattedValue(value);
		}
		
		
		//
		// These are the only timeformat codes supported
		//
		if(nFormatId == 45 || nFormatId == 46){
			return getTimeFormattedValue(value);
		}
		
		if(nFormatId == 47){
			return getShortTimeFormattedValue(value);
		}
		
		// Ids 0 and 49 both take this path; a value without a '.' is returned as is.
		if (((nFormatId == 0)) || (nFormatId == 49)){
			
			if (value.indexOf('.') > -1){
				boolean format = true;
				boolean hasExponential = value.indexOf('E') > -1 ? true:false;
				// Digits after the point; for "1.25" this is 2.
				int dPos = value.length() - value.indexOf('.')-1;
				
				//
				// When a non-exponential value has 16 or 17 digits after
				// the decimal point, its last two digits are rounded
				// before formatting.
				//
				if(!hasExponential && (dPos > 15)){
					// Only digit counts 16 and 17 are adjusted; longer fractions pass through
					// unchanged to the formatter below.
					switch(dPos){
					case 16: 
						//
						// Look at the last 2 characters and see the
						// decimal value
						//
						String tempStr = value.substring(value.length()-2, value.length());
						// The last two characters must both be digits here, because hasExponential
						// rules out an exponent and dPos > 15 guarantees they lie after the point.
						short lastPart = Short.parseShort(tempStr);
						// Values 10–49 clear the last two digits to "00" and 50–99 force them to
						// "99". Values 0–9 drop only the final digit and append "00", which
						// lengthens the fraction to 17 digits.
						if(lastPart > 9){
							 if(lastPart < 50){
								 tempStr = value.substring(0, value.length()-2) + "00";
							 }
							 else{
								 tempStr = value.substring(0, value.length()-2) + "99";	 
							 }
						 }
						 else{
							 if(lastPart <= 9){
								 tempStr = value.substring(0, value.length()-1) + "00";
							 }
							 else{
								 tempStr = value.substring(0, value.length()-1) + "99";
							 }
						 }
						 value = tempStr;
						 break;
						 
					case 17:
						//
						// Look at the last 2 characters and see the
						// decimal value
						//
						 tempStr = value.substring(value.length()-2, value.length());
						 lastPart = Short.parseShort(tempStr);
						 // With 17 digits, values below 50 drop the last two digits and values of
						 // 50 or more force them to "99".
						 if(lastPart < 50){
							 value = value.substring(0, value.length()-2);
						 }
						 else{
							 value = value.substring(0, value.length()-2) + "99";
						 }
						break;
						
					default:
						break;
					}
				}

				//
				// Format the double with at most 15 fraction digits,
				// rounding up.
		    	//
				if(format){
		    		NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
		            DecimalFormat df = (DecimalFormat)nf;
		            // At most 15 fraction digits with RoundingMode.UP, so any nonzero digit beyond
		            // the 15th bumps the 15th. Locale.US keeps '.' as the separator whatever the
		            // default locale is.
		            df.applyPattern("#.###############");
		            df.setRoundingMode(RoundingMode.UP);                
		        	value = df.format(Double.parseDouble(value));
				}
			}
		
				
			return value;
		}
		
		//
		// Custom number formats
		//
		String formatedStr = value;
		NumFmts numFmts =  fStyleSheetData.getNumFmts();
		
		if(numFmts == null) {
			return value;
		}

		CT_NumFmtsNumFmt [] theNumFmtArray = numFmts.getCT_NumFmtsNumFmt();

		for (int i=0;i<numFmts.getCT_NumFmtsNumFmtCount();i++) {
			CT_NumFmtsNumFmt numFmt = theNumFmtArray[i];

			if(numFmt.getNumFmtId() == nFormatId) {
				String formatCode = numFmt.getFormatCode();				
				// Date is tested before time and short time. The time list also contains both
				// short-time codes, so isShortTimeFormatCode below can only match when
				// isTimeFormatCode does not.
				if(isDateFormatCode(formatCode) ){
					formatedStr = getDateFromJulianInteger(value, "dd/mm/yyyy");
				}
				else if(isTimeFormatCode(formatCode)){
					formatedStr = getTimeFormattedValue(value);
				}
				else if(isShortTimeFormatCode(formatCode)){
					formatedStr = getShortTimeFormattedValue(value);
				}
				else	{
					formatedStr = getNumberFormattedValue(value, formatCode);
				}
				
				return formatedStr;								

			}
		}
		
		// Reached when numFmts exists but none has the cell's id; numbers then get two decimals
		// with grouping.
		return getNumberFormattedValue(value, "#,##0.00");
	}

	
	/*
	 * Boolean method used to determine if the passed formatCode represents
	 * a date format code.
	 */
	public boolean isDateFormatCode(String formatCode) {
		for(int i=0;i<DateFmtList.length;i++) {
			if(formatCode.contains(DateFmtList[i])) {
				return true;
			}
		}

		return false;
	}

	/*
	 * Boolean method used to determine if the passed formatCode represents
	 * a time format code.
	 */
	public boolean isTimeFormatCode(String formatCode) {
		for(int i=0; i < TimeFmtList.length; i++) {
			if(formatCode.contains(TimeFmtList[i])) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Boolean method used to determine if the passed formatCode represents
	 * a short time format code.
	 */
	public boolean isShortTimeFormatCode(String formatCode){

		for(int i=0; i < ShortTimeFmtList.length; i++){
			if(formatCode.contains(ShortTimeFmtList[i])){
				return true;
			}
		}
		return false;
	}

	/*
	 * Boolean method used to determine if the passed formatCode represents
	 * a date time format code.
	 */
	public boolean isDateTimeFormatCode(String formatCode) {
		for(int i=0;i<DateTimeFmtList.length;i++) {
			if(formatCode.contains(DateTimeFmtList[i])) {
				return true;
			}
		}

		return false;
	}

	
	/*
	 * Boolean method used to determine if the passed formatCode represents
	 * a currency format code.
	 */
	public boolean isCurrencyFormatCode(String formatCode) {
		if(formatCode.equals("\"$\"#,##0.00")) {
			return true;
		}
		return false;
	}

	
	/*
	 * Boolean method used to determine if the passed formatCode represents
	 * a percentage format code.
	 */
	public boolean isPercentageFormatCode(String formatCode) {
		for(int i=0;i<PercentageFmtList.length;i++) {
			if(formatCode.contains(PercentageFmtList[i])) {
				return true;
			}
		}
		return false;
	}
	
	
	/*
	 * Method which returns the integer value representing the number of decimal
	 * places shown in a number format code.
	 */
	public static int getDecimalLength(String format) {
		int len = 0;

		try {
			// The format code is read as a DecimalFormat pattern. Codes it rejects count as one
			// decimal place, and "0.000" gives 3.
			DecimalFormat textFormat = new DecimalFormat(format);
			len = textFormat.getMaximumFractionDigits();
		} catch(Exception ex) {
			len = 1;
		}

		return len;
	}//getDecimalLength

	
	/*
	 * Method which returns the time of day of the input serial date value
	 * in 12 hour format.
	 */
	public String getTimeFormattedValue(String strNumber) {		
		double dDate = Double.parseDouble(strNumber);		
		// 25569 is the serial of 1970-01-01, so (25569 - serial) * 86400 is seconds before the
		// epoch. Negating it gives epoch seconds; for example 0.5 becomes 12:00:00 PM. The
		// fraction of a second is truncated by the long cast.
		double dSec = (25569.0D - dDate) * 86400D;
		long msSec = (long)dSec;
        java.util.Date date = new java.util.Date(); 
        date.setTime(-1 * msSec *1000); 
		
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss a");
		// GMT keeps the time of day from shifting with the JVM's default zone.
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));		
		return formatter.format(date); 		                  
	}
	
	
	/*
	 *Method which return time of day in 24 hour format.
	 */
	public String getShortTimeFormattedValue(String strNumber) {
		double dDate = Double.parseDouble(strNumber);
		// Same epoch arithmetic as getTimeFormattedValue, but printed in 24-hour form with no
		// AM/PM.
		double dSec = (25569.0D - dDate) * 86400D;
		long msSec = (long)dSec;
		java.util.Date date = new java.util.Date();
		date.setTime(-1 * msSec *1000);

		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

		return formatter.format(date);
	}
	
	
	/*
	 * Boolean method used to determine if the passed formatCode represents
	 * a number format code.
	 */
	public boolean isNumberFormatCode(String formatCode) {
		if(formatCode.equals("\"$\"#,##0.00")) {
			return true;
		}
		return false;
	}

	
	/*
	 * Method which returns the String value representing the input percent
	 * format code.
	 * Note: The value passed into this method should be formatted based on
	 * the default cell formatting in Excel.
	 */
	public String getPercentageFormattedValue(String strNumber) {
		double dnum = Double.parseDouble(strNumber);
		
		/* Exponential numbers are not multiplied by 100.
		 */
		if(!(strNumber.contains("E-") || strNumber.contains("E+"))){
			dnum *= 100.0; 
		}
		
		// "#.00" drops the leading zero of values below 1 under DecimalFormat; 0.5 gives "50.00%",
		// and 0.005 gives ".50%".
		return getNumberFormattedValue(Double.toString(dnum), "#.00") + "%";
	}
	
	
	/*
	 * Method which returns the String value representing the input numeric
	 * format code.
	 */
	public String getNumberFormattedValue(String strNumber, String formatCode) {
		//
		// Validate that the passed in value is an numeric string
		//
		double dDate = 0.0;
		
		try{
			dDate = Double.parseDouble(strNumber);
		}
		catch(NumberFormatException nfe){
			// A non-numeric value yields "0.0", because dDate is still 0.0 when parsing fails.
			return Double.toString(dDate);
		}
		
		// [$$-409] is a pattern used by excel which identifies USD currency	  
		String sFormatedStr = strNumber;

		double dnum = Double.parseDouble(strNumber);

		// Uses the default locale, so grouping and decimal separators in the result vary by
		// platform, unlike the Locale.US formatter above.
		DecimalFormat textFormat = (DecimalFormat)NumberFormat.getNumberInstance(Locale.getDefault());

		int s = formatCode.indexOf("[");
		int e = formatCode.indexOf("]");

		// Only the first bracketed tag is removed; e is the first ']' anywhere in the code, so it
		// assumes the tag closes after s.
		if(s >= 0) { // it has a bracketed tag such as [$$-409]

			String pattern = formatCode.substring(s, e+1);            
			formatCode = formatCode.replace(pattern, "").replace("\\", "").trim();

			try {		        
				textFormat.applyPattern(formatCode);
				sFormatedStr = textFormat.format(dnum);
				if(pattern.equals("[$$-409]")) {
					sFormatedStr = "$"+sFormatedStr; // adding USD if modification is needed.
				}
			} catch (Exception ex) {
				sFormatedStr = String.valueOf(dnum);
			}

		} else {		       
			try {   
				s = formatCode.indexOf("\"");
				e = formatCode.lastIndexOf("\"");                

				// Everything from the first to the last double quote is removed as one literal,
				// then backslash escapes are stripped before the pattern is applied.
				if(s >= 0) { // it is formated as (#,##0_);\("$"#,##0\) but should show "$" at the begining		
					String pattern = formatCode.substring(s, e+1);            
					formatCode = formatCode.replace(pattern, "").replace("\\", "").trim();	

					textFormat.applyPattern(formatCode);
					sFormatedStr = textFormat.format(dnum);
					if(pattern.equals("\"$\"")) {
						sFormatedStr = "$"+sFormatedStr; // adding USD if modification is needed.
					}
				} else {
					try {
						textFormat.applyPattern(formatCode);
						sFormatedStr = textFormat.format(dnum);

					} catch(IllegalArgumentException iae){
						textFormat.applyPattern("#,##0.00"); // add default decimal format
						sFormatedStr = textFormat.format(dnum); // showing up to two digit in case of illegal argument exception  
					}
				}
			} catch (Exception ex) {
				sFormatedStr = String.valueOf(dnum);
			}
		}			
		
		return sFormatedStr;
	}	
	
	/*
	 *	Method which is responsible for formatting a Excel 2007 Date
	 *  into its string based on date format code.
	 */
	public static String getDateFromJulianInteger(String value, String dbDateFormat) {
		String strDate = value;
		
		try {
			// The serial is rounded to a whole day, so any time-of-day fraction is dropped;
			// 44927.6 becomes day 44928.
			int julian = (int) Math.round(Double.parseDouble(value));
			
			int day = 0;
			int month = 0;
			int year = 0;
			
			// Serial 60 is the 29 Feb 1900 that the spreadsheet format counts but the Gregorian
			// calendar lacks, so it is printed directly as "2/29/1900" and dbDateFormat is ignored
			// for it.
			if( julian == 60 ){
				// this is a special case since excel thinks 60 is valid day but JAVA doesn't
				day = 29;
				month = 2;
				year = 1900;
				strDate = Integer.toString(month) + "/" + Integer.toString(day) + "/" + Integer.toString(year);
			}
			else {
				// Serial numbers below 60 are shifted by one day
				if( julian < 60 )
					julian++;
				
				// Fliegel–Van Flandern Julian-day-to-Gregorian conversion; 2415019 added to the
				// serial turns it into a Julian day number. Example: serial 61 gives ka 2484649,
				// and the steps yield month 3, day 1, year 1900.
				int ka = (julian + 68569 + 2415019);
				int yb = 4 * ka/146097;
				int kb = ka - (((146097 * yb) + 3) / 4);
				int yc = (4000 * (kb + 1))/1461001;
				int kc = kb - ((1461 * yc) / 4) + 31;
				int M = ((80 * kc )/2447);
				day = kc - (2447 * M)/80;
				int carry = M/11;
				month = (M + 2) - (12 * carry);
				year = (100 * (yb - 49)) + yc + carry;
			
				strDate = Integer.toString(month) + "/" + Integer.toString(day) + "/" + Integer.toString(year);
				
				String t_month = Integer.toString(month);
				String t_day = Integer.toString(day);
				String t_year = Integer.toString(year);
				
				// "yyyy" is checked before "yy" because "yy" is a substring of "yyyy"; reversing
				// the order would replace only half of a four-digit year token.
				if(dbDateFormat.indexOf("yyyy") > -1){
					
					// pad with 0's if the format code asks for more digits
					if( dbDateFormat.indexOf("mm") > -1 && t_month.length() < 2)
						t_month = "0" + t_month.trim();
					if( dbDateFormat.indexOf("dd") > -1 && t_day.length() < 2)
						t_day = "0" + t_day.trim();
				
					// replace user date string with our date values
					dbDateFormat = dbDateFormat.replace("mm", t_month);
					dbDateFormat = dbDateFormat.replace("dd", t_day);
					dbDateFormat = dbDateFormat.replace("yyyy", t_year);
					
					strDate = dbDateFormat;
					
				} else if(dbDateFormat.indexOf("yy") > -1){
					
					// Keeps the last two digits of the year, so 1999 becomes "99" and 2005 becomes
					// "05".
					t_year = t_year.substring(t_year.length()-2);
					
					// pad with 0's if the format code asks for more digits
					if( dbDateFormat.indexOf("mm") > -1 && t_month.length() < 2)
						t_month = "0" + t_month.trim();
					
					if( dbDateFormat.indexOf("dd") > -1 && t_day.length() < 2)
						t_day = "0" + t_day.trim();
					
					// replace user date string with our date values
					dbDateFormat = dbDateFormat.replace("mm", t_month);
					dbDateFormat = dbDateFormat.replace("dd", t_day);
					dbDateFormat = dbDateFormat.replace("yy", t_year);
					strDate = dbDateFormat;
				}
			}
		} catch(Exception e) {
			strDate = value;
		}

		return strDate;
	}
	
	
	public boolean isWorkbookStrictOOXML(){
		return fWorkbookIsStrictOOXML;
	}
	
}
