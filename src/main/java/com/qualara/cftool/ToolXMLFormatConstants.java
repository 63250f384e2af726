/*
 * Enum constant names spell the XML attribute names read for each kind of field format: date,
 * time, decorated, string and number. FIELD_FORMATS_ATT names the default format for each storage
 * kind and the shared decorated formats. COMM_FORMAT_ATT lists name, alignment and width, which
 * every per-format enum also contains.
 */
package com.qualara.cftool;

public interface ToolXMLFormatConstants
{
	// XML attributes
	enum FIELD_FORMATS_ATT
	{
		defaultDateFormat,
		defaultNumberFormat,
		defaultStringFormat,
		defaultTimeFormat,
		sharedDecoratedFormat
	}
	
	enum DATE_FORMAT_ATT
	{
		name,
		alignment,
		width,
		formatType,
		decimalPlaces,
		separator,
		twoDigitYear,
		namesLocal
	}
	
	enum TIME_FORMAT_ATT
	{
		name,
		alignment,
		width,
		formatType,
		decimalPlaces,
		separator,
		paddedHMS		
	}
	
	enum DECORATED_FORMAT_ATT
	{
		name,
		alignment,
		width,
		formatType,
		decimalPlaces,
		decimalSymbol,
		groupingSymbol,
		prefix,
		suffix,
		negPrefix,
		negSuffix,
		customCurrType
	}
	
	enum STRING_FORMAT_ATT
	{
		name,
		alignment,
		width,
		hexadecimal
	}
	
	enum NUMBER_FORMAT_ATT
	{
		name,
		alignment,
		width,
		formatType,
		decimalPlaces,
		decimalSymbol,
		groupingSymbol
	}
	
	// Common attributes
	enum COMM_FORMAT_ATT
	{
		name,
		alignment,
		width
	}
}
