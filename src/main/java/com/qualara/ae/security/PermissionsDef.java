/*
 * Defines every permission as a constant, plus four preset arrays that form nested tiers: reader ⊂
 * user ⊂ tenant admin ⊂ admin.
 */
package com.qualara.ae.security;

/**
 * The permissions the server knows and the default sets given to the built-in roles.
 */
public class PermissionsDef {

	public static final Permission EXECUTE = new Permission("EXECUTE");
	public static final Permission MANAGE_DATASOURCE = new Permission("MANAGE_DATASOURCE");
	public static final Permission MANAGE_ANY_DATASOURCE = new Permission("MANAGE_ANY_DATASOURCE");
	public static final Permission MANAGE_PROJECT = new Permission("MANAGE_PROJECT");
	public static final Permission MANAGE_ANY_PROJECT = new Permission("MANAGE_ANY_PROJECT");
	public static final Permission MANAGE_CONSUMER = new Permission("MANAGE_CONSUMER");
	public static final Permission MANAGE_ANY_CONSUMER = new Permission("MANAGE_ANY_CONSUMER");
	public static final Permission MANAGE_EXTERNAL_FILESYSTEM = new Permission("MANAGE_EXTERNAL_FILESYSTEM");
	public static final Permission MANAGE_PERMISSION = new Permission("MANAGE_PERMISSION");
	public static final Permission MANAGE_ROLE = new Permission("MANAGE_ROLE");

	/**
	 * All ten permissions declared above.
	 */
	public static final Permission[] DEFAULT_ALL_PERMISSIONS = new Permission[] { EXECUTE, MANAGE_DATASOURCE,
			MANAGE_ANY_DATASOURCE, MANAGE_PROJECT, MANAGE_ANY_PROJECT, MANAGE_CONSUMER, MANAGE_ANY_CONSUMER,
			MANAGE_EXTERNAL_FILESYSTEM, MANAGE_PERMISSION, MANAGE_ROLE };

	/**
	 * The same array object as DEFAULT_ALL_PERMISSIONS, not a copy, so a write to an element of
	 * one is seen through the other.
	 */
	public static final Permission[] DEFAULT_ADMIN_PERMISSIONS = DEFAULT_ALL_PERMISSIONS;

	/**
	 * Every permission except MANAGE_ANY_CONSUMER and MANAGE_EXTERNAL_FILESYSTEM.
	 */
	public static final Permission[] DEFAULT_TENANT_ADMIN_PERMISSIONS = new Permission[] { EXECUTE,
			MANAGE_DATASOURCE, MANAGE_ANY_DATASOURCE, MANAGE_PROJECT, MANAGE_ANY_PROJECT, MANAGE_CONSUMER,
			MANAGE_PERMISSION, MANAGE_ROLE };

	/**
	 * Execution plus managing data sources and projects, without the MANAGE_ANY_ variants.
	 */
	public static final Permission[] DEFAULT_USER_PERMISSIONS = new Permission[] { EXECUTE, MANAGE_DATASOURCE,
			MANAGE_PROJECT };

	public static final Permission[] DEFAULT_READER_PERMISSIONS = new Permission[] { EXECUTE };

	/**
	 * Holds constants only and is never instantiated.
	 */
	private PermissionsDef() {
	}
}
