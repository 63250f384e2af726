/*
 * Handles the end of a walk when there is neither a previous node nor further code. apply only
 * flushes what is still queued in the walk-through result: it adds the generated push-backs as a
 * node and runs the engine over the remaining codes.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.PushBackNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.ae.orchestrator.executionplan.pushback.PBGeneratorProc;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.utilities.functional.Tuple3;

import java.util.List;

/**
 * Pattern for Null and Null.<br/>
 */
public class NullAndThenNull implements OperationSequencePattern {

    protected PatternsAnalyzer analyzer;

    @Override
    public OperationSequencePattern match(PatternsAnalyzer analyzer, PlanNode last, Code current) {
        // Unlike the other patterns, match stores the analyzer on this instance and returns this
        // rather than a new one. The field is therefore overwritten on every call, even one that
        // returns null.
        this.analyzer = analyzer;
        return  last == null && current == null? this : null;
    }

    @Override
    public void apply(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pb = 
                new PBGeneratorProc(analyzer.getExecutionInfo()).generatePushBacks(null, prev);
        List<PushBackGenerator> t = pb._1();
        List<Code> ae = pb._3();
        if (!t.isEmpty()) {
            plan.addNode(new PushBackNode(t, pb._2()));
        } 
        // Both branches can run: the push-back node is added first, then the remaining codes are
        // run with prev's queue emptied.
        if (!ae.isEmpty()) {
            analyzer.getEngine().run(new Code(ae), plan, prev.emptyQueue());
        } 
    }
}
