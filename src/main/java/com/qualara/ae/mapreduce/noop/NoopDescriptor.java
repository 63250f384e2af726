package com.qualara.ae.mapreduce.noop;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * {@link ComponentDescriptor} implementation for the component that passes its input on (module noop,
 * as the split scoring and scatter streams name it).
 */
public class NoopDescriptor implements ComponentDescriptor {

	@Override
	public String getComponentId() {
		// The component id and the module id are both noop. The streams that append this component
		// find it by these ids.
		return "noop";
	}

	@Override
	public String getModuleId() {
		return "noop";
	}

	@Override
	public String getDescription() {
		return "Passes the records of its input on unchanged";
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
		// An empty set, not null: the component takes no parameters.
		return new Parameters(new Parameter[] {});
	}

	@Override
	public String getVersion() {
		return "3.1.1.0";
	}

}
