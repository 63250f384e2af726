/*
 * Base for map-reduce jobs that build PSM base models; subclasses implement init, which
 * AnalyticJobSplit calls before it reads the job's properties.
 */
package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob;

import java.io.IOException;

public abstract class PsmBaseModelBuildingJob extends SizeableMapReduceJob {
    public PsmBaseModelBuildingJob() {
        super(false);
    }

    public abstract void init(ShellContext setting, ExecutionTracker tracker) throws IOException;
}
