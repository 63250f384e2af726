package com.qualara.ae.module;

/**
 * Name and version details of a module; the name is the key under which ae.modules lists it.
 */
public interface ModuleDescriptor {

	/**
	 * Must equal the key ae.modules uses for this module.
	 */
	String getModuleName();

	String getVendor();

	String getVersion();

	String getBuild();

	String getCopyright();
}
