/*
 * Director for the buildmodel action. It adds execution type buildmodel to the base properties and
 * passes analysis results through unchanged. Unlike the other directors, it does not expose a data
 * model.
 */
package com.qualara.ac.pyspark;

import com.qualara.analyticframework.directorapi.DirectorExecutionResults;

/**
 * Buildmodel director
 */
public class BuildModelDirector extends PySparkDirector {

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        return previousResults;
    }

    public String getDirectorId() {
        return "buildmodel";
    }

    protected void interlInit() {
        super.interlInit();
        props.put("execution.type", "buildmodel");
    }
}
