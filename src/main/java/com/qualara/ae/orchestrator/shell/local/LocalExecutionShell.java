/*
 * Provides the local execution shell, which shares one specs object and creates a separate local
 * runner on each request, passing along whether execution is traced.
 */
package com.qualara.ae.orchestrator.shell.local;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;

public class LocalExecutionShell implements ExecutionShell {

	private static final LocalShellSpecs LOCAL_SHELL_SPECS = new LocalShellSpecs();
	/**
	 * Tracing is on unless the two-argument constructor turns it off.
	 */
	private boolean traceExecution = true;

	public LocalExecutionShell() {

	}

	public LocalExecutionShell(boolean traceExecution) {
		this.traceExecution = traceExecution;
	}

	@Override
	public ShellSpecs getSpecs() {
		return LOCAL_SHELL_SPECS;
	}

	@Override
	public ShellRunner getRunner() {
		// Each call returns a new runner, so runs do not share runner state.
		return new LocalShellRunner(traceExecution);
	}

	@Override
	public FunctionDef[] getAslFunctions() {
		return null;
	}

}
