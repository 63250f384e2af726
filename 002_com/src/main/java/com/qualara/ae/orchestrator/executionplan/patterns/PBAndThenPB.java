package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.PushBackCode;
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

import java.util.Collection;
import java.util.List;

/**
 * This pattern matches PushBack operation followed by PushBack operations. The
 * following steps are taken: <br/>
 * <ul>
 * <li>filter new PushBack operations whether they can be assimilated into the
 * one provided in last parameter</li>
 * <li>validate current pushback generator applies on top of all push back
 * generators from last parameter</li>
 * <li>Append current push back generator to previous PushBack operation. </li>
 * <li>In case we cannot assimilate the new push back generators into previous
 * PushBack operation, create a new PushBack operation in current execution
 * plan.</li>
 * </ul>
 *
 */
public class PBAndThenPB extends PBAware implements OperationSequencePattern {
    /**
     * last operation we produced in
     * {@link ExecutionPlanEngine}.
     *
     */
    private PushBackNode last;

    /**
     * a PushBackCode we are analyzing in
     * {@link ExecutionPlanEngine}.
     *
     */
    private PushBackCode current;

    /**
     * Our parent analyzer reference.
     */
    protected PatternsAnalyzer analyzer;

    /**
     * {@inheritDoc}
     */
    @Override
    public OperationSequencePattern match(PatternsAnalyzer pa, PlanNode last,
            Code current) {
        // Only a PushBackNode followed by PushBackCode matches; any other pair returns null so the
        // analyzer can try another pattern.
        boolean res = last instanceof PushBackNode && current instanceof PushBackCode;

        if (res) {
            // A fresh instance is returned per match, so this prototype's fields stay unset and
            // state is never shared between matches.
            PBAndThenPB me = new PBAndThenPB();
            me.last = (PushBackNode) last;
            me.current = (PushBackCode) current;
            me.analyzer = pa;

            return me;
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public void run(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        // Queued operations are validated starting from the last generator of the previous node,
        // so the chain continues where that node stopped.
        Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pb = new PBGeneratorProc(analyzer.getExecutionInfo().getUser(), analyzer.getExecutionInfo().getExecutionId()).
                generatePushBacks(last.getLast(), prev);

        List<PushBackGenerator> t = pb._1();
        List<Code> ae = pb._3();

        List<PushBackGenerator> list = last.getPushbacks();

        // Generators and their runtime infos are appended together, keeping the two lists of the
        // node index-aligned.
        if (!t.isEmpty()) {
            list.addAll(t);

            last.getFunctions().addAll(pb._2());
        }

        PushBackGenerator pushBack = current.getPushBack();

        /* some of the operations need to be run in AE, so store all what we
        accumulated (including last PushBack node) as a PushBackNode* in
        current execution plan.
         */
        if (!ae.isEmpty()) {
            /* Make a composition of AE code executions. */
            Code ec = new Code(ae);

            /* make a copy of local file writes to FS. */
            Utils.injectWriteComponent(ec, analyzer.getPathFunc());

            /* recursive analysis. */
            analyzer.getEngine().run(ec, plan, prev.emptyQueue());

            // Once some queued code must run locally, the current pushback cannot join the old
            // node and starts a new node after the recursively planned code.
            plan.addNode(new PushBackNode(pushBack));
        } else {
            // Throws if the new generator cannot follow the last one; assumes the node's list is
            // not empty, otherwise get(-1) fails.
            validate(list.get(list.size() - 1), pushBack);

            list.add(pushBack);
        }
    }

    /**
     * Validate a new PushBackGenerator is applicable to a previous
     * PushBackGenerator.
     *
     * @param prev
     * @param pb
     * @return the validated generator.
     */
    private PushBackGenerator validate(PushBackGenerator prev,
            PushBackGenerator pb) {
        return pb.validate(prev);
    }
}
