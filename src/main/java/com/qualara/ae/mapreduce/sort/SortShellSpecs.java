package com.qualara.ae.mapreduce.sort;

import com.qualara.ae.executionshelldef.ShellSpecs;

/**
 * This class describes the specifications for the sort mapreduce shell.
 */
public class SortShellSpecs implements ShellSpecs {

	/**
	 * Name reported for this shell's specs.
	 */
	public String getName() {
		return "SortJob";
	}
}
