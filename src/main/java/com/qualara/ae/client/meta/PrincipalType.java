package com.qualara.ae.client.meta;

/**
 * How a principal takes part in a project.
 */
public enum PrincipalType {
	/**
	 * The two ways a project lists a principal.
	 */
	PARTICIPANT, VIEWER
}
