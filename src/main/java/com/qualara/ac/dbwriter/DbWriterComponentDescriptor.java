/*
 * Names the component's parameters and describes them to the framework: one required struct of
 * database connection settings, plus an optional data model path, overwrite flag and batch-failure
 * action. DbWriterComponent reads its parameters under these same constants.
 */
package com.qualara.ac.dbwriter;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

import java.util.ArrayList;
import java.util.List;

public class DbWriterComponentDescriptor implements ComponentDescriptor {
	/**
	 * Top-level struct parameter; the constants prefixed "db." are keys inside it.
	 */
	public static final String DESTINATION_DB_PARAMETER  		= "dataDestination";
	public static final String DESTINATION_DM_PARAMETER  		= "dataModelDestination";
	public static final String OVERWRITE_PARAMETER  			= "overwrite";
	/**
	 * The seven keys from here to TABLENAME_PARAMETER are the ones extractParams requires.
	 */
	public static final String DATABASETYPE_PARAMETER  			= "db.databasetype";
	public static final String SERVERNAME_PARAMETER  			= "db.servername";
	public static final String SERVERPORT_PARAMETER   			= "db.serverport";
	public static final String DATABASENAME_PARAMETER  			= "db.databasename";
	public static final String USERNAME_PARAMETER  				= "db.username";
	public static final String PASSWORD_PARAMETER  				= "db.password";
	public static final String TABLENAME_PARAMETER  			= "db.tablename";
	/**
	 * This key and the next two are optional in extractParams, as are the Oracle connect type and
	 * Kerberos token keys below; any of them not given is left out of the settings map.
	 */
	public static final String PRIMARYKEYS_PARAMETER  			= "db.primarykeys";
	public static final String BATCHSIZE_PARAMETER  			= "db.batchsize";
	public static final String STRINGSIZE_PARAMETER  			= "db.stringsize";
	/**
	 * Top-level string that init defaults to "yield" or "ignore" and that DbWriter passes to
	 * writeToTable.
	 */
	public static final String ACTIONONBATCHFAIL_PARAMETER  	= "actionOnBatchFail";
	public static final String DATASOURCE_PARAMETER  			= "dataSource";
	public static final String ORACLECONNECTTYPE				= "db.orcl.connecttype";
	public static final String DB_KRBTOKEN						= "db.kerberos.token";
	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentDescriptor#getDescription()
	 */
	@Override
	public String getDescription() {
		return "Database Writer component";
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentDescriptor#getVendor()
	 */
	@Override
	public String getVendor() {
		return "IBM";
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentDescriptor#getCopyright()
	 */
	@Override
	public String getCopyright() {
		return "(c) Copyright IBM Corp. 2012";
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentDescriptor#getVersion()
	 */
	@Override
	public String getVersion() {
		return "0.0.1";
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentDescriptor#getSupportedParameters()
	 */
	@Override
	public Parameters getSupportedParameters() {
		// A new Parameters object is built on every call.
		List<Parameter> params = new ArrayList<Parameter>();
		// The last ExpectParam argument is false for the struct and for the entries extractParams
		// requires, and true for the optional ones. Every entry is a string, including port and
		// batch size, which matches the StringParamValue casts in DbWriterComponent.
		params.add(new ExpectParam(DESTINATION_DB_PARAMETER,
				new ExpectStructParam(new Parameter[] {
						new ExpectParam(DATABASETYPE_PARAMETER,new ExpectStringParam(),false),
						new ExpectParam(SERVERNAME_PARAMETER,new ExpectStringParam(),false),
						new ExpectParam(SERVERPORT_PARAMETER ,new ExpectStringParam(),false),
						new ExpectParam(DATABASENAME_PARAMETER,new ExpectStringParam(),false),
						new ExpectParam(USERNAME_PARAMETER,new ExpectStringParam(),false),
						new ExpectParam(PASSWORD_PARAMETER,new ExpectStringParam(),false),
						new ExpectParam(TABLENAME_PARAMETER,new ExpectStringParam(),false),
						new ExpectParam(PRIMARYKEYS_PARAMETER,new ExpectStringParam(),true),
						new ExpectParam(BATCHSIZE_PARAMETER,new ExpectStringParam(),true),
						new ExpectParam(STRINGSIZE_PARAMETER,new ExpectStringParam(),true),
						new ExpectParam(ORACLECONNECTTYPE,new ExpectStringParam(),true)						
				}), false));
		// The three top-level parameters after the struct are optional, and init handles each one
		// being absent.
		params.add(new ExpectParam(DESTINATION_DM_PARAMETER, new ExpectStringParam(), true));		
		params.add(new ExpectParam(OVERWRITE_PARAMETER, new ExpectBoolParam(), true));
		params.add(new ExpectParam(ACTIONONBATCHFAIL_PARAMETER, new ExpectStringParam(), true));
		return new Parameters(params);
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentDescriptor#getComponentId()
	 */
	@Override
	public String getComponentId() {
		// The component id and the module id are the same string.
		return "dbwriter";
	}

	/* (non-Javadoc)
	 * @see com.qualara.analyticframework.componentapi.ComponentDescriptor#getModuleId()
	 */
	@Override
	public String getModuleId() {
		return "dbwriter";
	}

}
