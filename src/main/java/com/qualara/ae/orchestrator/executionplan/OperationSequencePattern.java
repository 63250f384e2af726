package com.qualara.ae.orchestrator.executionplan;

import com.qualara.ae.asl.compiler.terms.codegen.Code;

/**
 * Defines operation sequence pattern, including "push-back" AEWithPushback instances as first class citizens
 * <p>
 */
public interface OperationSequencePattern {

    /**
     * Checks and returns operation sequence pattern if and only if a demanded pattern is detected.
     * For the next computation of the concrete pattern, the most recent operation w.r.t. flow of the desired
     * operations must be given as "current"
     *
     * @param analyzer
     * @param last
     * @param current
     * @return OperationSequencePattern if matched or null otherwise
     */
    OperationSequencePattern match(PatternsAnalyzer analyzer, PlanNode last, Code current);

    /**
     * Writes computed operation sequence into the execution plan
     */
    void apply(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev);
}
