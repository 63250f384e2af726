/*
 * Picks the convertor class for the settings' time interval and constructs it with the given
 * start, end and settings; any interval outside the listed cases makes it return null.
 */
package com.qualara.ac.actimeseries.datetime;

/**
 * Factory for date/time convertors.
 * 
 *
 */
public class DateTimeConvertorFactory {

	/**
	 * Create a DateTime convertor implementation according to the settings.
	 * 
	 * @param settings
	 * @return
	 */
	public static DateTimeConvertor create(double start, double end, ConvertorSettings settings) {
		DateTimeConvertor result = null;
		switch (settings.getTimeInterval()) {
			case SECOND: {
				result = new SecondOfMinuteConvertor(start, end, settings);
				break;
			}
			case MINUTE: {
				result = new MinuteOfHourConvertor(start, end, settings);
				break;
			}
			case HOUR: {
				result = new HourOfDayConvertor(start, end, settings);
				break;
			}
			case DAY: {
				result = new DayOfWeekConvertor(start, end, settings);
				break;
			}
			case WEEK: {
				result = new WeekConvertor(start, end, settings);
				break;
			}
			case MONTH: {
				result = new MonthDateTimeConvertor(start, end, settings);
				break;
			}
			case QUARTER: {
				result = new QuarterConvertor(start, end, settings);
				break;
			}
			case YEAR: {
				result = new YearDateTimeConvertor(start, end, settings);
				break;
			}
			// Cyclic periods are driven by the range list in the settings rather than by a
			// calendar unit.
			case CYCLIC_PERIOD: {
				result = new CyclicsConvertor(start, end, settings);
				break;
			}
			default: break;
		}
		return result;
	}
}
