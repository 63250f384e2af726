/*
 * Describes the task parallel shell under the name TaskParallelJob; it offers no ASL functions and
 * hands out a new runner on each request.
 */
package com.qualara.ae.dataparallel;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * TaskParallel ExecutionShell definition ("TaskParallelJob").
 */
public class TPMapReduceJob implements ExecutionShell {

	private static final ShellSpecs SPECS = new ShellSpecs() {
		public String getName() {
			return "TaskParallelJob";
		}
	};

	@Override
	public ShellSpecs getSpecs() {
		return SPECS;
	}

	@Override
	public FunctionDef[] getAslFunctions() {
		return null;
	}

	@Override
	public ShellRunner getRunner() {
		// Each call builds a fresh runner with the file system provider found in the service
		// registry, so runners never share job state.
		return new TPShellRunner(ServiceRegistrar.get()
				.getService(FileSystemProvider.class));
	}
}
