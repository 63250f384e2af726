/*
 * Keeps feature flags as name/value pairs in a static list, so all instances share the same flags.
 * Setting a flag removes any pair with that name and appends a new one, which moves an updated
 * flag to the end; a null or empty value only removes it. findEntry supplies the lookup both
 * branches use.
 */
package com.qualara.ae.embedded.impl.persistence;

import com.qualara.ae.persistence.FeaturesStore;
import com.qualara.ae.persistence.exception.PersistenceException;
import com.qualara.utilities.functional.Tuple2;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeaturesStoreImpl implements FeaturesStore {

	/**
	 * CopyOnWriteArrayList lets readers iterate the list returned by getFeatureFlags while flags
	 * are being set, at the cost of copying the array on each add or remove.
	 */
	private static CopyOnWriteArrayList<Tuple2<String, String>> featuresStore = new CopyOnWriteArrayList<Tuple2<String, String>>();

	@Override
	public Collection<Tuple2<String, String>> getFeatureFlags() throws PersistenceException {
		// Returns the shared list itself, not a snapshot, so later sets are visible through it.
		return featuresStore;
	}

	@Override
	public void setFeatureFlag(String name, String value) throws PersistenceException {
		// A null or empty value removes the flag
		Tuple2<String, String> tuple2 = findEntry(name);
		if (value == null || value.equals("")) {
			if (tuple2 != null) {
				featuresStore.remove(tuple2);
			}
		} else {
			if (tuple2 != null) {
				featuresStore.remove(tuple2);
			}
			featuresStore.add(new Tuple2<String, String>(name, value));
		}		
	}

	private Tuple2<String, String> findEntry(String name) {
		for (Tuple2<String, String> tuple2 : featuresStore) {
			// Gives the first pair whose name equals the argument, or null when there is none.
			if (tuple2._1().equals(name)) {
				return tuple2;
			}
		}
		return null;
	}
}
