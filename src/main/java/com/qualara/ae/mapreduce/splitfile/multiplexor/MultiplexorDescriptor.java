/*
 * Describes the multiplexor component to the analytic framework using constant values only: its
 * component and module ids, a description, vendor details and a version. No state is kept, so
 * every call returns the same values.
 */
package com.qualara.ae.mapreduce.splitfile.multiplexor;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * {@link ComponentDescriptor} implementation for the multiplexor of the split shell (module split,
 * as the split scoring streams name it).
 */
public class MultiplexorDescriptor implements ComponentDescriptor {

	@Override
	public String getComponentId() {
		return "multiplexor";
	}

	@Override
	public String getModuleId() {
		return "split";
	}

	@Override
	public String getDescription() {
		return "Gives the records of its input under the data model merged with the data model only channel";
	}

	@Override
	public String getVendor() {
		return "IBM";
	}

	@Override
	public String getCopyright() {
		return "(c) Copyright IBM Corp. 2012";
	}

	@Override
	public Parameters getSupportedParameters() {
		// Returns an empty array rather than null, so callers get a parameter set with no entries:
		// the component takes no parameters.
		return new Parameters(new Parameter[] {});
	}

	@Override
	public String getVersion() {
		return "3.1.1.0";
	}

}
