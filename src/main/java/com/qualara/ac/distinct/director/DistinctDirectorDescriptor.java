/*
 * Declares the distinct module to the framework: its descriptive strings, its module and director
 * ids, and the parameter schema. The schema accepts groupBy as a list of structs holding only a
 * name. It accepts sortBy as a list of structs holding a name and a direction limited to ascending
 * or descending, and mode limited to includeFirst or discardFirst.
 */
package com.qualara.ac.distinct.director;

import static com.qualara.ac.distinct.common.Constants.ASC;
import static com.qualara.ac.distinct.common.Constants.DES;
import static com.qualara.ac.distinct.common.Constants.DIRECTION;
import static com.qualara.ac.distinct.common.Constants.DISCARD_FIRST;
import static com.qualara.ac.distinct.common.Constants.GROUP_BY;
import static com.qualara.ac.distinct.common.Constants.INCLUDE_FIRST;
import static com.qualara.ac.distinct.common.Constants.MODE;
import static com.qualara.ac.distinct.common.Constants.NAME;
import static com.qualara.ac.distinct.common.Constants.SORT_BY_FIELDS;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;

public class DistinctDirectorDescriptor implements DirectorDescriptor {

	public String getDescription() {
		return "Distinct Director";
	}

	public String getVendor() {
		return "IBM";
	}

	public String getCopyright() {
		return "(c) Copyright IBM Corp. 2012";
	}

	public String getVersion() {
		return "1.0.0.0";
	}

	public Parameters getSupportedParameters() {
		// The trailing boolean is false for groupBy and each name, and true for sortBy, direction
		// and mode. The defaults given here, ascending and includeFirst, match what DistinctData
		// assumes when direction or mode is absent. groupBy structs declare no direction, so group
		// fields fall back to ASC in DistinctData.
		return new Parameters(new Parameter[] {
				new ExpectParam(
						GROUP_BY,
						new ExpectListParam(new ParamValue[] {
								new ExpectStructParam(new Parameter[] { new ExpectParam(
										NAME,
										new ExpectStringParam(), false) }) }), false),
				new ExpectParam(
						SORT_BY_FIELDS,
						new ExpectListParam(new ParamValue[] {
								new ExpectStructParam(new Parameter[] {
										new ExpectParam(NAME,
												new ExpectStringParam(), false),
										new ExpectParam(
												DIRECTION,
												new ExpectStringParam(ASC, new String[] { ASC, DES }), true) }) }), true),
				new ExpectParam(MODE, new ExpectStringParam(INCLUDE_FIRST,
						new String[] { INCLUDE_FIRST, DISCARD_FIRST }), true) });

	}

	public String getDirectorId() {
		return "director";
	}

	public String getModuleId() {
		return "distinct";
	}

}
