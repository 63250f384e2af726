/*
 * Registers the PySpark execution shell as the module "pysparkshell". One shell instance is
 * created with the module and returned on every getExecutionShell call, so all callers share it.
 * boot and release only call the base class.
 */
package com.qualara.ae.pyspark.shell;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

public class PySparkShellModule extends AbstractExecutionShellModule implements ReleasableModule {
    /**
     * One instance per module, shared by every caller of getExecutionShell.
     */
    private PySparkExecutionShell myShell = new PySparkExecutionShell();
	
	public ModuleDescriptor getModuleDescriptor() {
		return new ModuleDescriptor() {
			public String getModuleName() {
				return "pysparkshell";
			}
			public String getVendor() {
				return "Example Corp";
			}
			public String getVersion() {
				return "1.0.0";
			}
			public String getBuild() {
				return "000";
			}
			public String getCopyright() {
				return "(c) Copyright Example Corp. 2013";
			}
		};
	}
	
	public ExecutionShell getExecutionShell() { return myShell; }

	@Override
	public void boot() {
		super.boot();
	}
	
	@Override
	public void release() {
		super.release();
	}
}
