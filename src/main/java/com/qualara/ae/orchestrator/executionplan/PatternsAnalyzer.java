/*
 * Holds an ordered list of OperationSequencePattern instances, plus the engine, ExecutionInfo,
 * tracker and path function, which patterns read back through the getters. analyze takes the
 * plan's last node and the current code and asks each pattern in turn to match. Only the first
 * match is applied to the plan with the walk state; if no pattern matches, the plan stays as it
 * was. The engine creates one analyzer per top-level run.
 */
package com.qualara.ae.orchestrator.executionplan;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.orchestrator.executionplan.patterns.ECAndThenCC;
import com.qualara.ae.orchestrator.executionplan.patterns.ECAndThenEC;
import com.qualara.ae.orchestrator.executionplan.patterns.ECAndThenNull;
import com.qualara.ae.orchestrator.executionplan.patterns.ECAndThenPB;
import com.qualara.ae.orchestrator.executionplan.patterns.MultiBranchPushBackPattern;
import com.qualara.ae.orchestrator.executionplan.patterns.NullAndThenCC;
import com.qualara.ae.orchestrator.executionplan.patterns.NullAndThenEC;
import com.qualara.ae.orchestrator.executionplan.patterns.NullAndThenNull;
import com.qualara.ae.orchestrator.executionplan.patterns.NullAndThenPB;
import com.qualara.ae.orchestrator.executionplan.patterns.PBAndThenCC;
import com.qualara.ae.orchestrator.executionplan.patterns.PBAndThenEC;
import com.qualara.ae.orchestrator.executionplan.patterns.PBAndThenNull;
import com.qualara.ae.orchestrator.executionplan.patterns.PBAndThenPB;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * It is plugin "skin" to the analysis of operation sequences (OperationSequencePattern).
 * This class injects any implementation of OperationSequencePattern as well as basic
 * engine objects (ExecutionInfo and ExecutionTracker).
 * </p>
 *
 */
public class PatternsAnalyzer {

    private List<OperationSequencePattern> patterns = new ArrayList<>();
    private ExecutionInfo executionInfo;
    private ExecutionTracker tracker;
    private Function1<Path, Path> pathFunc;
    private ExecutionPlanEngine engine;

    public PatternsAnalyzer(ExecutionPlanEngine engine,
                            ExecutionInfo executionInfo,
                            ExecutionTracker tracker,
                            Function1<Path, Path> pathFunc) {


        //order of adding patterns is relevant - the first matching pattern is applied
        patterns.add(new MultiBranchPushBackPattern());
        // Patterns are tried in this order: MultiBranchPushBackPattern first, so it wins over
        // every pairwise pattern, and NullAndThenNull last.
        patterns.add(new ECAndThenCC());
        patterns.add(new ECAndThenEC());
        patterns.add(new ECAndThenNull());
        patterns.add(new ECAndThenPB());
        patterns.add(new NullAndThenCC());
        patterns.add(new NullAndThenEC());
        patterns.add(new NullAndThenPB());
        patterns.add(new PBAndThenCC());
        patterns.add(new PBAndThenEC());
        patterns.add(new PBAndThenNull());
        patterns.add(new PBAndThenPB());
        patterns.add(new NullAndThenNull());

        this.engine = engine;
        this.executionInfo = executionInfo;
        this.tracker = tracker;
        this.pathFunc = pathFunc;

    }

    /**
     * These getters expose the injected objects to patterns, which receive this analyzer in match.
     */
    public ExecutionPlanEngine getEngine() {
        return engine;
    }

    public ExecutionTracker getTracker() {
        return tracker;
    }

    public ExecutionInfo getExecutionInfo() {
        return executionInfo;
    }

    public Function1<Path, Path> getPathFunc() {
        return pathFunc;
    }

    /**
     * Calls all patterns
     *
     * @param plan
     * @param prev
     * @param current
     */
    public void analyze(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev, Code current) {

        // Null when the plan is empty; patterns receive it as the predecessor of current, which
        // can itself be null.
        PlanNode last = plan.getLast();

        //current might be null
        boolean done = false;
        // Stops at the first non-null match, so later patterns are not consulted even if they
        // would also match.
        for (Iterator<OperationSequencePattern> it = patterns.iterator(); it.hasNext() && !done; ) {
            // apply is called on the object that match returns, not on the list entry.
            OperationSequencePattern op = it.next().match(this, last, current);
            if (op != null) {
                op.apply(plan, prev);
                done = true;
            }
        }
    }

}
