/*
 * Drives the PBAndThenEC pattern by hand. The inputs are a plan holding one pushback node, a
 * previous walk-through result with one queued component-with-pushback code, and an empty local
 * execution. Applying the matched pattern must add exactly one execution node to the plan and
 * leave the last pushback node holding two pushbacks.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.orchestrator.executionplan.ExecutionNode;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.executionplan.OperationSequencePattern;
import com.qualara.ae.orchestrator.executionplan.PatternsAnalyzer;
import com.qualara.ae.orchestrator.executionplan.PlanNode;
import com.qualara.ae.orchestrator.executionplan.PushBackNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.code.PushBack;

import org.junit.Test;

public class PBAndThenECTest {

	/** A pushback step that accepts any predecessor. */
	private static class Step implements PushBackGenerator {
		public PushBackGenerator validate(PushBackGenerator pb) {
			return this;
		}

		/**
		 * generate hands back the given PushBack unchanged, so the step contributes nothing to
		 * generated code.
		 */
		public PushBack generate(PushBack mnemonic) {
			return mnemonic;
		}

		/**
		 * Returning null means no assimilated generator is produced for any pushback.
		 */
		public PushBackGenerator assimilate(PushBackGenerator pb) {
			return null;
		}

		public void setOutDataModel(DataModel model) {
		}

		public DataModel getOutDataModel() {
			return null;
		}

		public String getName() {
			return "step";
		}

		public String getEnvironmentName() {
			return "env";
		}
	}

	@Test
	public void plansTheExecutionOnceAfterQueuedPushbacks() {
		ExecutionPlanEngine engine = new ExecutionPlanEngine(new ExecutionInfo());
		PatternsAnalyzer analyzer = new PatternsAnalyzer(engine, new ExecutionInfo(), null, null);
		// WalkThroughResult is a non-static inner class of ExecutionPlanEngine, so it has to be
		// created through the engine instance.
		ExecutionPlanEngine.WalkThroughResult prev = engine.new WalkThroughResult(0);
		prev.getQueuedCPCode().add(new AEWithPushBackCode(new ComponentCode(), new PushBackCode(new Step())));
		RuntimePlan plan = new RuntimePlan();
		PushBackNode last = new PushBackNode(new Step());
		plan.addNode(last);

		// match gets the plan's last node and the execution that follows it; apply then edits the
		// plan using the code queued in prev.
		OperationSequencePattern pattern = new PBAndThenEC().match(analyzer, last, new LocalExecution(new ComponentCode[0]));
		pattern.apply(plan, prev);

		// Only ExecutionNode instances are counted, so the pushback node already in the plan does
		// not change the expected count of one.
		int executions = 0;
		for (PlanNode node : plan)
			if (node instanceof ExecutionNode)
				executions++;
		assertEquals(1, executions);
		assertEquals(2, last.getPushbacks().size());
	}

}
