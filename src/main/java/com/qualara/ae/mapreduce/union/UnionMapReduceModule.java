/*
 * Plugs the union execution shell into the server as a module. One shell is created with the
 * module and returned on each call, while the descriptor reports fixed name and version details.
 */
package com.qualara.ae.mapreduce.union;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
 * Module of the union shell; one shell instance per module, returned on every call.
 */
public class UnionMapReduceModule extends AbstractExecutionShellModule implements ReleasableModule {
    private UnionDirectorExecShell myShell = new UnionDirectorExecShell();

    @Override
    public ExecutionShell getExecutionShell() { return myShell; }

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
            // The key under which ae.modules lists this module.
            public String getModuleName() { return "mapreduceunion"; }
            public String getVendor() { return "ExampleVendor"; }
            public String getVersion() { return "3.2.3.0"; }
            public String getBuild() { return "4"; }
            public String getCopyright() { return "(c) Copyright ExampleVendor Corp. 2012"; }
        };
    }
}
