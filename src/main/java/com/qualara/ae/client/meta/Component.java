package com.qualara.ae.client.meta;

/**
 * An analytic component the server offers.
 */
public interface Component {

	/**
	 * Module id, component id, vendor and version together describe one offered component.
	 */
	String getModuleId();

	String getComponentId();

	String getVendor();

	String getVersion();
}
