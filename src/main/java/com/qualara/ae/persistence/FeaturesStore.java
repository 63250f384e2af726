package com.qualara.ae.persistence;

import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.utilities.functional.Tuple2;

import java.util.Collection;

/**
 * Feature flags, loaded into Config at boot under the prefix "feature.".
 */
public interface FeaturesStore {

	Collection<Tuple2<String, String>> getFeatureFlags() throws PersistenceException;

	/**
	 * Values are strings. Config receives the flags at boot under the prefix "feature.".
	 */
	void setFeatureFlag(String name, String value) throws PersistenceException;
}
