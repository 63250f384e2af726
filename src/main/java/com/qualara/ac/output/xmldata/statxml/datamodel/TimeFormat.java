/*
 * Holds a time format's type and separator; each stays null when the document gives none, because
 * then no setter is called for it.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;

/**
 * A time format of a field.
 */
@Copyright
public class TimeFormat {
	private TimeFormatType formatType;
	private DatetimeUnitsSeparator separator;

	public TimeFormatType getFormatType() {
		return formatType;
	}

	public void setFormatType(TimeFormatType formatType) {
		this.formatType = formatType;
	}

	public DatetimeUnitsSeparator getSeparator() {
		return separator;
	}

	public void setSeparator(DatetimeUnitsSeparator separator) {
		this.separator = separator;
	}
}
