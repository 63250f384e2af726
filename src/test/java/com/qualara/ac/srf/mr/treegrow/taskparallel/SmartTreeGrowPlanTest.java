package com.qualara.ac.srf.mr.treegrow.taskparallel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.srf.tree.RFTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/**
 * Stepwise growing with three mapper slots keeps one for evaluation: the six model trees go to the other two, and
 * the plan asks for as many mappers as it builds instructions.
 */
public class SmartTreeGrowPlanTest {

	@Test
	public void keepsAMapperForEvaluationAlone() {
		List<RFTree> trees = new ArrayList<RFTree>();
		for (int i = 0; i < 6; i++) {
			trees.add(new RFTree());
		}
		List<RFTree> notReached = new ArrayList<RFTree>();
		notReached.add(new RFTree());
		SmartTreeGrowPlan plan = new SmartTreeGrowPlan(new MutableParameters(), null, trees, new ArrayList<RFTree>(),
				notReached, null, false, true, 5, 7, 0L);
		Properties props = new Properties();
		// These are the three mapper slots the plan divides.
		props.put("max.map.parallel.tasks", 3);
		plan.setProperties(props);

		// One slot is kept for evaluation, so the six trees are split 3 and 3 over the other two
		// slots and instruction 0 holds none.
		assertEquals(3, plan.instructions.size());
		assertEquals(3, plan.getNumMappersHint().intValue());
		assertTrue(plan.instructions.get(0).getTrees().isEmpty());
		assertEquals(3, plan.instructions.get(1).getTrees().size());
		assertEquals(3, plan.instructions.get(2).getTrees().size());
	}
}
