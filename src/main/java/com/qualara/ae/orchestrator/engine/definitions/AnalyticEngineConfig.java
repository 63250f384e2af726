/*
 * Looks up string and integer settings, each with a caller-supplied default.
 */
package com.qualara.ae.orchestrator.engine.definitions;

public interface AnalyticEngineConfig
{
	String getStringProperty(String key, String defaultValue);

	Integer getIntProperty(String key, Integer defaultValue);
}
