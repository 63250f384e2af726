package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.module.ModuleDescriptor;

/**
 *
 * ExecEnvModule
 */
public class PSMExecutionEnvModule extends AbstractExecutionShellModule implements
		com.qualara.ae.module.ReleasableModule {

	/**
	 * One shell instance is created with the module and returned on every call to
	 * getExecutionShell.
	 */
	private PsmJob myShell = new PsmJob();

	public PSMExecutionEnvModule() {
	}

	@Override
	public com.qualara.ae.executionshelldef.ExecutionShell getExecutionShell() 
	{
		return myShell;
	}

	@Override
	public com.qualara.ae.module.ModuleDescriptor getModuleDescriptor() {
		// A new descriptor object is built on each call; its values are fixed literals.
		return new ModuleDescriptor() {

			@Override
			public String getModuleName() {
				return "mapreducepsm";
			}

			@Override
			public String getVendor() {
				return "IBM";
			}

			@Override
			public String getVersion() {
				return "3.2.3.0";
			}
			

			@Override
			public String getBuild() {
				return "4";
			}

			@Override
			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2012";
			}
		};
	}

}
