package com.qualara.ae.mapreduce.join;

import com.qualara.ae.executionshelldef.ShellSpecs;

/**
 * This class describes the specifications for the join mapreduce shell.
 */
public class JoinShellSpecs implements ShellSpecs {

	/**
	 * Name reported for this shell's specs; the orchestrator looks join plans up by it.
	 */
	public String getName() {
		// Must match what the orchestrator asks for, and must differ from NonEquiJoinJob.
		return "JoinJob";
	}
}
