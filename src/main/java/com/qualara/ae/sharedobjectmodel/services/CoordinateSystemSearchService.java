package com.qualara.ae.sharedobjectmodel.services;

import com.ibm.json.java.JSONObject;
import com.qualara.utilities.functional.Tuple2;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Finds coordinate systems through searchers registered under an identifier.
 */
public interface CoordinateSystemSearchService {

	/**
	 * A coordinate system: its well-known id and text, name, metadata, envelope and the
	 * transformation methods it depends on.
	 */
	interface CoordinateSystem {

		int getWellKnowId();

		boolean isProjectionSystem();

		String getCoordinateName();

		String getWellKnowText();

		JSONObject getMetaData();

		Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> getEnvelope();

		List<Tuple2<String, String>> dependingTransMethods();

		/**
		 * The well-known id this coordinate system is related to, 0 if none.
		 */
		int getRelationShip();
	}

	/**
	 * Looks coordinate systems up by id, text or name, and lists them.
	 */
	interface CoordinateSearcher {

		CoordinateSystem query(int wkid);

		CoordinateSystem query(String wkt);

		CoordinateSystem queryByCsName(String csName);

		/**
		 * The flag decides whether the returned Properties are keyed by well-known id.
		 */
		Properties getGeographics(boolean isWkidAsKey);

		Properties getProjections(boolean isWkidAsKey);

		Iterator<CoordinateSystem> projectionIterator();

		Iterator<CoordinateSystem> geographicIterator();
	}

	/**
	 * A searcher is later found or removed by the identifier it was registered under.
	 */
	void registerSearcher(String identifier, CoordinateSearcher searcher);

	CoordinateSearcher unregisterSearcher(String identifier);

	CoordinateSearcher getSearcher(String identifier);
}
