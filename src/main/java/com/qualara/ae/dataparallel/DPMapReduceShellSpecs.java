/*
 * Supplies the fixed shell name that both the shell and its director code report.
 */
package com.qualara.ae.dataparallel;

import com.qualara.ae.executionshelldef.ShellSpecs;

/**
 * DataParallel ShellSpecs definition.
 * 
 */
public class DPMapReduceShellSpecs implements ShellSpecs {

	@Override
	public String getName() {
		return "DataParallelJob";
	}
}
