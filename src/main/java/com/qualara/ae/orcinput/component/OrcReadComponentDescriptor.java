/*
 * Declares the ORC read component's identity and the three string parameters it accepts. The
 * parameter names are the constants that OrcReadComponent looks up.
 */
package com.qualara.ae.orcinput.component;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

public class OrcReadComponentDescriptor implements ComponentDescriptor
{

	/**
	 * The component id and the module id share the value "orcread".
	 */
	public final static String COMPONENT_ID = "orcread";
	public final static String MODULE_ID = "orcread";

	/**
	 * Parameter keys shared with OrcReadComponent; renaming one changes the key that a caller must
	 * supply.
	 */
	public static final String DATA_LOCATION = "dataLocation";
	public static final String DATA_MODEL_LOCATION = "dataModelLocation";
	public static final String DATA_MODEL = "dataModel";

	@Override
	public String getDescription()
	{
		return "ORC read component";
	}

	@Override
	public String getVendor()
	{
		return "Example Corp";
	}

	@Override
	public String getCopyright()
	{
		return "(c) Copyright Example Corp. 2012";
	}

	@Override
	public String getVersion()
	{
		return "0.0.0";
	}

	/**
	 * Only dataLocation gets false as the last ExpectParam argument. The two model parameters get
	 * true, which matches OrcReadComponent treating them as alternatives that may both be absent.
	 */
	@Override
	public Parameters getSupportedParameters()
	{
		return new Parameters(
				new Parameter[] {
						new ExpectParam(DATA_LOCATION, new ExpectStringParam(), false),
						new ExpectParam(DATA_MODEL_LOCATION, new ExpectStringParam(), true),
						new ExpectParam(DATA_MODEL, new ExpectStringParam(), true) });
	}

	@Override
	public String getComponentId()
	{
		return COMPONENT_ID;
	}

	@Override
	public String getModuleId()
	{
		return MODULE_ID;
	}

}
