package com.qualara.ae.orchestrator.executionplan;

import com.qualara.ae.asl.compiler.trace.ExecutionDumpAware;

/**
 * Base abstraction for plan node
 */
public interface PlanNode extends ExecutionDumpAware {
    /**
     * Called in turn by RuntimePlan.optimize.
     */
    void optimize();
}
