package com.qualara.ae.client.meta;

/**
 * A role as the client API shows it; subclasses fill the fields.
 */
public class RoleInfo {

	/**
	 * No setters exist; a subclass fills these fields.
	 */
	protected String name;
	protected String description;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
