/*
 * Places execution code that follows an existing execution node. apply first empties the
 * walk-through's queue of components and directors onto the last node's code. It then either
 * merges the incoming code into the current tail of the plan or starts new nodes for it, injecting
 * a write component wherever one execution unit closes and another begins. A cursor, pointer,
 * tracks which execution code receives the next appended member. canPiggyback decides whether a
 * LocalExecution tail may be folded into the front of non-local execution code.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.executionplan.ExecutionNode;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.ae.orchestrator.executionplan.Utils;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.componentapi.componenttype.NoPiggyback;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Pattern for ECAndThenEC.<br/>
 */
public class ECAndThenEC implements OperationSequencePattern {

    private static final Logger log = LogManager.getLogger(ECAndThenEC.class);
    /**
     * Read from configuration for every instance, with a default of true. When it is on, an input
     * component with non-splittable data keeps a LocalExecution from piggybacking.
     */
    private boolean useWRInjectionForAtomic = Config.getBoolean("use.write.read.injection.atomic.parsers", true);

    private ExecutionNode last;
    private ExecutionCode current;

    private PatternsAnalyzer analyzer;

    @Override
    public OperationSequencePattern match(PatternsAnalyzer pa, PlanNode last, Code current) {
        boolean res = 
                last instanceof ExecutionNode
                && (current instanceof ExecutionCode);

        if (res) {
            ECAndThenEC me = new ECAndThenEC();
            me.current = (ExecutionCode) current;
            me.last = (ExecutionNode) last;
            me.analyzer = pa;
            return me;
        }

        return null;
    }

    @Override
    public void apply(RuntimePlan plan, ExecutionPlanEngine.WalkThroughResult prev) {
        // The incoming code is tagged with the walk-through result before any of it is placed in
        // the plan.
        Utils.markExecutionCode(current, prev);
        // lets get local execution from last
        List<AEWithPushBackCode> ae =  prev.getQueuedCPCode();		
        // pointer starts at the last node's code. It moves to each queued director and to each new
        // LocalExecution created below, so later members go to the newest unit.
        ExecutionCode pointer = last.getExecutionCode(); 

        // Queued items are handled in order. Components are appended to pointer. A director first
        // closes pointer with a write, then becomes pointer and gets its own node. For example, a
        // queue [A, D, B] appends A to last's code, injects a write, adds a node for D and appends
        // B to D.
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

        // Each member is placed separately and cast to ComponentCode, so a LocalExecution here
        // must contain only component codes.
        if (current instanceof LocalExecution) {
            for (Code c : current.getMembers()) {
                ComponentCode cc = (ComponentCode) c;
                StreamComponent component = cc.getComponent();
                AnalyticComponent ac = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getEnvironment()
                        .getComponentProvider().getComponent(component.getModuleId(), component.getComponentId());
                boolean noPiggyback = ac instanceof NoPiggyback;
                
                // By Java precedence the test reads: (container producer that is not a record
                // producer, or NoPiggyback) and pointer is not a LocalExecution, or pointer is a
                // director that refuses piggyback. In either case pointer gets a write, and the
                // component starts a new LocalExecution node that becomes pointer.
                if (((ac instanceof ContainerProducer && !(ac instanceof RecordProducer)) || noPiggyback)
                        && !(pointer instanceof LocalExecution)
                        || (pointer instanceof DirectorCode && !pointer.canPiggyback())) {
                    Utils.injectWriteComponent(pointer, analyzer.getPathFunc());
                    pointer = new LocalExecution(new ComponentCode[] { cc });
                    Utils.markExecutionCode(pointer, prev);
                    plan.addNode(new ExecutionNode(pointer));
                } else {
                    // If the pointer already ends with a write, nothing can be appended after it,
                    // so a new LocalExecution is started as its own node.
                    if (pointer.endsWithWrite()) {
                        pointer = new LocalExecution(new ComponentCode[] { cc });
                        Utils.markExecutionCode(pointer, prev);
                        plan.addNode(new ExecutionNode(pointer));
                    } else {
                        // Otherwise the component joins pointer, so consecutive mergeable
                        // components end up in one node.
                        pointer.add(c);
                    }
                }
            }
        } else {
            // pointer can only be a LocalExecution here if no director was queued, so it is still
            // last's code. When it can piggyback, the last node is removed and its members move
            // into current.
            if (pointer instanceof LocalExecution && canPiggyback((LocalExecution) pointer, current)) {
                plan.removeLast();
                List<Code> members = pointer.getMembers();
                int len = members.size();
                // Inserting member i at index i keeps their order ahead of current's own members.
                // For example, members [R, F] and current [X] give [R, F, X].
                for (int i = 0; i < len; i++) {
                    current.insert(members.get(i), i);
                }
            } else {
                // Without piggybacking, the previous unit is closed with a write and current runs
                // as a separate node after it.
                Utils.injectWriteComponent(pointer, analyzer.getPathFunc());
            }

            plan.addNode(new ExecutionNode(current));
        }
    }

    /**
     * Returns false when current refuses piggyback, or when any member is atomic input while the
     * flag is on, or when any member is a NoPiggyback analytic component. A NoPiggyback director
     * also returns false unless every member is a meta component.
     */
    private boolean canPiggyback(LocalExecution le, ExecutionCode current) {
        if (current.canPiggyback()) {
            boolean onlyMetaComponent = true;
            for (Code c : le.getMembers()) {
                ComponentCode cc = (ComponentCode) c;
                if (useWRInjectionForAtomic && cc instanceof InputDataComponent
                        && ((InputDataComponent) cc).hasNonSplitableData()) {
                    return false;
                }
                AnalyticComponent ac = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getEnvironment()
                    .getComponentProvider().getComponent(cc.getModuleId(), cc.getEntityId());
                if (ac instanceof NoPiggyback ) {
                    return false;
                }
                // The flag is ANDed across members, so one non-meta member makes it false. An
                // empty LocalExecution leaves it true.
                onlyMetaComponent= onlyMetaComponent && onlyMetaComponent(cc.getModuleId(), cc.getEntityId());
            }
            if (current instanceof DirectorCode) {
                DirectorCode director = (DirectorCode) current;
                if(director.getDirector() instanceof NoPiggyback && !onlyMetaComponent) {
                    if(log.isEnabled(Level.INFO)) {
                        log.info("Director " + director.getDirector() + " can not piggyback");
                    }
                    return false;
                }
            }

            return true;
        }
        return false;
    }

	/**
	 * The decision uses moduleId alone, with exact, case-sensitive matches against the two ids.
	 */
	private boolean onlyMetaComponent(String moduleId, String entityId) {
		if (moduleId.equals("dataread") || moduleId.equals("dataModeler")) {
			return true;
		}
		return false;
	}
}
