/*
 * Registers the join execution shell as a releasable module, under the module name
 * "mapreducejoin", so the framework can load it.
 */
package com.qualara.ae.mapreduce.join;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

public class JoinMapReduceModule extends AbstractExecutionShellModule implements ReleasableModule {
    /**
     * One shell instance per module, returned on every call.
     */
    private JoinDirectorExecShell myShell = new JoinDirectorExecShell();
    @Override
    public ExecutionShell getExecutionShell() { return myShell; }

    @Override
    public ModuleDescriptor getModuleDescriptor() { return new EnsembleModuleDescriptor(); }

    /**
     * Holds only constant strings; a new instance is built on each getModuleDescriptor call.
     */
    final class EnsembleModuleDescriptor implements ModuleDescriptor {
        @Override
        public String getModuleName() { return "mapreducejoin"; }

        @Override
        public String getVendor() { return "ExampleVendor"; }

        @Override
        public String getVersion() { return "3.2.3.0"; }

        @Override
        public String getBuild() { return "4"; }

        @Override
        public String getCopyright() { return "(c) Copyright ExampleVendor Corp. 2012"; }
    }
}
