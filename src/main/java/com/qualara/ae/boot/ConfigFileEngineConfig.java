/*
 * Adapts the engine configuration interface to the static Config lookups, passing each key and
 * default straight through with no caching or conversion of its own.
 */
package com.qualara.ae.boot;

import com.qualara.ae.orchestrator.engine.definitions.AnalyticEngineConfig;
import com.qualara.utilities.config.Config;

/**
 * Engine configuration read from the server settings (Config).
 */
public class ConfigFileEngineConfig implements AnalyticEngineConfig {

	@Override
	public String getStringProperty(String key, String defaultValue) {
		return Config.getString(key, defaultValue);
	}

	@Override
	public Integer getIntProperty(String key, Integer defaultValue) {
		return Config.getInt(key, defaultValue);
	}
}
