/*
 * Closes a sequence whose previous node is a PushBackNode and whose current code is null. Pending
 * push-backs found after the node's last generator are appended to that node along with their
 * runtime info. Any extra code produced is run through the engine on an emptied queue, and nothing
 * is added for the step itself.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine.WalkThroughResult;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.PushBackNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.ae.orchestrator.executionplan.pushback.PBGeneratorProc;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.utilities.functional.Tuple3;

import java.util.List;

public class PBAndThenNull implements OperationSequencePattern {
	
	private PushBackNode last;
	
	protected PatternsAnalyzer analyzer;

	@Override
	public OperationSequencePattern match(PatternsAnalyzer patternsAnalyzer, PlanNode last, Code current) {
		boolean res = (last instanceof PushBackNode && current == null);
		if (res)
		{
			PBAndThenNull me = new PBAndThenNull();
			me.last = (PushBackNode) last;
			me.analyzer = patternsAnalyzer;
			
			return me;
		}
		return null;
	}

	@Override
	public void apply(RuntimePlan plan, WalkThroughResult prev) {
		Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pushBackInfo = new PBGeneratorProc(analyzer.getExecutionInfo()).generatePushBacks(last.getLast(), prev);
		
		List<PushBackGenerator> generators = pushBackInfo._1();
		List<Code> extra = pushBackInfo._3();

		if(!generators.isEmpty()){
			last.getPushbacks().addAll(generators);
			last.getFunctions().addAll(pushBackInfo._2());
		}
		
		// Unlike the push-back patterns, this runs the extra code without an injected write
		// component, and no push-back node follows it.
		if(!extra.isEmpty()){
			Code extraCode = new Code(extra);
			analyzer.getEngine().run(extraCode, plan , prev.emptyQueue());
		}
	}
	
}
