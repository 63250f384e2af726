package com.qualara.ac.filterFields;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;

/**
 * {@link ComponentDescriptor} implementation for the Filter Fields component, as the ASL function
 * filterFields names it.
 */
public class FilterFieldsDescriptor implements ComponentDescriptor {

	/**
	 * Parameter for the names of the fields kept, in the order of the output
	 */
	public static final String FIELD_LIST = "fieldList";

	@Override
	public String getComponentId() {
		// The component id and module id both match the ASL function name filterFields.
		return "filterFields";
	}

	@Override
	public String getModuleId() {
		return "filterFields";
	}

	@Override
	public String getDescription() {
		return "Keeps the listed fields of the input records";
	}

	@Override
	public String getVendor() {
		return "Example Corp";
	}

	@Override
	public String getCopyright() {
		return "Copyright Example Corp. 2012";
	}

	@Override
	public Parameters getSupportedParameters() {
		// fieldList is the only parameter. FilterFieldsComponent.init casts each item to
		// StringParamValue, so this must stay a list of strings.
		return new Parameters(new Parameter[] {
			new ExpectParam(FIELD_LIST, new ExpectListParam(new StringParamType()), false)
		});
	}

	@Override
	public String getVersion() {
		return "0.0.1";
	}

}
