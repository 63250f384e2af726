/*
 * Resolves the format of a table cell and turns raw cell values into display text. Formats are
 * looked up in a Formats array by index string, with '*' characters standing for any row or
 * column. getCellFormatByIndex layers the whole-table, column, row and cell entries onto a fresh
 * empty format, so each layer overwrites only the fields it sets. The merged TextFormat then
 * drives formatDateTime, formatNumber and formatString. All methods are static and keep no shared
 * mutable state.
 */
package com.qualara.output.client.table.util;

import com.qualara.output.format.FormatConstants;
import com.qualara.output.format.nativeImpl.NumberValueFormat;
import com.qualara.output.spec.generated.Clazz;
import com.qualara.output.spec.generated.Formats;
import com.qualara.output.spec.generated.NumberFormat;
import com.qualara.output.spec.generated.TextFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 *  The static help class to assist the format
 **/
public class FormatHelper {
	
	/** Scientific number **/
    public final static String Scientific_Notation = "E";
    
    /** Decimal separator **/
    private final static String Decimal_Separator = ".";

    /** Default number of decimals **/
    public final static int Default_Decimals = 0;

    /**
     * This method formats a date-time based on the date time format and the number.
     * @param dateFormat - the date-time format
     * @param value - the number of seconds since 1970
     **/
    static public String formatDateTime(TextFormat dateFormat, String value) {
    	SimpleDateFormat simpleDateFormat = null;
    	
    	// Without a locale, SimpleDateFormat uses the JVM default locale for month and day names.
    	if (dateFormat.locale == null) {
    		simpleDateFormat = new SimpleDateFormat(dateFormat.dateTimePattern);
    	}else {
    		Locale locale = null;
    		// The locale string is split on "_": "en" gives the language only, "en_US" adds a
    		// country, and three or more parts use the first three as language, country and
    		// variant.
    		String[] localeChars = dateFormat.locale.split("_");
    		if (localeChars.length == 1) {
    			locale = new Locale(localeChars[0]);
    		}else if (localeChars.length == 2) {
    			locale = new Locale(localeChars[0], localeChars[1]);
    		}else {
    			locale = new Locale(localeChars[0], localeChars[1], localeChars[2]);
    		}
    		
    		simpleDateFormat = new SimpleDateFormat(dateFormat.dateTimePattern, locale);
    	}

        if (dateFormat.timeZone != null) {
        	simpleDateFormat.setTimeZone(TimeZone.getTimeZone(dateFormat.timeZone));
        } else {
        	// A format with no time zone is rendered in GMT, so the same value shows the same text
        	// on every machine.
        	simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        
    	// The value is seconds and may be fractional. For example, "1.5" becomes 1500 milliseconds
    	// after the epoch, and any fraction below a millisecond is cut off by the cast.
    	return simpleDateFormat.format(new Date((long)(Double.parseDouble(value) * 1000)));
    }
    
    private static int getDoubleDecimals(String value, String decimalSeparator) {
    	String stringValue = String.valueOf(value);

        if (stringValue.contains(decimalSeparator)) {
            // Counts the characters after the first separator: "12.345" with "." gives ".345",
            // which is 4 characters, minus 1 for the separator, giving 3.
            return stringValue.substring(stringValue.indexOf(decimalSeparator)).length() - 1;
        } else {
            // A value without the separator, such as "12", has no decimals, so the default of 0 is
            // used.
            return Default_Decimals;
        }
    }
    
    static public int getDecimals(String value, TextFormat textFormat){
    	int doubleDecimals = Default_Decimals;
    	if (textFormat == null) {
    		// With no format the value gets 0 decimals.
    		return doubleDecimals;
    	}

		if (textFormat.decimals != null) {
			// An explicit decimal count always wins over the digits found in the value.
			doubleDecimals = (int) textFormat.decimals.longValue();
		}else{
			String decimalSeparator = Decimal_Separator;
			if (textFormat.decimalSeparator != null) {
				decimalSeparator = textFormat.decimalSeparator;
			}
			
			// Otherwise the count is taken from the raw text, using the format's separator when it
			// has one, so "3,25" with separator "," keeps 2 decimals.
			doubleDecimals = getDoubleDecimals(value, decimalSeparator);
	
		}
		
		return doubleDecimals;
    }
    
    /**
     * This method formats a number based on the metadata information and number
     **/
	static public String formatNumber(String value, TextFormat textFormat) {
		// Starts from a standard format with the locale's own decimal and grouping symbols; the
		// text format's separators replace these when set.
		NumberFormat format = new NumberFormat();
		format.formatType = FormatConstants.NumberFormatType.standard.name();
		format.decimalSymbol = FormatConstants.DecimalSymbol.local.name();
		format.groupingSymbol = FormatConstants.NumberGroupingSymbol.local.name();
		
		if(textFormat != null && textFormat.decimalSeparator != null) {
			format.decimalSymbol = textFormat.decimalSeparator;
		}
		if(textFormat != null && textFormat.thousandsSeparator != null) {
			format.groupingSymbol = textFormat.thousandsSeparator;
		}
		
		// Decimal places and the scientific switch are applied only when a format is given and its
		// string flag is not true. A null format, or string set to true, leaves the number in
		// plain standard form.
		if (textFormat != null && (textFormat.string == null || textFormat.string == false)) {
			int numberDecimals = getDecimals(value, textFormat);
			format.decimalPlaces = numberDecimals;
			format.formatType = FormatConstants.NumberFormatType.standard.name();
			
			double v = Double.parseDouble(value);
			// Very large or very tiny values switch to scientific notation. For example,
			// "2500000000" has |v| at or above 1e9 and becomes scientific, while "0" stays
			// standard because zero is excluded from the tiny-value test.
			if(Math.abs(v) >= 1000000000 || (v != 0 && Math.abs(v) <= 1e-10)) {
				format.formatType = FormatConstants.NumberFormatType.scientific.name();
			}
		}
		
		
		
		NumberValueFormat numberValueFormat = new NumberValueFormat(format);
		return numberValueFormat.formatValue(value, textFormat != null ? textFormat.locale : null);
	}
	
	/**
     * This method formats a number based on the metadata information and number
     **/
	static public String formatNumber(Number value, TextFormat format) {
		// Goes through the value's toString, so the decimal count comes from that text unless the
		// format sets one.
		return formatNumber(value.toString(), format);
	}
	

    
    static public String formatString(String value, TextFormat format) {
    	String returnValue = value;
    	if (format != null) {
	    	// Wraps the value in the prefix and suffix. For example, "12" with prefix "(" and
	    	// suffix ")" gives "(12)". Either part is skipped when it is null, and a null format
	    	// returns the value unchanged.
	    	if(format.prefix != null ) {
	    		returnValue = format.prefix + returnValue;
	    	}
	    	
	    	if(format.suffix != null ) {
	    		returnValue += format.suffix;
	    	}
    	}
 	
    	return returnValue;
    }
    
    static public Formats getCellFormatByIndex(String cellIndex, Formats[] formats){
    	Formats format = new Formats();
		format.format = new TextFormat();
		format.clazz = new Clazz();
		
		// Only the whole-table entry and the exact cell entry are merged here; the cell entry is
		// applied last, so its non-null fields win.
		Formats matchAllFormat = getMatchAllFormat(cellIndex, formats);

		Formats cellFormat = getCellFormat(cellIndex, formats);
	
	    overrideFormats(format, matchAllFormat);
	    overrideFormats(format, cellFormat);
	    
    	return format;
    }

	/**
	 * Precedence from lowest to highest: whole table, column, row, then the exact cell.
	 * columnIndexWidth is the number of leading index characters that name the column.
	 */
	static public Formats getCellFormatByIndex(String cellIndex, Formats[] formats, int columnIndexWidth){
		Formats format = new Formats();
		format.format = new TextFormat();
		format.clazz = new Clazz();
		
		Formats matchAllFormat = getMatchAllFormat(cellIndex, formats);
		Formats columnFormat = getColumnFormat(cellIndex, formats, columnIndexWidth);
		Formats rowFormat = getRowFormat(cellIndex, formats, columnIndexWidth);
		Formats cellFormat = getCellFormat(cellIndex, formats);
	
	    overrideFormats(format, matchAllFormat);
	    overrideFormats(format, columnFormat);
	    overrideFormats(format, rowFormat);
	    overrideFormats(format, cellFormat);
	    
		return format;
	}

    static private void overrideFormats(Formats previousFormat, Formats toBeCopiedOne){
    	if (toBeCopiedOne != null){
    		// These fields are replaced whole, while clazz and format below are merged field by
    		// field.
    		if (toBeCopiedOne.diag1 != null){
    			previousFormat.diag1 = toBeCopiedOne.diag1;
    		}
    		if (toBeCopiedOne.diag2 != null){
    			previousFormat.diag2 = toBeCopiedOne.diag2;
    		}
    		if (toBeCopiedOne.footnotes != null){
    			previousFormat.footnotes = toBeCopiedOne.footnotes;
    		}
    		if (toBeCopiedOne.clazz != null){
    			overrideClazzFormat(previousFormat.clazz, toBeCopiedOne.clazz);
    		}
    		if (toBeCopiedOne.format != null){
    			overrideTextFormat(previousFormat.format, toBeCopiedOne.format);
    		}
    	}
    }
    
    static private void overrideClazzFormat(Clazz previousFormat, Clazz toBeCopiedOne){
    	if (toBeCopiedOne != null){
    		if (toBeCopiedOne.hasVariedBackground != null){
    			previousFormat.hasVariedBackground = toBeCopiedOne.hasVariedBackground;
    		} else {
    			// Unlike the other fields, a missing hasVariedBackground does not keep the earlier
    			// layer's value; it resets it to false.
    			previousFormat.hasVariedBackground = false;
    		}
    		if (toBeCopiedOne.background != null){
    			previousFormat.background = toBeCopiedOne.background;
    		}
    		if (toBeCopiedOne.color != null){
    			previousFormat.color = toBeCopiedOne.color;
    		}
    		if (toBeCopiedOne.font != null){
    			previousFormat.font = toBeCopiedOne.font;
    		}
    	}
    }
    
    static private void overrideTextFormat(TextFormat previousFormat, TextFormat toBeCopiedOne){
    	if (toBeCopiedOne != null){
    		if (toBeCopiedOne.dateTimePattern != null){
    			previousFormat.dateTimePattern = toBeCopiedOne.dateTimePattern;
    		}
    		
    		if (toBeCopiedOne.locale != null){
    			previousFormat.locale = toBeCopiedOne.locale;
    		}
    		
    		if (toBeCopiedOne.timeZone != null){
    			previousFormat.timeZone = toBeCopiedOne.timeZone;
    		}
    		
    		if (toBeCopiedOne.decimals != null){
    			previousFormat.decimals = toBeCopiedOne.decimals;
    		}
    		
    		if (toBeCopiedOne.decimalSeparator != null){
    			previousFormat.decimalSeparator = toBeCopiedOne.decimalSeparator;
    		}
    		
    		if (toBeCopiedOne.negPrefix != null){
    			previousFormat.negPrefix = toBeCopiedOne.negPrefix;
    		}
    		
    		if (toBeCopiedOne.negSuffix != null){
    			previousFormat.negSuffix = toBeCopiedOne.negSuffix;
    		}
    		
    		// As with hasVariedBackground, a missing string or sigValue flag resets the merged
    		// value to false rather than keeping the earlier one.
    		if (toBeCopiedOne.string == null){
    			previousFormat.string = false;
    		}else{
    			previousFormat.string = toBeCopiedOne.string;
    		}
    		
    		if (toBeCopiedOne.sigValue == null){
    			previousFormat.sigValue = false;
    		}else{
    			previousFormat.sigValue = toBeCopiedOne.sigValue;
    		}
    		
    		if (toBeCopiedOne.prefix != null){
    			previousFormat.prefix = toBeCopiedOne.prefix;
    		}
    		
    		if (toBeCopiedOne.stringWidth != null){
    			previousFormat.stringWidth = toBeCopiedOne.stringWidth;
    		}
    		
    		if (toBeCopiedOne.suffix != null){
    			previousFormat.suffix = toBeCopiedOne.suffix;
    		}
    		
    		if (toBeCopiedOne.thousandsSeparator != null){
    			previousFormat.thousandsSeparator = toBeCopiedOne.thousandsSeparator;
    		}
    		
    		if (toBeCopiedOne.positiveInfinity != null){
    			previousFormat.positiveInfinity = toBeCopiedOne.positiveInfinity;
    		}
    		
    		if (toBeCopiedOne.negativeInfinity != null){
    			previousFormat.negativeInfinity = toBeCopiedOne.negativeInfinity;
    		}
    	}
    }
	
    static private Formats getMatchAllFormat(String cellIndex, Formats[] formats){
		// The match-all key is a row of stars as long as the cell index; "0304" gives "****".
		String matchAllIndex = getStar(cellIndex.length());
		
		return getCellFormat(matchAllIndex, formats);
    }
    
    static private Formats getColumnFormat(String cellIndex, Formats[] formats, int columnIndexWidth){
		// Keeps the leading column characters and stars the rest. For example, "0304" with width 2
		// gives "03**".
		String columnIndex = cellIndex.substring(0, (0 + columnIndexWidth)) + getStar(cellIndex.length() - columnIndexWidth);
		
		return getCellFormat(columnIndex, formats);
    }
    
    static private Formats getRowFormat(String cellIndex, Formats[] formats, int columnIndexWidth){
		// Stars the first columnIndexWidth characters and keeps the last columnIndexWidth
		// characters, so "0304" with width 2 gives "**04".
		String rowIndex = getStar(columnIndexWidth) + cellIndex.substring((cellIndex.length() - columnIndexWidth));
		
		return getCellFormat(rowIndex, formats);
    }
    
    static private Formats getCellFormat(String index, Formats[] formats){
    	if ((formats != null) && (formats.length > 0)){
			// The first entry with an equal index wins, and a null or empty array gives null,
			// which the merge steps skip.
			for (Formats cellFormat : formats) {
				if (cellFormat.index.equals(index)){
					return cellFormat;
				}
			}
		}
    	
    	return null;
    }
    
    static private String getStar(int width){
    	String matchAll = "";
    	
    	// A width of 0 or less gives an empty string.
    	for (int i = 0; i < width; i++) {
    		matchAll += "*"; 
		}
    	
    	return matchAll;
    }

}
