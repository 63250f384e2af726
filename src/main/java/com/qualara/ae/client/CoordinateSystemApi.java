/*
 * Declares the coordinate system lookups: lists of geographic and projected systems, a single
 * system found by integer wkid or by name, and recommended projected systems.
 */
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.CoordinateSystem;
import com.qualara.ae.client.meta.RecommendedProjectCoordinateSystem;

import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The coordinate systems of the client API.
 */
public interface CoordinateSystemApi {

	List<CoordinateSystem> getGeographics() throws ApiException;

	List<CoordinateSystem> getProjections() throws ApiException;

	/**
	 * Takes Properties under String keys and returns lists of recommendations under String keys;
	 * the last overload adds an int maxNumber.
	 */
	Map<String, List<RecommendedProjectCoordinateSystem>> getRecommendPCSs(Map<String, Properties> inputSR) throws ApiException;

	CoordinateSystem getCoordinateSystem(int wkid) throws ApiException;

	CoordinateSystem getCoordinateSystem(String csname) throws ApiException;

	Map<String, List<RecommendedProjectCoordinateSystem>> getRecommendPCSs(Map<String, Properties> inputSR, int maxNumber) throws ApiException;
}

