/*
 * Lets a component be told whether execution runs continuously.
 */
package com.qualara.ae.executionshelldef;

public interface ContinuousExecutionAware {
    void setContinuousExecution(boolean continuousExecution);
}
