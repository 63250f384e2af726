package com.qualara.ac.descriptives.datainterest;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The top N categories by effect size take one more only for a tie at the cutoff.
 */
public class InfluentialCategoriesForOneCatTest {

	@Test
	public void aTieInsideTheTopNTakesNoExtraCategory() {
		List<BaseInfluential> influentials = new ArrayList<BaseInfluential>();
		for (double effect : new double[] { 3, 5, 2, 5 }) {
			BaseInfluential influential = new BaseInfluential();
			influential.effectSize = effect;
			influentials.add(influential);
		}
		List<BaseInfluential> selected = new InfluentialCategoriesForOneCat().selectTopN(influentials, 2, true);
		assertEquals(2, selected.size());
		assertEquals(5, selected.get(1).getEffectSize(), 0);
	}
}
