/*
 * Holds a date format's type and separator, together with the time formats of a timestamp.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * A date format of a field, with the time formats of a timestamp.
 */
@Copyright
public class DateFormat {
	private DateFormatType formatType;
	private DatetimeUnitsSeparator separator;
	private List<TimeFormat> timeFormats;

	public DateFormatType getFormatType() {
		return formatType;
	}

	public void setFormatType(DateFormatType formatType) {
		this.formatType = formatType;
	}

	public DatetimeUnitsSeparator getSeparator() {
		return separator;
	}

	public void setSeparator(DatetimeUnitsSeparator separator) {
		this.separator = separator;
	}

	public List<TimeFormat> getTimeFormats() {
		return timeFormats;
	}

	/**
	 * Runs with an empty list when there is no TimeFormat child, so timeFormats is not null after
	 * binding.
	 */
	@Path(xpath = "TimeFormat")
	public void setTimeFormats(List<TimeFormat> timeFormats) {
		this.timeFormats = timeFormats;
	}
}
