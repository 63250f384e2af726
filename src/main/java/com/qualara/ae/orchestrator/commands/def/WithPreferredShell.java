/*
 * Lets a command name the execution shell it would rather run in.
 */
package com.qualara.ae.orchestrator.commands.def;

import com.qualara.ae.executionshelldef.ExecutionShell;

public interface WithPreferredShell {

    /**
     * getPreferredExecutionEnv
     *
     * @return
     */
    public ExecutionShell getPreferredExecutionEnv();



}
