package com.qualara.ae.security;

/**
 * State of a consumer (tenant); only an active consumer may log in.
 */
public enum ConsumerStatus {
	/**
	 * A consumer is ACTIVE unless its builder sets another status.
	 */
	ACTIVE, INACTIVE
}
