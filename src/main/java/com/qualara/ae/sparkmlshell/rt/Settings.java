/*
 * Holds the inputs of one Spark execution: the parameters, the user and execution id, the input
 * locations and data model, the container and output paths, the file-system provider and the
 * output properties. The fields are protected and exposed only through getters, so they are
 * assigned by subclasses or by code in the same package.
 */
package com.qualara.ae.sparkmlshell.rt;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.Map;

public class Settings {

	protected Parameters parameters = null;
	protected User user;
	protected String executionId;
	protected Collection<? extends LocInfo> inputLocations;
	protected DataModel inputDataModel = null;
	protected Path inputContainerPath;
	/**
	 * Maps an output key to its container path; BuildModelSparkExecution acts on the keys "model",
	 * "json" and "pi".
	 */
	protected Map<String, Path> outputContainerPath;
	protected Path outputLocationPath;
	protected Path outputDataModelPath;
	protected FileSystemProvider fs;
	protected boolean canCacheResult;
	protected Map<String, String> outputProps;

	/**
	 * Asks the registered AnalyticEngine for the root execution that belongs to this user and
	 * execution id.
	 */
	public String getRootExecutionId() {
		AnalyticEngine engine = ServiceRegistrar.get().getServiceOrNull(AnalyticEngine.class);
		return engine.getRootExecution(user, executionId);
	}

	public Parameter getParameter(String name) {
		// Delegates to parameters, so that field must be set before any lookup.
		return parameters.getParameter(name);
	}

	public Parameters getParameters() {
		return parameters;
	}

	public User getUser() {
		return user;
	}

	public String getExecutionId() {
		return executionId;
	}

	public Collection<? extends LocInfo> getInputLocations() {
		return inputLocations;
	}

	public DataModel getInputDataModel() {
		return inputDataModel;
	}

	public Path getInputContainerPath() {
		return inputContainerPath;
	}

	public Path getOutputLocationPath() {
		return outputLocationPath;
	}

	public Path getOutputDataModelPath() {
		return outputDataModelPath;
	}

	public Map<String, Path> getOutputContainerPath() {
		return outputContainerPath;
	}

	public FileSystemProvider getFs() {
		return fs;
	}

	public boolean canCacheResult() {
		return canCacheResult;
	}

	public Map<String, String> getOutputProps() {
		return outputProps;
	}

}
