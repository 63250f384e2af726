package com.qualara.ae.geo.datareadprovider.reader;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * Descriptor of the component that reads a geospatial source ("georead:georead"), as the geo data
 * read provider names it. Its parameters are the source's (type, origin, layer, the shape file set's
 * paths) and the read's extra settings, so any set is taken.
 */
public class GeoReadComponentDescriptor implements ComponentDescriptor {

	/**
	 * Together with the component id this forms the name "georead:georead" of the class comment.
	 */
	public static final String MODULE_ID = "georead";
	public static final String COMPONENT_ID = "georead";

	@Override
	public String getDescription() {
		return "Reads the records of a geospatial source through its parser";
	}

	@Override
	public String getVendor() {
		return "Example Corp";
	}

	@Override
	public String getCopyright() {
		return "(c) Copyright Example Corp. 2013";
	}

	@Override
	public String getVersion() {
		return "0.0.0";
	}

	@Override
	public Parameters getSupportedParameters() {
		// Null declares no parameter list, which is why any set of parameters is taken.
		return null;
	}

	@Override
	public String getComponentId() {
		return COMPONENT_ID;
	}

	@Override
	public String getModuleId() {
		return MODULE_ID;
	}
}
