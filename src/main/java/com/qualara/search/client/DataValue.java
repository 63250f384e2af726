package com.qualara.search.client;

/**
 *
 * Search API
 * <p>
 * DataValue provides access to data within a row's value. The
 * display value and raw value are available. The raw data may be of differing
 * types.
 *
 */
@Deprecated
public interface DataValue {

	/**
	 * The raw value may be a string, stamp or number, or the display text when no typed value
	 * exists.
	 */
	public Object getRawValue();

	public String getDisplay();

}
