/*
 * Director for the read action. It adds execution type read to the base properties, passes
 * analysis results through unchanged, and exposes the output data model set by the ASL function,
 * if any.
 */
package com.qualara.ac.pyspark;

import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;

/**
 * director for the read action
 */
public class ReadDirector extends PySparkDirector implements DataModelProducer {

    @Override
    public String getDirectorId() {
        return "read";
    }

    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        return previousResults;
    }

    protected void interlInit() {
        super.interlInit();
        // Called from init after the base has populated props, so this entry is added last.
        props.put("execution.type", "read");
    }

    @Override
    public DataModel getDataModel() {
        return outDataModel;
    }
}
