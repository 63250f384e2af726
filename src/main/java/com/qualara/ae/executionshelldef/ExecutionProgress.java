/*
 * Reports how far an execution has got, as a float percentage.
 */
package com.qualara.ae.executionshelldef;

public interface ExecutionProgress {
    float getPercent();
}
