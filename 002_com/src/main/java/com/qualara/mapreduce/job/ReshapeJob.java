package com.qualara.mapreduce.job;

import java.io.IOException;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;

/**
 * A job that rewrites its input into another shape before the analysis jobs read it.
 */
public interface ReshapeJob {

    public void init(ShellContext setting, ExecutionTracker tracker) throws IOException;

    public String getOutputPath();

    public JobProperties getProperties();
}
