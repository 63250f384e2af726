/*
 * Director for the process action. It keeps the shared PySpark parameter handling, tags the
 * properties with execution type process, and returns the output data model that the ASL function
 * may have set.
 */
package com.qualara.ac.pyspark;

import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;

/**
 * The director for the process action
 */
public class ProcessDirector extends PySparkDirector implements DataModelProducer {

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        return previousResults;
    }

    public String getDirectorId() {
        return "process";
    }

    protected void interlInit() {
        super.interlInit();
        // Runs after the base copies the script and other parameters, so the type tag joins the
        // same property map.
        props.put("execution.type", "process");
    }

    @Override
    public DataModel getDataModel() {
        return outDataModel;
    }
}
