/*
 * Carries the outcome of the analysis: per-target insights, the combined exploring fields and
 * three lists of field pairs. It computes nothing; each field is filled and read through a plain
 * setter and getter pair with no checks.
 */
package com.qualara.ac.sdp.analysis.rra;

import com.qualara.ac.acbase.tuple.Tuple2;

import java.util.List;

public class RRAResults {

	/**
	 * Holds one Insights per target, in whatever order the caller sets them.
	 */
	protected List<Insights> insightsForEachTarget;
	protected List<String> totalExpFields; // All the exploring fields.
	/**
	 * Kept next to the redundant and regular pair lists below, which the caller fills separately.
	 */
	protected List<Tuple2<String, String>> selectedPairs;
	protected List<Tuple2<String, String>> redundantPairs;
	protected List<Tuple2<String, String>> regularPairs;
	
	public List<Insights> getInsightsForEachTarget() {
		return insightsForEachTarget;
	}
	public void setInsightsForEachTarget(List<Insights> insightsForEachTarget) {
		this.insightsForEachTarget = insightsForEachTarget;
	}
	public List<String> getTotalExpFields() {
		return totalExpFields;
	}
	public void setTotalExpFields(List<String> totalExpFields) {
		this.totalExpFields = totalExpFields;
	}
	public List<Tuple2<String, String>> getSelectedPairs() {
		return selectedPairs;
	}
	public void setSelectedPairs(List<Tuple2<String, String>> selectedPairs) {
		this.selectedPairs = selectedPairs;
	}
	public List<Tuple2<String, String>> getRedundantPairs() {
		return redundantPairs;
	}
	public void setRedundantPairs(List<Tuple2<String, String>> redundantPairs) {
		this.redundantPairs = redundantPairs;
	}
	public List<Tuple2<String, String>> getRegularPairs() {
		return regularPairs;
	}
	public void setRegularPairs(List<Tuple2<String, String>> regularPairs) {
		this.regularPairs = regularPairs;
	}

	
}
