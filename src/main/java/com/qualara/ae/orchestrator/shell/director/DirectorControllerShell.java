/*
 * Defines the director execution shell: its specs report the name DirectorRunnerShell, each
 * getRunner call returns a new DirectorControllerShellRunner, and it returns null instead of ASL
 * functions.
 */
package com.qualara.ae.orchestrator.shell.director;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ShellRunner;
import com.qualara.ae.executionshelldef.ShellSpecs;

public class DirectorControllerShell implements ExecutionShell {

	private static ShellSpecs SPECS = new ShellSpecs() {
		@Override
		public String getName() {
			return "DirectorRunnerShell";
		}
	};

	@Override
	public ShellSpecs getSpecs() {
		return SPECS ;
	}

	@Override
	public ShellRunner getRunner() {
		// A new runner per call, so each runner keeps its own cancel flag.
		return new DirectorControllerShellRunner() ;
	}

	@Override
	public FunctionDef[] getAslFunctions() {
		// This shell does not specify any ASL functions.
		return null;
	}
}
