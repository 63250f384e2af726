/*
 * Handles a push-back step that arrives when the plan has no previous node. match accepts only a
 * null previous node paired with PushBackCode, and it builds a fresh instance each time, so the
 * fields describe one step. run first collects the push-backs still pending from the walk-through
 * result, then places the step's own generator. Through PBAware, apply sends run's output either
 * to the plan or to a named stream's mapping.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine.WalkThroughResult;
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

public class NullAndThenPB extends PBAware implements OperationSequencePattern {
	
	private PushBackCode current;
	
	protected PatternsAnalyzer analyzer;

	@Override
	public OperationSequencePattern match(PatternsAnalyzer patternsAnalyzer, PlanNode last, Code current) {
		// Casting through Object lets this test and the cast below compile whatever the static
		// relation between Code and PushBackCode.
		boolean res = (last == null && (Object) current instanceof PushBackCode);
		if (res)
		{
			NullAndThenPB me = new NullAndThenPB();
			me.current = (PushBackCode) (Object) current;
			me.analyzer = patternsAnalyzer;
			
			return me;
		}
		return null;
	}

	@Override
	public void run(RuntimePlan plan, WalkThroughResult prev) {
		// No earlier generator exists here, so null is passed as the starting point.
		Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pushBackInfo = new PBGeneratorProc(analyzer.getExecutionInfo()).generatePushBacks(null, prev);
		List<PushBackGenerator> generators = pushBackInfo._1();
		List<Code> extra = pushBackInfo._3();

		PushBackNode last = null;
		if(!generators.isEmpty()){
			last = new PushBackNode(generators, (Collection<RuntimeInfo>)pushBackInfo._2());
			plan.addNode(last);
		}
		
		PushBackGenerator pushBack = current.getPushBack();
		
		// When extra code comes back, it runs first with a write component injected, and the
		// step's generator gets a new node after it. Otherwise the generator joins the node just
		// made: for example, generators [g1, g2] give a node [g1, g2], and pb is appended after a
		// check against last.getLast().
		if(!extra.isEmpty()){
			Code extraCode = new Code(extra);
			Utils.injectWriteComponent(extraCode, analyzer.getPathFunc());
			analyzer.getEngine().run(extraCode, plan , prev.emptyQueue());
			
			plan.addNode(new PushBackNode(pushBack));
		}else if(last != null){
			validate(last.getLast(),pushBack);
			last.getPushbacks().add(pushBack);
		}else{
			plan.addNode(new PushBackNode(pushBack));
		}
	}
	
	private PushBackGenerator validate(PushBackGenerator prev, PushBackGenerator pb){
		return pb.validate(prev);
	}

}
