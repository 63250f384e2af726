/*
 * Registry of execution shells offering registration, removal, lookup by name, listing and
 * clearing of all entries.
 */
package com.qualara.ae.executionshelldef;

public interface ExecutionShellRegistrar {
    
    void registerShell(ExecutionShell executionShell);
    void unRegisterShell(ExecutionShell executionShell);
    
    Iterable<ExecutionShell> getExecutionShells();
    ExecutionShell byName(String name);
    
    void unregisterAll();
}
