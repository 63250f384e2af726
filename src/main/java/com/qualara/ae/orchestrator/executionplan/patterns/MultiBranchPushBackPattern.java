/*
 * Resolves a multi-branch push-back once the walk-through knows which name maps to which
 * push-back. match accepts any MultiBranchPushBack that is not yet resolved, whatever the last
 * node is. apply resolves it against the name-to-push-back mapping and throws
 * ExecutionPlanException when resolution yields null.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.MultiBranchPushBack;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanException;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.utilities.collections.IterableUtils;

/**
 * Pattern to resolve multi branched pushback
 */
public class MultiBranchPushBackPattern implements OperationSequencePattern {

    private MultiBranchPushBack current;
    private PatternsAnalyzer analyzer;

    @Override
    public OperationSequencePattern match(PatternsAnalyzer pa, PlanNode last, Code current) {
        boolean res = 
                current instanceof MultiBranchPushBack
                && !((MultiBranchPushBack) current).resolved();
        
        if (res) {
            MultiBranchPushBackPattern me = new MultiBranchPushBackPattern();
            me.current = (MultiBranchPushBack) current;
            me.analyzer = pa;
            return me;
        }

        return null;
    }

    @Override
    public void apply(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        PushBackCode code = current.resolve(prev.getNamePushBackMapping());
        if(code == null) {
            throw new ExecutionPlanException(ApplicationCode.EPE_CANNOT_PUSHBACK_MULTIBRANCH);
        }
        // When the walk is not a stream reference, the multi-branch code itself is passed back to
        // the analyzer. For a stream reference, the resolved push-back generator is recorded under
        // the stream name as a one-element list instead.
        if (!prev.isStreamRef()) {
            analyzer.analyze(plan, prev, this.current);
        } else {
            prev.getNamePushBackMapping().put(prev.getStreamName(),IterableUtils.asList(new PushBackGenerator[] { code.getPushBack() }));
        }
    }
}
