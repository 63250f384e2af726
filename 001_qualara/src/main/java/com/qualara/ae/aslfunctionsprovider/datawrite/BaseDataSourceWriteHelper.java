/*
 * Abstract contract for one kind of write destination, which DataSourceWriteHelper picks and
 * drives: it is configured from the JSON conf and data-source attributes, builds writer
 * parameters, supplies format, destination, output component and extended attributes, and reports
 * the data model after execution.
 */
package com.qualara.ae.aslfunctionsprovider.datawrite;

import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.path.Path;

import java.util.Map;

public abstract class BaseDataSourceWriteHelper {
	public abstract void configure(JObject conf, Map<String, String> dsAttributes);

	public abstract Parameters buildParameters(boolean overwrite, String writerName);

	public abstract DataModel getDataModelPostExecution(ExecutionResults er);

	public abstract OutputDataComponent getOutputDataComponent(String module, String component, Parameters p);

	public abstract String getFormat();

	public abstract Path getDestination();

	public abstract Map<String, String> getExtendedDSAttributes();
	
	/**
	 * Default of null means DataSourceWriteHelper.configure registers no "load" post-execution
	 * action for this helper.
	 */
	public Function1Unit<ExecutionResults> getPostExecutionAction() {
	    return null;
	}
}
