/*
 * Holds input split builders for Hadoop configurations in a map keyed by name, and looks one up
 * for a location by that location's name.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.input.InputSplitBuilder;

import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HadoopInputSplitBuilderRegistrar {

	private static final Logger log = LogManager.getLogger(HadoopInputSplitBuilderRegistrar.class);
	/**
	 * Keys are compared as plain strings, so a lookup succeeds only when loc.getName() equals the
	 * string used at registration.
	 */
	private Map<String, InputSplitBuilder<Configuration>> setups = new HashMap<String, InputSplitBuilder<Configuration>>();

	public InputSplitBuilder<Configuration> remove(String name) {
		return setups.remove(name);
	}

	public void register(String name, InputSplitBuilder<Configuration> setup) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("HadoopInputSplitBuilderRegistrar.register: name=" + name
					+ ", setup=" + setup.toString());
		setups.put(name, setup);
	}

	/**
	 * Keeps the first builder registered under a name; later calls for that name are ignored.
	 */
	public void registerIfAbsent(String name, InputSplitBuilder<Configuration> setup) {
		if (!setups.containsKey(name))
			setups.put(name, setup);
	}

	public InputSplitBuilder<Configuration> get(LocInfo loc) {
		if (log.isEnabled(Level.DEBUG))
			log.debug("HadoopInputSplitBuilderRegistrar.get: loc.getName="
					+ loc.getName());
		// Returns null when no builder is registered under the location's name.
		return setups.get(loc.getName());
	}

}
