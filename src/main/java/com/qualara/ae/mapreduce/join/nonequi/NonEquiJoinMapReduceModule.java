package com.qualara.ae.mapreduce.join.nonequi;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
 * Module of the non-equi join shell (NonEquiJoinJob, the shell the orchestrator picks for
 * non-equi join plans); one shell instance per module, returned on every call.
 */
public class NonEquiJoinMapReduceModule extends AbstractExecutionShellModule implements ReleasableModule
{
    /**
     * Created once with the module and shared by every caller of getExecutionShell, so any state
     * it keeps is shared by all of them.
     */
    private JoinDirectorExecShell myShell = new JoinDirectorExecShell();

    public ExecutionShell getExecutionShell()
    {
        return myShell;
    }

    public ModuleDescriptor getModuleDescriptor()
    {
        // Each call builds a new descriptor, and all of them give the same values.
        return new ModuleDescriptor()
        {
            public String getModuleName()
            {
                // This module name is distinct from the shell's specs name, NonEquiJoinJob.
                return "mapreducenonequijoin";
            }

            public String getVendor()
            {
                return "ExampleVendor";
            }

            public String getVersion()
            {
                return "3.1.1.0";
            }

            public String getBuild()
            {
                return "41";
            }

            public String getCopyright()
            {
                return "(c) Copyright ExampleVendor 2012";
            }
        };
    }
}
