package com.qualara.vis.modelviewer.datamodel.statxml.cf.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.format.DateTimeType;
import com.qualara.vis.specification.format.FormatSpecification;

import java.util.Locale;

/**
 * How the values of a field are written: as a date or time of the given kind, or as a number
 * with a fixed count of decimals (null keeps the chart's own).
 */
@Copyright
public class OutputValueFormat {

	private final DateTimeType dateTimeType;
	private final Integer decimals;

	public OutputValueFormat(DateTimeType dateTimeType, Integer decimals) {
		this.dateTimeType = dateTimeType;
		this.decimals = decimals;
	}

	public DateTimeType getDateTimeType() {
		return dateTimeType;
	}

	public Integer getDecimals() {
		return decimals;
	}

	/**
	 * Writes this format into the specification.
	 */
	public void configFormatSpecification(FormatSpecification fs, Locale locale) {
		// Each part is applied only when set, so a null part leaves the specification as it is.
		if (dateTimeType != null) {
			fs.setBaseFormat(dateTimeType);
		}
		if (decimals != null) {
			// Setting the minimum and the maximum to the same count fixes the number of decimals
			// shown.
			fs.setAttribute("minimumFractionDigits", decimals.toString());
			fs.setAttribute("maximumFractionDigits", decimals.toString());
		}
	}
}
