package com.qualara.ac.tsc.reestimate.mapreduce;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapReduceStateTest {

	@Test
	public void targetsOfTheSecondGroupGoToTheReducerThatHoldsThem() {
		// two ARIMA groups of two targets (predictors x and y), four targets per reducer: one
		// reducer holds all four, so every target, in either group, goes to reducer 0
		Map<String, ArrayList<String>> arModels = new HashMap<String, ArrayList<String>>();
		// a and b share predictor x and c and d share y, which makes the two groups of two.
		arModels.put("a", new ArrayList<String>(Arrays.asList("x")));
		arModels.put("b", new ArrayList<String>(Arrays.asList("x")));
		arModels.put("c", new ArrayList<String>(Arrays.asList("y")));
		arModels.put("d", new ArrayList<String>(Arrays.asList("y")));
		MapReduceState state = new MapReduceState(Collections.<String>emptyList(), arModels);
		// Four targets at four per reducer need exactly one reducer.
		assertEquals(1, state.getNumOfReducer(4));
		for (int i = 0; i < 4; i++) {
			// Targets of group y must not be placed after group x's reducer, which would be a
			// reducer that does not exist.
			assertEquals(0, state.getReducerId(false, i, 4));
		}
	}
}
