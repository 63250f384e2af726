package com.qualara.ae.iodata.component;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * Descriptor of the component that reads a data source's files ("dataread:dataread"). Its
 * parameters follow the read settings of the data source (the files with their parsers under
 * "inputData", the reading window, the channel's name), so any set is taken.
 */
public class DataReadComponentDescriptor implements ComponentDescriptor {

	public static final String MODULE_ID = "dataread";
	/**
	 * Also the channel's name when no channelName is given.
	 */
	public static final String COMPONENT_ID = "dataread";

	/**
	 * These keys must match those of the data source's read settings. DataReadComponent reads its
	 * parameters by these names.
	 */
	public static final String INPUT_DATA = "inputData";
	public static final String CHANNEL_NAME = "channelName";
	/**
	 * Defaults to 0 when absent.
	 */
	public static final String START_RECORD = "startRecord";
	/**
	 * When absent or negative, there is no limit.
	 */
	public static final String MAX_RECORDS_COUNT = "maxRecordsCount";

	@Override
	public String getDescription() {
		return "Reads the records of data files through their parsers";
	}

	@Override
	public String getVendor() {
		return "Example Corp";
	}

	@Override
	public String getCopyright() {
		return "(c) Copyright Example Corp. 2012";
	}

	@Override
	public String getVersion() {
		return "0.0.0";
	}

	@Override
	public Parameters getSupportedParameters() {
		// No fixed set is declared, since the parameters follow the data source's read settings.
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
