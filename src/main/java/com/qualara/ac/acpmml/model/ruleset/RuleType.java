package com.qualara.ac.acpmml.model.ruleset;

/**
 * The kinds of rules of a rule set: a rule with a predicate and a score, and a rule that holds
 * other rules under a predicate.
 */
public enum RuleType {
	/**
	 * SimpleRule.getRuleType always returns SimpleRule.
	 */
	SimpleRule, CompoundRule
}
