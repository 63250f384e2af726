/*
 * Matches a PushBackCode step that follows a PushBackNode, and through PBAware runs into either
 * the plan or a named stream's mapping. run first appends the push-backs pending after the node's
 * last generator to that node. It then decides where the step's own generator goes: into the same
 * node, or into a new node when extra code must run between them.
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

import java.util.List;

public class PBAndThenPB extends PBAware implements OperationSequencePattern {
	
	private PushBackNode last;
	
	private PushBackCode current;
	
	protected PatternsAnalyzer analyzer;

	@Override
	public OperationSequencePattern match(PatternsAnalyzer patternsAnalyzer, PlanNode last, Code current) {
		boolean res = (last instanceof PushBackNode && (Object) current instanceof PushBackCode);
		if (res)
		{
			PBAndThenPB me = new PBAndThenPB();
			me.last = (PushBackNode) last;
			me.current = (PushBackCode) (Object) current;
			me.analyzer = patternsAnalyzer;
			
			return me;
		}
		return null;
	}
	
	public void run(RuntimePlan plan, WalkThroughResult prev)
	{
		Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pushBackInfo = new PBGeneratorProc(analyzer.getExecutionInfo()).generatePushBacks(last.getLast(),prev);
		
		List<PushBackGenerator> generators = pushBackInfo._1();
		List<Code> extra = pushBackInfo._3();
		
		List<PushBackGenerator> list = last.getPushbacks();
		if(!generators.isEmpty()){
			list.addAll(generators);
			last.getFunctions().addAll(pushBackInfo._2());
		}
		PushBackGenerator pushBack = current.getPushBack();
		
		// Extra code runs first with a write component injected, and the step's generator then
		// gets a new PushBackNode because that run comes between it and the old node.
		if(!extra.isEmpty()){
			Code extraCode = new Code(extra);
			Utils.injectWriteComponent(extraCode, analyzer.getPathFunc());
			analyzer.getEngine().run(extraCode, plan , prev.emptyQueue());
			plan.addNode(new PushBackNode(pushBack));
		}else{
			// Otherwise the generator is checked against the list's final entry and appended, so
			// the list must be non-empty here. For example, [g1] plus found [g2] gives
			// validate(g2, pb) and then [g1, g2, pb].
			validate(list.get(list.size() - 1),pushBack);
			list.add(pushBack);
		}
	}
	
	private PushBackGenerator validate(PushBackGenerator prev, PushBackGenerator pb){
		return pb.validate(prev);
	}

}
