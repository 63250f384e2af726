package com.qualara.ae.monitoring.health;

/**
 * The health of the components of one service.
 */
public interface ServiceHealth extends Iterable<ComponentHealth> {

	/**
	 * The service's name; iterating yields the health of each of its components.
	 */
	String getName();
}
