package com.qualara.ae.mapreduce.union;

import com.qualara.ae.executionshelldef.ShellSpecs;

/**
 * This class describes the specifications for the union mapreduce shell.
 */
public class UnionShellSpecs implements ShellSpecs {

	/**
	 * Name reported for this shell's specs; the orchestrator looks union plans up by it.
	 */
	public String getName() {
		return "UnionJob";
	}
}
