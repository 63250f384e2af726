/*
 * Starts a plan with execution code when there is no previous node. apply marks the code and asks
 * PBGeneratorProc which push-backs and codes must come before it. It then adds push-back and
 * execution nodes directly, or re-runs the engine over the queued codes followed by current.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.MultiBranchDirectorCode;
import com.qualara.ae.orchestrator.executionplan.ExecutionNode;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.PushBackNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.ae.orchestrator.executionplan.Utils;
import com.qualara.ae.orchestrator.executionplan.pushback.PBGeneratorProc;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.utilities.functional.Tuple3;

import java.util.List;

/**
 * Pattern for NullAndThenEC.<br/>
 */
public class NullAndThenEC implements OperationSequencePattern {

    private ExecutionCode current;
    private PatternsAnalyzer analyzer;

    @Override
    public OperationSequencePattern match(PatternsAnalyzer pa, PlanNode last, Code current) {
        boolean res = 
                last == null
                && current instanceof ExecutionCode;

        if (res) {
            NullAndThenEC me = new NullAndThenEC();
            me.current = (ExecutionCode) current;
            me.analyzer = pa;
            return me;
        }

        return null;
    }

    @Override
    public void apply(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        Utils.markExecutionCode(current, prev);
        PBGeneratorProc gen = new PBGeneratorProc(analyzer.getExecutionInfo()); 
        Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pb = 
                gen.generatePushBacksBeforeEC(null, prev, current);
        List<PushBackGenerator> t = pb._1();
        List<Code> ae = pb._3();
        // There are three outcomes. If generators were found, a push-back node is added and then
        // current as its own node. If there are none but codes remain, they are re-run ahead of
        // current. If there are neither, current is added directly.
        if (!t.isEmpty()) {
            plan.addNode(new PushBackNode(t, pb._2()));
            plan.addNode(new ExecutionNode(current));
        } else if (!ae.isEmpty()) {
             Code nc = new Code(ae);
             nc.add(current);
             nc.setStreamName(prev.getStreamName());
             ExecutionPlanEngine engine = analyzer.getEngine();
             // The nested walk uses a result built from prev, with write injection prevented and
             // its queue emptied. prev's own queue is emptied afterwards as well.
             engine.run(nc, plan, engine.new WalkThroughResult(prev).preventWriteInject().emptyQueue());
             prev.emptyQueue();
        }  else {
            // A MultiBranchDirectorCode is resolved against prev before its node is created; any
            // other code is used as is.
            Object o = (Object) current instanceof MultiBranchDirectorCode ? gen.resolveMultiBranchCode((MultiBranchDirectorCode) (Object) current, prev) : current;  
            plan.addNode(new ExecutionNode((ExecutionCode)o));
        }
    }
}
