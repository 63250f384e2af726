package com.qualara.ae.mapreduce.psm;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;

public class PSMExecutionEnvModule extends AbstractExecutionShellModule implements
        ReleasableModule {

    /**
     * Created together with the module, so every caller of getExecutionShell shares this one
     * shell.
     */
    private PsmJob myShell = new PsmJob();

    @Override
    public ExecutionShell getExecutionShell() {
        return myShell;
    }

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
            public String getModuleName() {
                return "mapreducepsm";
            }

            public String getVendor() {
                return "Example Vendor";
            }

            public String getVersion() {
                return "3.1.1.0";
            }

            public String getBuild() {
                return "41";
            }

            public String getCopyright() {
                return "(c) Copyright Example Vendor 2012";
            }
        };
    }

}
