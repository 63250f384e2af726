/*
 * Starts a plan with a component when there is no previous node. match requires a null last and a
 * ComponentCode, and returns a new instance holding that component and the analyzer.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;

/**
 * Pattern for NullAndThenCC.<br/>
 */
public class NullAndThenCC implements OperationSequencePattern {

    private ComponentCode current;
    private PatternsAnalyzer analyzer;

    @Override
    public OperationSequencePattern match(PatternsAnalyzer pa, PlanNode last, Code current) {
        boolean res = 
                last == null
                && current instanceof ComponentCode;

        if (res) {
            NullAndThenCC me = new NullAndThenCC();
            me.current = (ComponentCode) current;
            me.analyzer = pa;
            return me;
        }

        return null;
    }

    @Override
    public void apply(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        // Wrapping the component in a one-member LocalExecution turns it into execution code
        // before it is passed back to the analyzer.
        analyzer.analyze(plan, prev, new LocalExecution(new ComponentCode[] { current }));
    }
}
