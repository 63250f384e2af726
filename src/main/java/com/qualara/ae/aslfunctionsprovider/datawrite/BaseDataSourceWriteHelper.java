package com.qualara.ae.aslfunctionsprovider.datawrite;

import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.path.Path;

import java.util.Map;

/**
 * The abstract base class for the type specific helper classes for writing data to a data source.
 *
 */
public abstract class BaseDataSourceWriteHelper {
	
	/**
	 * Configure the details of output
	 * @param conf - the write configuration
	 * @param attributes - the data source attributes
	 */
	public abstract void configure(JObject conf, Map<String, String> attributes);
	
	/**
	 * Build parameters which will be passed to the output component.
	 * @param fullComputeJSON - flag passed on by the caller to control what is computed
	 * @param writerName - the name of the writer
	 * @return the parameters which will be passed to the write output component
	 */
	public abstract Parameters buildParameters(boolean fullComputeJSON, String writerName);
	
	/**
	 * Get the data model.
	 * @param execResults - the execution results context for the process/job
	 * @return the data model
	 */
	public abstract DataModel getDataModelPostExecution(ExecutionResults execResults);
	
	/**
	 * A simple accessor to the output component which will be used for writing.
	 * @param module name
	 * @param component name
	 * @param params parameters 
	 * @return the output component
	 */
	public abstract OutputDataComponent getOutputDataComponent(String module, String component, Parameters params);
	
	/**
	 * Get the output format
	 * @return the output format
	 */
	public abstract String getFormat();
	
	/**
	 * Get the destination information for the data source
	 * @return the location
	 */
	public abstract Path getDestination();
	
	/**
	 * Get the updated data source attributes once the associated output component has been configured.
	 * @return the map of extended attributes
	 */
	public abstract Map<String, String> getExtendedDSAttributes();

}
