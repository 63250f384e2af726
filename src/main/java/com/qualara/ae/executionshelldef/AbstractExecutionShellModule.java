/*
 * Plugs an execution shell into the module lifecycle. boot registers a listener that waits until
 * an ExecutionShellRegistrar service is available, then registers the subclass's shell with it.
 * release removes the shell again, but only if the registrar still exists.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.ae.module.AbstractModule;
import com.qualara.utilities.services.ServiceRegistrar;

public abstract class AbstractExecutionShellModule extends AbstractModule {
    
    public abstract ExecutionShell getExecutionShell();
    
    @Override
    public void boot() {
        ServiceRegistrar.get().onService(ExecutionShellRegistrar.class, new ServiceRegistrar.ServiceListener() {
            @Override
            public void available() {
                ExecutionShellRegistrar service = ServiceRegistrar.get().getService(ExecutionShellRegistrar.class);
                service.registerShell(getExecutionShell());
            }
        });
    }
    
    @Override
    public void release() {
        // The null-returning lookup makes release a no-op once the registrar is gone.
        // getExecutionShell is called again here rather than reusing the instance registered in
        // boot.
        ExecutionShellRegistrar s = ServiceRegistrar.get().getServiceOrNull(ExecutionShellRegistrar.class);
        if (s != null) {
            s.unRegisterShell(getExecutionShell());
        }
    }
}
