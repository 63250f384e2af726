package com.qualara.ae.sharedobjectmodel.services;

import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService.CoordinateSystem;
import com.qualara.utilities.functional.Tuple2;

import java.util.Collection;

/**
 * Finds the transformation methods between coordinate systems through searchers registered under
 * an identifier.
 */
public interface TransMethodSearchService {

	/**
	 * A transformation method: its well-known id, name, text and envelope.
	 */
	interface TransMethod {

		int getWellKnowId();

		String getTransMethodName();

		String getWellKnowText();

		Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> getEnvelope();

		/** 1 when the method transforms in reverse, any other value forward. */
		int getDirection();
	}

	/**
	 * Looks transformation methods up, and finds those leading from one coordinate system to
	 * another within a bounding box.
	 */
	interface TransMethodSearcher extends Iterable<TransMethod> {

		TransMethod query(int wkid);

		TransMethod queryByName(String methodName);

		/**
		 * The path comes in the form that find(Integer[], Double[][]) takes, so one path can be
		 * searched with several bounding boxes.
		 */
		Integer[] findPath(CoordinateSystem cs1, CoordinateSystem cs2);

		Collection<TransMethod> find(Integer[] path, Double[][] boundingBox);

		Collection<TransMethod> find(CoordinateSystem cs1, CoordinateSystem cs2, Double[][] boundingBox);
	}

	/**
	 * Searchers are kept under their identifier; unregisterSearcher and getSearcher take the same
	 * identifier.
	 */
	void registerSearcher(String identifier, TransMethodSearcher searcher);

	TransMethodSearcher unregisterSearcher(String identifier);

	TransMethodSearcher getSearcher(String identifier);
}
