/*
 * Closes out a stream when the last plan node is an execution node and no further code follows.
 * apply drains the queued components and directors onto the last node's code, the same way
 * ECAndThenEC does. It then makes sure the plan's final execution node writes its output if write
 * injection is allowed.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.orchestrator.executionplan.ExecutionNode;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.ae.orchestrator.executionplan.Utils;

import java.util.List;

public class ECAndThenNull implements OperationSequencePattern {

    private ExecutionNode last;
    private PatternsAnalyzer analyzer;

    @Override
    public OperationSequencePattern match(PatternsAnalyzer pa, PlanNode last, Code current) {
        boolean res =         
                last instanceof ExecutionNode
                && current == null;

        if (res) {
            ECAndThenNull me = new ECAndThenNull();
            me.last = (ExecutionNode) last;
            me.analyzer = pa;
            return me;
        }

        return null;
    }

    @Override
    public void apply(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        // lets get local execution from last
        List<AEWithPushBackCode> ae =  prev.getQueuedCPCode();		
        Code pointer = last.getExecutionCode(); 
        // Components are appended to pointer. A director closes pointer with a write, becomes the
        // new pointer and gets its own node.
        for (AEWithPushBackCode aec : ae) {
            if (aec.isComponent()) {
                pointer.add(aec.getComponentCode());
            } else if (aec.isDirector()) {
                Utils.injectWriteComponent(pointer, analyzer.getPathFunc());
                DirectorCode dc = aec.getDirectorCode();
                pointer = dc;
                plan.addNode(new ExecutionNode(dc));
            }
        }
        // force write if missing
        PlanNode ln = plan.getLast();
        if (ln instanceof ExecutionNode && prev.canInjectWrite()) {
            ExecutionCode ec = ((ExecutionNode) ln).getExecutionCode();
            // A write is forced only when the code does not already end with one, declares no
            // output locations, and is not a LocalExecution.
            if (!endsWithWrite(ec) && ec.getOutputLocations().isEmpty() && !(ec instanceof LocalExecution)) {
                Utils.injectWriteComponent(ec, analyzer.getPathFunc());
            }
        }
    }

    /**
     * For a director, checks the last member of its post-execution. A null or empty post-execution
     * counts as no write. Other execution code checks its own last member.
     */
    private boolean endsWithWrite(ExecutionCode ec) {
        if (ec instanceof DirectorCode) {
            DirectorCode dc = (DirectorCode)ec;
            return dc.getPostExecution() != null && dc.getPostExecution().getMembersNumber() > 0 && dc.getPostExecution().getLast() instanceof OutputDataComponent;
        } else {
            return ec.getLast() != null && ec.getLast() instanceof OutputDataComponent;
        }
    }

}
