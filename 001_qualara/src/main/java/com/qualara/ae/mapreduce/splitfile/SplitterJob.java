/*
 * Defines the split shell. It provides its specs and the two grouped-by ASL functions. Its runner
 * creates a new Splitter on each execute call, seeded from the context seed, and runs it.
 */
package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.splitfile.aslfuncs.ModelGroupedBy;
import com.qualara.ae.mapreduce.splitfile.aslfuncs.ScoreGroupedBy;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Wrap the particular Runtime and other infos required for a specific (map reduce) job.
 */
public class SplitterJob implements ExecutionShell {

	private static final Logger log = LogManager.getLogger(SplitterJob.class);

	public ShellSpecs getSpecs() {
		return new SplitEnvSpecs();
	}

	public FunctionDef[] getAslFunctions() {
		// Both functions are served by the same runner; Splitter tells them apart by the
		// execution's split type.
		return new FunctionDef[]{new ModelGroupedBy(), new ScoreGroupedBy()};
	}

	public ShellRunner getRunner() {
		return new ShellRunner() {
			private ShellContext setting;
			private Splitter splitter;

			public void init(ShellContext setting) {
				this.setting = setting;
			}

			public void execute(ExecutionTracker tracker) {
				// The job's random seed is drawn from a RandomSeeder built on the context seed.
				RandomSeeder r = new RandomSeeder(setting.getContextSeed());
				splitter = new Splitter(r.nextIntSeed(), setting, tracker);
				splitter.execute();

				if (log.isEnabled(Level.DEBUG))
					log.debug("Done split");
			}

			// Forwards to the Splitter created by the last execute call.
			public void cancel() {
				splitter.cancel();
			}
		};
	}
}
