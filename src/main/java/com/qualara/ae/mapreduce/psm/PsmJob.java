/*
 * Runs a PSM execution as a chain of jobs: the runner picks a split provider by the execution's
 * algorithm, adds every job the provider gives, in order, to one JobsSequencer, and runs that
 * sequencer on the shell context and tracker. init must come before execute, because execute reads
 * the context it stores. cancel reaches the running sequencer through a volatile field, so it may
 * be called from another thread.
 */
package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.mapreduce.common.JobDef;
import com.qualara.ae.mapreduce.common.JobsSequencer;
import com.qualara.ae.mapreduce.psm.block.BlockPsmJobSplitProvider;
import com.qualara.ae.mapreduce.psm.scatter.ScatterPsmJobSplitProvider;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The PSM execution shell (Hadoop.PSM): runs a PSM execution as the sequence of jobs that its
 * algorithm's split provider gives (block: model building, merge, ensembling; scatter: record
 * count, scattered model building, merges, ensembling), each job on the previous one's output.
 */
public class PsmJob implements ExecutionShell {

    private static final Logger log = Logger.getLogger(PsmJob.class);

    @Override
    public ShellSpecs getSpecs() {
        return new PsmEnvSpecs();
    }

    @Override
    public FunctionDef[] getAslFunctions() {
        return new FunctionDef[0];
    }

    @Override
    public ShellRunner getRunner() {
        return new ShellRunner() {

            private ShellContext setting;
            // Volatile, so a cancel on another thread sees the sequencer that execute published;
            // it stays null until all jobs are queued.
            private volatile JobsSequencer sequencer;

            @Override
            public void init(ShellContext setting) {
                this.setting = setting;
            }

            @Override
            public void execute(ExecutionTracker tracker) {
                PsmExecution execution = (PsmExecution) setting.getExecution();
                // Any algorithm other than SCATTER, null included, gets the block provider.
                PsmJobSplitProvider provider = execution.getAlgorithm() == PsmExecution.Algorithm.SCATTER
                        ? new ScatterPsmJobSplitProvider() : new BlockPsmJobSplitProvider();

                JobsSequencer jobs = new JobsSequencer();
                for (JobDef job : provider.getJobs(setting)) {
                    jobs.addJob(job);
                }
                // Published only after every job is added, so cancel never stops a partly built
                // sequence; a cancel that comes earlier finds null and does nothing.
                sequencer = jobs;
                jobs.run(setting, tracker);

                if (log.isEnabledFor(Level.DEBUG))
                    log.debug("Done PSM " + execution.getAlgorithm());
            }

            @Override
            public void cancel() {
                if (sequencer != null) {
                    sequencer.cancel();
                }
            }
        };
    }
}
