package com.qualara.vis.specification.format;

import java.util.Locale;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * How the values of a variable are shown: as a date or time (baseFormat) with the parts shown,
 * or as a number with its fraction digits; relabel children rename values.
 */
public class FormatSpecification extends AbstractSpecification {

	public DateTimeType getBaseFormat() {
		String value = getAttribute("baseFormat");
		return value == null ? null : DateTimeType.valueOf(value.trim().toUpperCase(Locale.ENGLISH));
	}

	public void setBaseFormat(DateTimeType type) {
		setAttribute("baseFormat", type == null ? null : type.name().toLowerCase(Locale.ENGLISH));
	}

	public Integer getMaximumFractionDigits() {
		return getIntegerAttribute("maximumFractionDigits");
	}

	public Integer getMinimumFractionDigits() {
		return getIntegerAttribute("minimumFractionDigits");
	}

	public boolean getShowQuarter() {
		return Boolean.TRUE.equals(getBooleanAttribute("showQuarter"));
	}

	public boolean getShowMonth() {
		return Boolean.TRUE.equals(getBooleanAttribute("showMonth"));
	}

	public boolean getShowDay() {
		return Boolean.TRUE.equals(getBooleanAttribute("showDay"));
	}

	public boolean getShowDayOfWeek() {
		return Boolean.TRUE.equals(getBooleanAttribute("showDayOfWeek"));
	}

	public void addRelabeling(RelabelSpecification relabel) {
		addChild(relabel);
	}
}
