/*
 * Gathers a field's display formats; date and time formats are bound from DateFormat and
 * TimeFormat children.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;
import java.util.Map;

/**
 * The display formats of a field. Number, string and decorated formats are kept as the
 * attributes of their elements.
 */
@Copyright
public class FieldFormats {
	private List<DateFormat> dateFormats;
	private List<TimeFormat> timeFormats;

	public List<DateFormat> getDateFormats() {
		return dateFormats;
	}

	/**
	 * This setter and setTimeFormats run with empty lists when the element has no such child, so
	 * both lists are empty rather than null after binding.
	 */
	@Path(xpath = "DateFormat")
	public void setDateFormats(List<DateFormat> dateFormats) {
		this.dateFormats = dateFormats;
	}

	public List<TimeFormat> getTimeFormats() {
		return timeFormats;
	}

	@Path(xpath = "TimeFormat")
	public void setTimeFormats(List<TimeFormat> timeFormats) {
		this.timeFormats = timeFormats;
	}

	private List<Map<String, String>> numberFormats;
	private List<Map<String, String>> stringFormats;
	private List<Map<String, String>> decoratedFormats;

	public List<Map<String, String>> getNumberFormats() {
		return numberFormats;
	}

	public List<Map<String, String>> getStringFormats() {
		return stringFormats;
	}

	public List<Map<String, String>> getDecoratedFormats() {
		return decoratedFormats;
	}
}
