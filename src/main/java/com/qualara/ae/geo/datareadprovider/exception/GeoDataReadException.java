package com.qualara.ae.geo.datareadprovider.exception;

import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Thrown when a geospatial data source cannot be prepared for reading.
 */
public class GeoDataReadException extends LocException {

	/**
	 * Carries only a localized message, no cause.
	 */
	private static final long serialVersionUID = 1L;

	public GeoDataReadException(LocMsg locMsg) {
		super(locMsg);
	}
}
