/*
 * Plugs the binning execution shell into the module system by describing the module and handing
 * out one shell instance created with the module.
 */
package com.qualara.ae.binningexecutionshell;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
 * Module providing the binning execution shell.
 */
public class BinningExecutionEnvModule extends AbstractExecutionShellModule
    implements ReleasableModule {

    /**
     * Created once per module instance, so every getExecutionShell() call returns the same shell.
     */
    private BinningExecutionShell shellReference = new BinningExecutionShell();
    
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
    		public String getModuleName() { return "binningexecutionshell"; }

    		public String getVendor() { return "Example Corp"; }

    		public String getVersion() { return "3.1.1.0"; }

    		public String getBuild() { return "41"; }

    		public String getCopyright() { return "(c) Copyright Example Corp. 2012"; }
    	};
    }

    public ExecutionShell getExecutionShell() {
        return shellReference;
    }
}
