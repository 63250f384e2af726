/*
 * Execution shell for grouped-by splitting: it supplies the split environment specs, the
 * ModelGroupedBy and ScoreGroupedBy ASL functions, and a runner that builds and runs a Splitter.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SplitterJob implements ExecutionShell {

	private static final Logger log = Logger.getLogger(SplitterJob.class);

	@Override
	public ShellSpecs getSpecs() {
		return new SplitEnvSpecs();
	}

	@Override
	public FunctionDef[] getAslFunctions() {
		return new FunctionDef[] { new ModelGroupedBy(), new ScoreGroupedBy() };
	}

	@Override
	public ShellRunner getRunner() {

		return new ShellRunner() {

			// Set by init, which must come before execute because execute reads the context seed
			// from it.
			private ShellContext setting;
			private Splitter splitter;

			@Override
			public void init(ShellContext setting) {
				this.setting = setting;
			}

			@Override
			public void execute(ExecutionTracker tracker) {
				// Derives the Splitter's seed from the context seed, so the same context seed
				// gives the same split seed.
				RandomSeeder seeder = new RandomSeeder(setting.getContextSeed());
				splitter = new Splitter(seeder.nextIntSeed(), setting, tracker);
				splitter.execute();

				if (log.isEnabledFor(Level.DEBUG))
					log.debug("Done split");
			}

			@Override
			public void cancel() {
				// Forwards cancellation to the Splitter created by the latest execute call.
				splitter.cancel();
			}
		};
	}

}
