/*
 * Director for the applymodel action. It keeps the base PySpark setup, adds execution type
 * applymodel to the shared properties, and exposes as a data model producer whatever output model
 * the ASL function set on it.
 */
package com.qualara.ac.pyspark;

import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;

/**
 * Applymodel director
 */
public class ApplyModelDirector extends PySparkDirector implements DataModelProducer {

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        return previousResults;
    }

    public String getDirectorId() {
        return "applymodel";
    }

    protected void interlInit() {
        super.interlInit();
        props.put("execution.type", "applymodel");
    }

    @Override
    public DataModel getDataModel() {
        // Stays null unless setDataModel was called, which happens only when an output data model
        // could be computed from an input data model.
        return outDataModel;
    }
}
