/*
 * Converts between time values and year indexes, stepping by the configured number of years from
 * the start year. Indexes come from whole-year arithmetic on the shared timeFuns, which each
 * method sets to a time before reading its year.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.math.MissingValue;

/**
 * A yearly time convertor, which is a {@link DateTimeConvertor} to convert
 * between Year and Index.
 */
public class YearDateTimeConvertor extends AbstractDateTimeConvertor {
	private int startYear;
	private int yearIncrement;
	
	/**
	 * Construct Yearly time convertor
	 * 
	 * @param start
	 * @param end
	 * @param settings
	 */
	public YearDateTimeConvertor(final double start, final double end,
			final ConvertorSettings settings) {
		super(start, end, settings);
		this.timeFuns.setTime(start);
		startYear = timeFuns.getYear();
		timeFuns.setTime(end);
		final int endYear = timeFuns.getYear();
		yearIncrement = settings.getIncrements();
		// Example: an end year ten after the start year with increment 3 gives 10 / 3 + 1 = 4
		// points.
		numOfPoints = (endYear - startYear) / yearIncrement + 1;
	}

	@Override
	public int mapTime2Index(double time) {
		if (!isValid(time)) {
			return -1;
		}
		timeFuns.setTime(time);
		final int curYear = timeFuns.getYear();
		// Integer division gives every year inside one step the same index; five years after the
		// start with increment 3 gives index 1.
		return (curYear - startYear) / yearIncrement;
	}

	@Override
	public double mapIndex2Time(int index) {
		if (index < 0) {
			return MissingValue.getMissing();
		}
		final int curYear = startYear + index * yearIncrement;
		return timeFuns.getTime(curYear, 0);
	}

	@Override
	public String toString() {
		return "YearDateTimeConvertor [startYear=" + startYear + ", start="
				+ start + ", end=" + end + ", settings=" + settings
				+ ", timeFuns=" + timeFuns + ", numOfPoints=" + numOfPoints
				+ ", period=" + period + "]";
	}
	
}
