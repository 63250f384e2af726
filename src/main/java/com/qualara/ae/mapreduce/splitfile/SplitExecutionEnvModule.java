package com.qualara.ae.mapreduce.splitfile;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

/**
*<b>Class Name</b>:  SplitExecutionEnvModule
* This class extends the AbstractExecutionShellModule.
*/
public class SplitExecutionEnvModule extends AbstractExecutionShellModule implements ReleasableModule {

    /**
     * Created once per module instance, so all callers get the same shell object.
     */
    private SplitterJob myShell = new SplitterJob();

    @Override
    public ExecutionShell getExecutionShell() {

        return myShell;
    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
            public String getModuleName() {
                return "mapreducesplitfile";
            }

            public String getVendor() {
                return "IBM";
            }

            public String getVersion() {
                return "3.1.1.0";
            }

            public String getBuild() {
                return "41";
            }

            @Override
            public String getCopyright() {
                return "(c) Copyright IBM Corp. 2012";
            }

        };
    }

}
