/*
 * Contract for deriving, from a shell context, the list of job definitions to run.
 */
package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.JobDef;

import java.util.List;

public interface PsmJobSplitProvider {

    public abstract List<JobDef> getJobs(ShellContext execEnv);

}
