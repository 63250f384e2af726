package com.qualara.vis.specification;

import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.statistic.SummaryStatisticSpecification;

/**
 * Binds a numbered token of a text template ("$[1]$") to a variable (by id), optionally through
 * a summary of the variable's values.
 */
public class TokenMappingSpecification extends AbstractSpecification {

	public TokenMappingSpecification() {
	}

	public TokenMappingSpecification(VariableSpecification variable, String token) {
		// Only the variable's id is kept, so the mapping names the variable rather than holding
		// it.
		setAttribute("variable", variable == null ? null : variable.getId());
		// The token as written in the template, e.g. "$[1]$".
		setAttribute("token", token);
	}

	public void setSummaryChild(SummaryStatisticSpecification summary) {
		setRoleChild("summary", summary);
	}
}
