package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.executionshelldef.ShellSpecs;

/**
 * This class describes the specifications for the split mapreduce shell.
 */
public class SplitEnvSpecs implements ShellSpecs {

	/**
	 * Name reported for this shell's specs; the orchestrator looks grouped executions up by it.
	 */
	public String getName() {
		// The orchestrator finds shells by name, so this must stay distinct from the other shells'
		// names.
		return "Hadoop.Split";
	}
}
