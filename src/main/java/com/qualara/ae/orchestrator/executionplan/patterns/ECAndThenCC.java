/*
 * Handles a component that follows an existing execution node. match returns a fresh instance only
 * when the previous plan node is an ExecutionNode and the incoming code is a ComponentCode, and
 * returns null otherwise. apply wraps that single component in a new LocalExecution and passes it
 * back to the analyzer with the same plan and walk-through result.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.orchestrator.executionplan.ExecutionNode;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;

public class ECAndThenCC implements OperationSequencePattern {

    private ComponentCode current;
    private PatternsAnalyzer analyzer;

    @Override
    public OperationSequencePattern match(PatternsAnalyzer pa, PlanNode last, Code current) {
        boolean res =         
                last instanceof ExecutionNode
                && current instanceof ComponentCode;

        if (res) {
            // A new instance is returned rather than this, so the pattern object used for matching
            // never holds the state of a particular match.
            ECAndThenCC me = new ECAndThenCC();
            me.current = (ComponentCode) current;
            me.analyzer = pa;
            return me;
        }

        return null;
    }

    @Override
    public void apply(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        analyzer.analyze(plan, prev, new LocalExecution(new ComponentCode[] { current }));
    }
}
