package com.qualara.ac.output.gsar.data;

import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;

import java.util.ArrayList;
import java.util.List;

/**
 * The top rules of one measure of interest (confidence, lift, antecedent support, deployability, support, or all of
 * them together): the ids of the rules, most unusual first, each with its unusualness.
 */
public class TopRule {

	/** How many rules getTop10Rules() gives */
	private static final int TOP = 10;

	/**
	 * Both lists start empty, so a TopRule that was never set gives no rules rather than null.
	 */
	private List<Integer> ruleId = new ArrayList<Integer>();

	private List<Double> unusualness = new ArrayList<Double>();

	/**
	 * Reads the rules of the measure's multivariate diagnostics: its columns RuleId and unusualness.
	 */
	public void setTopRule(MultivariateData data) {
		List<Integer> ids = MultivariateDataProcess.getListValue(data, "RuleId");
		List<Double> values = MultivariateDataProcess.getListValue(data, "unusualness");
		// A missing column gives an empty list. Copying keeps this object's lists apart from the
		// diagnostics data.
		ruleId = ids == null ? new ArrayList<Integer>() : new ArrayList<Integer>(ids);
		unusualness = values == null ? new ArrayList<Double>() : new ArrayList<Double>(values);
	}

	/** The first ten rules. */
	public TopRule getTop10Rules() {
		return getTop10Rules(TOP);
	}

	/** The first number rules (all of them when there are fewer). */
	public TopRule getTop10Rules(int number) {
		TopRule top = new TopRule();
		// Clamped to 0 through the rule count. A negative number gives no rules, and 10 of 7 rules
		// gives 7.
		int n = Math.max(0, Math.min(number, ruleId.size()));
		// A copy, so the result does not share its backing list with this one.
		top.setRuleId(new ArrayList<Integer>(ruleId.subList(0, n)));
		// Cut at its own size as well, since the unusualness column may be shorter than RuleId.
		top.setUnusualness(new ArrayList<Double>(unusualness.subList(0, Math.min(n, unusualness.size()))));
		return top;
	}

	public List<Integer> getRuleId() {
		return ruleId;
	}

	public void setRuleId(List<Integer> ruleId) {
		this.ruleId = ruleId;
	}

	public List<Double> getUnusualness() {
		return unusualness;
	}

	public void setUnusualness(List<Double> unusualness) {
		this.unusualness = unusualness;
	}
}
