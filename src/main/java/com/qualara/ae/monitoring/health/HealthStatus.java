package com.qualara.ae.monitoring.health;

/**
 * What a health MBean offers to the service health monitor: its Available attribute, and the
 * reportError operation, which explains in the named locale why the component is not available.
 */
public interface HealthStatus {

	boolean isAvailable();

	/**
	 * Explains in the named locale why Available is false.
	 */
	String reportError(String localeName);
}
