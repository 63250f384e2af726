/*
 * Sorts a list of selected field pairs into redundant and regular pairs. splitPairs collects, for
 * every target, (redundant field, target), (redundant target, target) and (strongly related field,
 * modeling field) pairs into a set, then tests each selected pair in both orders against that set.
 * Matches go to redundantPairs and the rest to regularPairs, each kept in selectedPairs order.
 * splitPairs must run before the getters, and the result lists are never cleared, so a second call
 * appends again.
 */
package com.qualara.ac.sdp.analysis.rra;

import com.qualara.ac.acbase.tuple.Tuple2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplitFieldPairs {

	protected List<String> targetList; // The target fields.

	/**
	 * These three lists are read by the same position as targetList, so each needs at least
	 * targetList.size() entries.
	 */
	protected List<List<String>> redFieldList; // The redundant fields for each target field.
	protected List<List<String>> redTargetList; // The target fields that are redundant for each target.
	protected List<List<RedundantInsights>> redundantInsights; //List<RedundantInsights> for each target.

	protected List<Tuple2<String, String>> selectedPairs;
	protected List<Tuple2<String, String>> redundantPairs = new ArrayList<Tuple2<String, String>>();
	protected List<Tuple2<String, String>> regularPairs = new ArrayList<Tuple2<String, String>>();

	public SplitFieldPairs(List<String> targetList, List<List<String>> redFieldList, List<List<String>> redTargetList,
			List<List<RedundantInsights>> redundantInsights, List<Tuple2<String, String>> selectedPairs) {
		this.targetList = targetList;
		this.redFieldList = redFieldList;
		this.redTargetList = redTargetList;
		this.redundantInsights = redundantInsights;
		this.selectedPairs = selectedPairs;
	}

	public void splitPairs() {

		// A HashSet, so lookups rely on Tuple2 equals and hashCode, and duplicate pairs collapse.
		Set<Tuple2<String, String>> allPairsList = new HashSet<Tuple2<String, String>>();

		for (int i = 0; i < targetList.size(); i++) {
			String target = targetList.get(i);

			List<String> redField = redFieldList.get(i);
			List<String> redTarget = redTargetList.get(i);
			List<RedundantInsights> redInsights = redundantInsights.get(i);

			for (String field : redField) {
				Tuple2<String, String> redFieldPair = new Tuple2<String, String>(field, target);
				allPairsList.add(redFieldPair);
			}

			for (String field : redTarget) {
				Tuple2<String, String> redTargetPair = new Tuple2<String, String>(field, target);
				allPairsList.add(redTargetPair);
			}

			for (int j = 0; j < redInsights.size(); j++) {
				RedundantInsights insights = redInsights.get(j);
				String modelingField = insights.getModelingField();
				List<String> strongRelFields = insights.getStrongRelFields();

				for (String field : strongRelFields) {
					Tuple2<String, String> strongRelPair = new Tuple2<String, String>(field, modelingField);
					allPairsList.add(strongRelPair);
				}
			}
		}

		List<Integer> redundantPairsIndex = new ArrayList<Integer>();

		for (int i = 0; i < selectedPairs.size(); i++) {
			Tuple2<String, String> pair = selectedPairs.get(i);
			// Order inside a pair is ignored: (x, y) counts as redundant if either (x, y) or (y,
			// x) was collected.
			Tuple2<String, String> peerPair = new Tuple2<String, String>(pair.second, pair.first);

			if (allPairsList.contains(pair) || allPairsList.contains(peerPair)) {
				redundantPairsIndex.add(i);
				if (redundantPairs == null) {
					redundantPairs = new ArrayList<Tuple2<String, String>>();
				}
				redundantPairs.add(pair);
			}
		}

		// Keeps every selected pair not marked redundant, so the two lists together hold each
		// selected position exactly once, duplicates included.
		for (int i = 0; i < selectedPairs.size(); i++) {
			Tuple2<String, String> pair = selectedPairs.get(i);
			if (!redundantPairsIndex.contains(i)) {
				if (regularPairs == null) {
					regularPairs = new ArrayList<Tuple2<String, String>>();
				}
				regularPairs.add(pair);
			}
		}
	}

	public List<Tuple2<String, String>> getRedundantPairs() {
		return redundantPairs;
	}

	public List<Tuple2<String, String>> getRegularPairs() {
		return regularPairs;
	}
}
