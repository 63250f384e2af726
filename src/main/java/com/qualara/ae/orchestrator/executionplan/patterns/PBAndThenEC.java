/*
 * Matches an ExecutionCode step that follows a PushBackNode. apply marks the code against the
 * walk-through result, asks PBGeneratorProc for the push-backs pending after the node's last
 * generator, and appends any it finds to that same node with their runtime info. Those generators
 * therefore extend the node rather than open a new one. The execution step is placed afterwards.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.orchestrator.executionplan.ExecutionNode;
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

public class PBAndThenEC implements OperationSequencePattern {
	
	private PushBackNode last;
	
	private ExecutionCode current;
	
	protected PatternsAnalyzer analyzer;

	@Override
	public OperationSequencePattern match(PatternsAnalyzer patternsAnalyzer, PlanNode last, Code current) {
		boolean res = (last instanceof PushBackNode && current instanceof ExecutionCode);
		if (res)
		{
			PBAndThenEC me = new PBAndThenEC();
			me.last = (PushBackNode) last;
			me.current = (ExecutionCode) current;
			me.analyzer = patternsAnalyzer;
			
			return me;
		}
		return null;
	}
	
	public void apply(RuntimePlan plan, WalkThroughResult prev)
	{
		Utils.markExecutionCode(this.current, prev);
		Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pushBackInfo = new PBGeneratorProc(analyzer.getExecutionInfo()).generatePushBacks(last.getLast(), prev);
		
		List<PushBackGenerator> generators = pushBackInfo._1();
		List<Code> extra = pushBackInfo._3();
		
		if(!generators.isEmpty())
		{
			last.getPushbacks().addAll(generators);
			last.getFunctions().addAll(pushBackInfo._2());
		}
		
		// Extra code runs ahead of the step: the step is appended after the extra entries, and the
		// combined code goes back through the engine on an emptied queue. With no extra code, the
		// step becomes its own ExecutionNode.
		if(!extra.isEmpty()){
			Code combined = new Code(extra);
			combined.add(current);
			analyzer.getEngine().run(combined, plan , prev.emptyQueue());
		}else{
			plan.addNode(new ExecutionNode(this.current));
		}
	}

}
