/*
 * Module wrapper for the sort shell. It owns one SortDirectorExecShell, created with the module
 * and returned by every getExecutionShell call. getModuleDescriptor builds a new anonymous
 * descriptor from fixed strings on each call.
 */
package com.qualara.ae.mapreduce.sort;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

public class SortMapReduceModule extends AbstractExecutionShellModule implements
		ReleasableModule {

	/**
	 * There is one instance per module, so every caller of getExecutionShell shares the same
	 * shell.
	 */
	private SortDirectorExecShell myShell = new SortDirectorExecShell();

	/**
	 * @see com.qualara.ae.executionshelldef.ExecutionShellModule#getExecutionShell()
	 */
	public ExecutionShell getExecutionShell() {
		return myShell;
	}

	/**
	 * @see com.qualara.ae.module.Module#getModuleDescriptor()
	 */
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {

			public String getModuleName() {
				return "mapreducesort";
			}

			public String getVendor() {
				return "Example Corp";
			}

			public String getVersion() {
				return "3.2.3.0";
			}

			public String getBuild() {
				return "4";
			}

			public String getCopyright() {
				return "(c) Copyright Example Corp. 2012";
			}

		};
	}

}
