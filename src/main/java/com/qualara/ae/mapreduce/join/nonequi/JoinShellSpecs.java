package com.qualara.ae.mapreduce.join.nonequi;

import com.qualara.ae.executionshelldef.ShellSpecs;

/**
 * This class describes the specifications for the non-equi join mapreduce shell.
 */
public class JoinShellSpecs implements ShellSpecs {

	/**
	 * Name reported for this shell's specs; the orchestrator looks non-equi join plans up by it.
	 */
	public String getName() {
		// Must stay distinct from JoinJob so the orchestrator can tell the two join shells apart.
		return "NonEquiJoinJob";
	}
}
