package com.qualara.ae.client.meta;

import com.qualara.utilities.functional.Tuple2;

import java.util.List;

/**
 * A coordinate system recommended for a project, with the transformation methods that lead to it.
 */
public interface RecommendedProjectCoordinateSystem {

	int getWellKnownId();

	String getName();

	String getWellKnownText();

	/**
	 * One pair of strings for each transformation method that leads to this system.
	 */
	List<Tuple2<String, String>> getTransformMethods();
}
