package com.qualara.ac.sparkml.director;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;

/**
 * Shared descriptor metadata for every SparkML director; all of them report the module id
 * "sparkml" and differ only by director id.
 */
public abstract class SparkMLDirectorDescriptor implements DirectorDescriptor {

	@Override
	public String getDescription() {
		return "SparkML Director";
	}

	@Override
	public String getVendor() {
		return "Acme";
	}

	@Override
	public String getCopyright() {
		return "(c) Copyright Acme Corp. 2012";
	}

	@Override
	public String getVersion() {
		return "1.0.0.0";
	}

	@Override
	public abstract Parameters getSupportedParameters();

	@Override
	public String getModuleId() {
		return "sparkml";
	}

	/**
	 * Subclasses return the name of their function type, which keeps the director id and
	 * getFuncType aligned.
	 */
	public abstract String getDirectorId();

}
