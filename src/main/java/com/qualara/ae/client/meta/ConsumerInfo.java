package com.qualara.ae.client.meta;

import java.util.Collection;

/**
 * A consumer (tenant) as the client API shows it; subclasses fill the fields.
 */
public class ConsumerInfo {

	/**
	 * Whether the consumer may log in.
	 */
	public enum ConsumerStatus {
		ACTIVE, INACTIVE
	}

	/**
	 * There are no setters and no constructor, so these stay null unless a subclass assigns them.
	 */
	protected String name;
	protected String description;
	protected ConsumerStatus status;
	protected Collection<Principal> principals;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public ConsumerStatus getStatus() {
		return status;
	}

	/**
	 * Returns the held collection itself, not a copy.
	 */
	public Collection<Principal> getPrincipals() {
		return principals;
	}
}
