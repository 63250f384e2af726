package com.qualara.ac.outputdeprecated.common;

/**
 * The map projections a rule's map can be drawn in, by the names the map_projection parameter gives.
 */
public enum MapProjectionType {
	simple;

	/** The projection of that name, or null when there is none. */
	public static MapProjectionType tryValue(String name) {
		for (MapProjectionType type : values()) {
			if (type.name().equals(name)) {
				return type;
			}
		}
		return null;
	}
}
