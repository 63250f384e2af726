package com.qualara.ae.client.meta;

/**
 * A coordinate system: its well-known id and text, its name and unit.
 */
public interface CoordinateSystem {

	/**
	 * The unit of a coordinate system: how it is shown and its value in meters or degrees.
	 */
	interface CoordinateSystemUnit {

		String getDisplay();

		Double getValue();
	}

	/**
	 * getWellKnownId and getWellKnownText are the numeric and text forms that identify the system.
	 */
	int getWellKnownId();

	String getName();

	String getWellKnownText();

	CoordinateSystemUnit getUnit();

	boolean isProjection();

	/**
	 * @deprecated the metadata is given by the other getters.
	 */
	@Deprecated
	String getMetaData();
}
