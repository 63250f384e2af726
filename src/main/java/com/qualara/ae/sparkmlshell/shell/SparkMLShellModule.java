/*
 * Plugs the Spark ML shell into the module system: it describes the module, exposes a single shell
 * instance, and owns the lifetime of the SparkFunctionRegistrar service through which runners look
 * up executors. boot registers the registrar after the base boot, and release closes and removes
 * it, so release expects boot to have run.
 */
package com.qualara.ae.sparkmlshell.shell;

import com.qualara.ae.executionshelldef.AbstractExecutionShellModule;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.ae.sparkmlshell.service.SparkFunctionRegistrar;
import com.qualara.utilities.services.ServiceRegistrar;

/**
 * Module of spark ml shell
 */
public class SparkMLShellModule extends AbstractExecutionShellModule implements ReleasableModule{

    /**
     * One shell per module, returned by every getExecutionShell call.
     */
    private SparkMLExecutionShell myShell = new SparkMLExecutionShell();

    @Override
    public ModuleDescriptor getModuleDescriptor() {
        return new ModuleDescriptor() {
            @Override
            public String getModuleName() {
                return "sparkmlshell";
            }

            @Override
            public String getVendor() {
                return "Example Vendor";
            }

            @Override
            public String getVersion() {
                return "1.0.0";
            }

            @Override
            public String getBuild() {
                return "000";
            }

            @Override
            public String getCopyright() {
                return "(c) Copyright Example Vendor 2013";
            }
        };
    }

    @Override
    public ExecutionShell getExecutionShell() {
        return myShell;
    }

    @Override
    public void boot() {
        super.boot();
        // Registered after the base boot; runners find it through ServiceRegistrar when they build
        // their executor.
        ServiceRegistrar.get().registerService(SparkFunctionRegistrar.class, new SparkFunctionRegistrar());

    }

    @Override
    public void release() {
        super.release();
        ((SparkFunctionRegistrar) ServiceRegistrar.get().getService(SparkFunctionRegistrar.class)).close();
        // Removed only after close, because the instance to close is obtained through the
        // registrar.
        ServiceRegistrar.get().removeService(SparkFunctionRegistrar.class);
    }
}
