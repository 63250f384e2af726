package com.qualara.ae.monitoring.health;

/**
 * Whether one component of a service is available, and if not, why.
 */
public interface ComponentHealth {

	String getName();

	boolean isAvailable();

	/**
	 * The reason the component is down; it has meaning only when isAvailable is false.
	 */
	String getError();
}
