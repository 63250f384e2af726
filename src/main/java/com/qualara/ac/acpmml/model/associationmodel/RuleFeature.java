/*
 * Names the parts of a rule: its item sets, the rule, its id and five metrics.
 */
package com.qualara.ac.acpmml.model.associationmodel;

public enum RuleFeature
{
	antecedent,
	consequent,
	rule,
	ruleId,
	confidence,
	support,
	lift,
	leverage,
	affinity,
}
