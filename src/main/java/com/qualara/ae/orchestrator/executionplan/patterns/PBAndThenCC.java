/*
 * Matches a ComponentCode step that follows a PushBackNode and hands it back to the analyzer
 * instead of building nodes itself. Only the component is kept; match checks the previous node but
 * does not store it.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine.WalkThroughResult;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.PushBackNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;

public class PBAndThenCC implements OperationSequencePattern {
	
	private ComponentCode current;
	
	protected PatternsAnalyzer analyzer;

	@Override
	public OperationSequencePattern match(PatternsAnalyzer patternsAnalyzer, PlanNode last, Code current) {
		boolean res = (last instanceof PushBackNode && current instanceof ComponentCode);
		if (res)
		{
			PBAndThenCC me = new PBAndThenCC();
			me.current = (ComponentCode) current;
			me.analyzer = patternsAnalyzer;
			
			return me;
		}
		return null;
	}
	
	public void apply(RuntimePlan plan, WalkThroughResult prev)
	{
		// The single component is wrapped in a one-element LocalExecution before it goes to the
		// analyzer, and the analyzer, not this class, adds whatever nodes result.
		analyzer.analyze(plan, prev, new LocalExecution(new ComponentCode[] {current}));
	}

}
