/*
 * Tells the framework the component's identifiers and the parameters it accepts, under the key
 * names that HCatalogWriteComponent reads in init.
 */
package com.qualara.ac.hcatalogwrite;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

public class HCatalogWriteComponentDescriptor implements ComponentDescriptor {
	
	/**
	 * These key strings are also written out literally in HCatalogWriter's callback, so changing a
	 * value here breaks the schema lookup there.
	 */
	public static final String DESTINATION_DB_DATABASE="databaseName";
	public static final String DESTINATION_DB_TABLENAME = "tableName";
	public static final String OVERWRITE_PARAMETER ="overwrite";
	public static final String DESTINATION_DM_FILE_PARAMETER = "dataModelDestination";
	/**
	 * Key under which the writer stores the fetched table schema string before writing.
	 */
	public static final String HCAT_SCHEMA_PARAMETER = "hcatSchema";
	public static final String HCAT_WRITE_CTX_PARAMETER ="hcatWriteCtxPath";
	/**
	 * Key of the connection struct whose entries the component uses to create the table.
	 */
	public static final String CONNECTION_PARAMETER = "connection";

	
	/**
	 * Get the component id.
	 */
	@Override
	public String getComponentId() {
		// Component and module share the same id string.
		return "hcatalogwrite";
	}

	/**
	 * Get the component's module id.
	 */
	@Override
	public String getModuleId() {
		return "hcatalogwrite";
	}

	/**
	 * Get the component description.
	 */
	@Override
	public String getDescription() {
		return "HCatalog write component";
	}

	/**
	 * Get the component vendor.
	 */
	@Override
	public String getVendor() {
		return "Example Vendor";
	}

	/**
	 * Get the component copy right info.
	 */
	@Override
	public String getCopyright() {
		return "(c) Copyright Example Vendor 2016";
	}

	/**
	 * Get the component parameter configuration.
	 */
	@Override
	public Parameters getSupportedParameters() {
		// Lists five expected parameters; overwrite and dataModelDestination take the extra true
		// argument, and the component treats exactly those two as possibly absent.
		return new Parameters(
				new Parameter[] { new ExpectParam(DESTINATION_DB_DATABASE, new ExpectStringParam()),
									new ExpectParam(DESTINATION_DB_TABLENAME, new ExpectStringParam()),
									new ExpectParam(OVERWRITE_PARAMETER, new ExpectBoolParam(), true),
									new ExpectParam(DESTINATION_DM_FILE_PARAMETER, new ExpectStringParam(), true),
									new ExpectParam(HCAT_WRITE_CTX_PARAMETER, new ExpectStringParam())
				});
	}

	/**
	 * Get the component version.
	 */
	@Override
	public String getVersion() {
		return "0.0.0";
	}

}
