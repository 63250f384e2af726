package com.qualara.ae.transform.sql;

import com.qualara.pushback.PushBackRunnerDescriptor;

/**
 * This class is the descriptor for the SQL 'environment' in PushBackable code.
 * It is needed so that the SQLRunner can be found.
 * 
 */
public class SqlDescriptor implements PushBackRunnerDescriptor {
    @Override
    public String getName() {
        // SqlModule's runner builder returns this descriptor, so this name ties it to the
        // SqlRunner it builds.
        return "sqlRunner";
    }

    /**
     * 
     * This describes SQL as a PushBackEnvironment and is used
     * as the 'code' name.
     */
    @Override
    public String getEnvironmentName() {
        // Must match the environment name SqlPushBack reports, "sql", so push backs reach this
        // runner.
        return "sql";
    }
}
