/*
 * Handles push-back code that arrives after an execution node. run asks PBGeneratorProc for
 * push-back generators, their runtime info and remaining codes, all derived from the walk-through
 * state. It then runs the engine over the combined code. Finally it appends current's own
 * push-back as a node at the end.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.PushBackCode;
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
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.path.Path;

import java.util.List;

public class ECAndThenPB extends PBAware implements OperationSequencePattern {

    private ExecutionNode last;
    private PushBackCode current;
    
    private PatternsAnalyzer analyzer;

    @Override
    public OperationSequencePattern match(PatternsAnalyzer pa, PlanNode last, Code current) {
        boolean res =         
                last instanceof ExecutionNode
                && (Object) current instanceof PushBackCode;

        if (res) {
            ECAndThenPB me = new ECAndThenPB();
            me.current = (PushBackCode) (Object) current;
            me.last = (ExecutionNode) last;
            me.analyzer = pa;
            return me;
        }

        return null;
    }

    @Override
    public void run(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pb = 
                new PBGeneratorProc(analyzer.getExecutionInfo()).generatePushBacks(null, prev);
        
        List<PushBackGenerator> t = pb._1();
        List<Code> ae = pb._3();
        Function1<Path, Path> pathFunc = analyzer.getPathFunc();
        
        Code c = new Code();
        PushBackNode pushed = null;
        // If generators exist, last's code is closed with a write and followed by a PushBackNode.
        // If not, last's node is removed and its code becomes the first member of c, so it runs
        // together with the returned codes.
        if (!t.isEmpty()) {
            Utils.injectWriteComponent(last.getExecutionCode(), pathFunc);
            pushed = new PushBackNode(t, pb._2());
            plan.addNode(pushed);
        } else {
            plan.removeLast();
            c.add(last.getExecutionCode());
        }
        
        c.addAll(ae);
        
        // The write goes into the final member when that member is execution code; otherwise it
        // goes into the container c.
        Code inLast = c.getLast(); 
        if (inLast instanceof ExecutionCode) {
            Utils.injectWriteComponent(inLast, pathFunc);
        } else {
            Utils.injectWriteComponent(c, pathFunc);
        }
        // The engine re-walks c with prev's queue emptied, since the queued items have already
        // been passed to the push-back generator.
        analyzer.getEngine().run(c, plan, prev.emptyQueue());
        
        //add pushback remains
        plan.addNode(new PushBackNode(current.getPushBack()));
    }
}
