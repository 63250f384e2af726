/*
 * Provides a director shell whose runner does no work. The runner stores the given director code
 * but reports completion with an empty result set as soon as execute is called, and its cancel
 * does nothing.
 */
package com.qualara.ae.orchestrator.shell.local;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.director.DirectorShellBase;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.utilities.services.ServiceRegistrar;

public class LocalEmptyDirectorShell implements ExecutionShell {
	private DirectorCode code;

	public LocalEmptyDirectorShell(DirectorCode code) {
		this.code = code;
	}

	@Override
	public ShellSpecs getSpecs() {
		// A new specs object is created on each call, but its name is always
		// "LocalEmptyDirectorShell".
		return new ShellSpecs() {

			@Override
			public String getName() {
				return "LocalEmptyDirectorShell";
			}
		};
	}

	@SuppressWarnings("unchecked")
	@Override
	public ShellRunner getRunner() {

		return new DirectorShellBase(ServiceRegistrar.get().getService(FileSystemProvider.class)) {
			{
				// An instance initializer sets the execution field inherited from
				// DirectorShellBase to the code passed to the shell.
				execution = code;
			}

			@Override
			public void cancel() {
			}

			@Override
			public void execute(ExecutionTracker tracker) {
				// Completes at once with a zero-length location array; the stored code is never
				// run.
				tracker.notifyCompleted(new ExecutionResults(new LocInfo[0]));

			}
		};

	}

	@Override
	public FunctionDef[] getAslFunctions() {
		// Null makes the registrar skip function registration for this shell.
		return null;
	}

}
