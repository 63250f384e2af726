package com.qualara.ae.client.meta;

/**
 * Whether a principal is a user or a group.
 */
public enum PrincipalKind {
	/**
	 * PrincipalByKindAndAttributes sends these names in lower case.
	 */
	USER, GROUP
}
