package com.qualara.vis.specification.format;

/**
 * The order of the day, month and year in a date.
 */
public enum MdyOrderType {
	/**
	 * Stored in mdyOrder in lower case, for example "day_month_year". Each name lists the parts in
	 * date order.
	 */
	DAY_MONTH_YEAR, MONTH_DAY_YEAR, YEAR_MONTH_DAY
}
