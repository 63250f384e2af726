/*
 * Keeps a format's settings as string attributes: the setters turn booleans, numbers and enums
 * into text, and the getters read some of them back into typed values. Enum values are written
 * lowercase with the English locale and read back uppercase, so the two sides match; relabelings
 * are added as child specifications.
 */
package com.qualara.vis.specification.format;

import java.util.Locale;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * How the values of a variable are shown: as a date or time (baseFormat) with the parts shown,
 * or as a number with its fraction digits; relabel children rename values.
 */
public class FormatSpecification extends AbstractSpecification {

	/**
	 * Trims and uppercases before valueOf, so " date " or "Date" gives DATE; text naming no
	 * DateTimeType makes valueOf throw IllegalArgumentException.
	 */
	public DateTimeType getBaseFormat() {
		String value = getAttribute("baseFormat");
		return value == null ? null : DateTimeType.valueOf(value.trim().toUpperCase(Locale.ENGLISH));
	}

	/**
	 * Writes the lowercase name, e.g. ELAPSEDTIME becomes "elapsedtime", which getBaseFormat reads
	 * back; null is passed on as null.
	 */
	public void setBaseFormat(DateTimeType type) {
		setAttribute("baseFormat", type == null ? null : type.name().toLowerCase(Locale.ENGLISH));
	}

	/**
	 * Read through getIntegerAttribute; setMaximumFractionDigits writes the text it parses, e.g. 2
	 * as "2".
	 */
	public Integer getMaximumFractionDigits() {
		return getIntegerAttribute("maximumFractionDigits");
	}

	public Integer getMinimumFractionDigits() {
		return getIntegerAttribute("minimumFractionDigits");
	}

	/**
	 * Only a value getBooleanAttribute reads as TRUE gives true; an unset or null result gives
	 * false, the same in the three show getters that follow.
	 */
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

	/**
	 * Each boolean setter stores String.valueOf, so true becomes "true" and false becomes "false".
	 */
	public void setDayOfWeekAbbreviation(boolean value) {
		setAttribute("dayOfWeekAbbreviation", String.valueOf(value));
	}

	public void setDayPadding(boolean value) {
		setAttribute("dayPadding", String.valueOf(value));
	}

	public void setHiddenSeparator(boolean value) {
		setAttribute("hiddenSeparator", String.valueOf(value));
	}

	public void setHourPadding(boolean value) {
		setAttribute("hourPadding", String.valueOf(value));
	}

	public void setSecondPadding(boolean value) {
		setAttribute("secondPadding", String.valueOf(value));
	}

	public void setShowDay(boolean value) {
		setAttribute("showDay", String.valueOf(value));
	}

	public void setShowDayOfWeek(boolean value) {
		setAttribute("showDayOfWeek", String.valueOf(value));
	}

	public void setShowHour(boolean value) {
		setAttribute("showHour", String.valueOf(value));
	}

	public void setShowMillis(boolean value) {
		setAttribute("showMillis", String.valueOf(value));
	}

	public void setShowMinute(boolean value) {
		setAttribute("showMinute", String.valueOf(value));
	}

	public void setShowMonth(boolean value) {
		setAttribute("showMonth", String.valueOf(value));
	}

	public void setShowQuarter(boolean value) {
		setAttribute("showQuarter", String.valueOf(value));
	}

	public void setShowSecond(boolean value) {
		setAttribute("showSecond", String.valueOf(value));
	}

	public void setShowWeek(boolean value) {
		setAttribute("showWeek", String.valueOf(value));
	}

	public void setShowYear(boolean value) {
		setAttribute("showYear", String.valueOf(value));
	}

	public void setUseGrouping(boolean value) {
		setAttribute("useGrouping", String.valueOf(value));
	}

	public void setYearAbbreviation(boolean value) {
		setAttribute("yearAbbreviation", String.valueOf(value));
	}

	/**
	 * Strings are passed to setAttribute as given.
	 */
	public void setPrefix(String value) {
		setAttribute("prefix", value);
	}

	public void setSuffix(String value) {
		setAttribute("suffix", value);
	}

	public void setQuarterSuffix(String value) {
		setAttribute("quarterSuffix", value);
	}

	public void setWeekSuffix(String value) {
		setAttribute("weekSuffix", value);
	}

	/**
	 * Int setters store the decimal text, e.g. 3 as "3"; negative values are passed on unchanged.
	 */
	public void setMinimumIntegerDigits(int value) {
		setAttribute("minimumIntegerDigits", String.valueOf(value));
	}

	public void setMinimumFractionDigits(int value) {
		setAttribute("minimumFractionDigits", String.valueOf(value));
	}

	public void setMaximumFractionDigits(int value) {
		setAttribute("maximumFractionDigits", String.valueOf(value));
	}

	/**
	 * Enum setters write the English-locale lowercase name, e.g. AS_24 as "as_24" and
	 * DAY_MONTH_YEAR as "day_month_year"; null is passed on as null.
	 */
	public void setDayType(DayRepresentationType value) {
		setAttribute("dayType", value == null ? null : value.name().toLowerCase(Locale.ENGLISH));
	}

	public void setHourFormat(HourRepresentationType value) {
		setAttribute("hourFormat", value == null ? null : value.name().toLowerCase(Locale.ENGLISH));
	}

	public void setMdyOrder(MdyOrderType value) {
		setAttribute("mdyOrder", value == null ? null : value.name().toLowerCase(Locale.ENGLISH));
	}

	public void setMonth(MonthRepresentationType value) {
		setAttribute("month", value == null ? null : value.name().toLowerCase(Locale.ENGLISH));
	}

	/**
	 * ScientificType.TRUE is stored as "true" and FALSE as "false", the two texts getUseScientific
	 * tells apart.
	 */
	public void setUseScientific(ScientificType value) {
		setAttribute("useScientific", value == null ? null : value.name().toLowerCase(Locale.ENGLISH));
	}

	/**
	 * The separators as one text: decimal, grouping, date and time separator characters in that
	 * order.
	 */
	public void setSeparaterCharacters(String value) {
		setAttribute("separatorCharacters", value);
	}

	/** Whether numbers are written in scientific notation; null when the format leaves it open. */
	public Boolean getUseScientific() {
		// Compares to the exact lowercase "true", so only what setUseScientific(TRUE) writes gives
		// TRUE; any other stored text, such as "yes", gives FALSE.
		String v = getAttribute("useScientific");
		return v == null ? null : Boolean.valueOf("true".equals(v));
	}
}
