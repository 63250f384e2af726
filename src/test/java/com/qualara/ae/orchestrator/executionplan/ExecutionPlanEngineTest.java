package com.qualara.ae.orchestrator.executionplan;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.analyticframework.directorapi.ExecutionDirector;

import org.junit.Test;

public class ExecutionPlanEngineTest {

	@Test
	public void plansAnExecutionStreamOfAPlainProgram() {
		// The outer director has a nested director, so it becomes a stream of its own ahead of
		// the plain program that refers to it.
		DirectorCode outer = new DirectorCode((ExecutionDirector) null);
		outer.getMembers().add(new DirectorCode((ExecutionDirector) null));
		Code program = new Code();
		program.getMembers().add(outer);

		RuntimePlan plan = new ExecutionPlanEngine(new ExecutionInfo()).run(program);

		// Only execution nodes count. The two directors and the program together must yield
		// exactly one.
		int executions = 0;
		for (PlanNode node : plan)
			if (node instanceof ExecutionNode)
				executions++;
		assertEquals(1, executions);
	}

}
