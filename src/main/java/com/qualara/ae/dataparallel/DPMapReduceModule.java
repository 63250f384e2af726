/*
 * Connects the data-parallel shell to the module system. The module creates one DPMapReduceJob and
 * returns that same instance on every getExecutionShell call. getModuleDescriptor builds a new
 * anonymous descriptor on each call, holding fixed identifying strings.
 */
package com.qualara.ae.dataparallel;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
 * DataParallel module for MapReduce.
 * 
 */
public class DPMapReduceModule extends AbstractExecutionShellModule implements
		ReleasableModule {

	private DPMapReduceJob shellInstance = new DPMapReduceJob();

	@Override
	public ExecutionShell getExecutionShell() {
		return shellInstance;
	}

	@Override
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {

			@Override
			public String getVersion() {
				String return_string = "3.1.1.0";
				return return_string;
			}

			@Override
			public String getVendor() {
				return "IBM";
			}

			@Override
			public String getModuleName() {
				return "mapreducedataparallel";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2012";
			}

			@Override
			public String getBuild() {
				String return_string = "41";
				return return_string;
			}
		};
	}

}
