package com.qualara.ac.actimeseries.datetime;

/**
 * Convertor for date/time.
 * 
 *
 */
public interface DateTimeConvertor {

	/**
	 * Gets the number of points in the conversion range.
	 * @return points
	 */
	public int getNumOfPoints();
	
	/**
	 * Map date/time value into array index, -1 will be returned if given time
	 * value is in any invalid sections.
	 * @param timeVal
	 * @return array index
	 */
	public int mapTime2Index(double timeVal);
	
	/**
	 * Map aray index into date/time value.
	 * @param index aray index
	 * @return date/time value
	 */
	public double mapIndex2Time(int index);
	
	/**
	 * Gets the period of convertion. For example 7 for day of week, 24 for hour of day.
	 * @return
	 */
	public int getPeriod();
	
	/**
	 * Reports whether the time value falls in a valid section of the conversion.
	 */
	public boolean isValid(double timeVal);
	
	/**
	 * Gets the settings.
	 * 
	 * @return the settings
	 */
	public ConvertorSettings getConvertorSettings();
}
