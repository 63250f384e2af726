package com.qualara.ac.datamodeler;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.AnyStructParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

/**
 * {@link ComponentDescriptor} implementation for the Update Data Model component
 */
public class UpdateDataModelDescriptor implements ComponentDescriptor {

	/**
	 * Parameter listing the settings of fields, each a struct with the name of the field and its storage,
	 * structure, role, measure, values, Geo, baseField; extend set to true adds a field the data has not
	 */
	public static final String FIELDS = "fields";

	/**
	 * Parameter telling that the values, ranges and statistics the input data model holds for its fields are dropped
	 */
	public static final String FIELDS_RESET = "fieldsReset";

	/**
	 * Parameter telling whether field names are case sensitive ("sensitive") or not ("insensitive")
	 */
	public static final String FIELDS_CASE = "fieldsCase";

	@Override
	public String getComponentId() {
		return "updateDataModel";
	}

	@Override
	public String getModuleId() {
		return "dataModeler";
	}

	@Override
	public String getDescription() {
		return "Applies data model settings to the data model of the records, passing their values through";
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
		// Every element of FIELDS is accepted as a struct of any shape, so this declaration checks
		// none of the keys its Javadoc lists. FIELDS_CASE takes any string, not only "sensitive"
		// or "insensitive". All three parameters are declared with the same third argument.
		return new Parameters(new Parameter[] {
			new ExpectParam(FIELDS, new ExpectListParam(new AnyStructParam()), true),
			new ExpectParam(FIELDS_RESET, new ExpectBoolParam(false), true),
			new ExpectParam(FIELDS_CASE, new ExpectStringParam(), true)
		});
	}

	@Override
	public String getVersion() {
		return "0.0.1";
	}

}
