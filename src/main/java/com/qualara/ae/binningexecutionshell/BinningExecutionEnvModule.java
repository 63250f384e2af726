/*
 * Registers the binning execution shell as a module, exposing one shell instance and a fixed
 * module descriptor.
 */
package com.qualara.ae.binningexecutionshell;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
 * Module providing the binning execution shell.
 * 
 */
public class BinningExecutionEnvModule extends AbstractExecutionShellModule implements ReleasableModule {

	/**
	 * Created once per module, so every getExecutionShell call returns the same shell.
	 */
	private BinningExecutionShell shellReference = new BinningExecutionShell();

	public ModuleDescriptor getModuleDescriptor() {
		// A new anonymous descriptor is built on each call, though all of its values are constant
		// strings.
		return new ModuleDescriptor() {

			public String getModuleName() {
				return "binningexecutionshell";
			}

			public String getVendor() {
				return "ExampleVendor";
			}

			public String getVersion() {
				return "3.2.3.0";
			}

			public String getBuild() {
				return "4";
			}

			public String getCopyright() {
				return "(c) Copyright ExampleVendor 2012";
			}
		};
	}

	public ExecutionShell getExecutionShell() {
		return shellReference;
	}

}
