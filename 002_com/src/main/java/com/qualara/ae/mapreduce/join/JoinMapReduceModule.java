package com.qualara.ae.mapreduce.join;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

public class JoinMapReduceModule extends AbstractExecutionShellModule implements ReleasableModule
{
    private JoinDirectorExecShell myShell;

    public JoinMapReduceModule()
    {
        // One shell is created per module and the same instance is returned on every call.
        myShell = new JoinDirectorExecShell();
    }

    public ExecutionShell getExecutionShell()
    {
        return myShell;
    }

    public ModuleDescriptor getModuleDescriptor()
    {
        return new ModuleDescriptor()
        {
            public String getModuleName()
            {
                // Name under which this module is registered.
                return "mapreducejoin";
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
