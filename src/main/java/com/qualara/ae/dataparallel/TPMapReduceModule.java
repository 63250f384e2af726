/*
 * Registers the task parallel shell: the module holds one TPMapReduceJob for its whole lifetime
 * and describes itself with fixed strings.
 */
package com.qualara.ae.dataparallel;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
 * TaskParallel module for MapReduce: registers the shell the orchestrator picks for task parallel
 * plans.
 */
public class TPMapReduceModule extends AbstractExecutionShellModule implements
		ReleasableModule {

	/**
	 * Created with the module and returned by every getExecutionShell call, so all callers share
	 * this one shell.
	 */
	private TPMapReduceJob shellInstance = new TPMapReduceJob();

	@Override
	public ExecutionShell getExecutionShell() {
		return shellInstance;
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {

			@Override
			public String getVersion() {
				return "3.1.1.0";
			}

			@Override
			public String getVendor() {
				return "IBM";
			}

			@Override
			public String getModuleName() {
				return "mapreducetaskparallel";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2012";
			}

			@Override
			public String getBuild() {
				return "41";
			}
		};
	}

}
