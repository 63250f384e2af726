/*
 * Each setter updates a field and writes an attribute: the variable by its id, the categories
 * joined by commas, e.g. {"a","b"} as "a,b".
 */
package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.data.VariableSpecification;

/**
 * The cells whose value of a variable is one of the included categories.
 */
public class WhereSpecification extends AbstractSpecification {

	private VariableSpecification variable;
	/**
	 * Starts empty, so the getter's clone never meets null.
	 */
	private String[] includeCategories = new String[0];

	public VariableSpecification getVariableSpecification() {
		return variable;
	}

	public void setVariable(VariableSpecification variable) {
		this.variable = variable;
		setAttribute("variable", variable == null ? null : variable.getId());
	}

	public String[] getIncludeCategories() {
		return includeCategories.clone();
	}

	public void setIncludeCategories(String[] categories) {
		// A null array is kept as an empty one, which is stored as an empty string.
		includeCategories = categories == null ? new String[0] : categories.clone();
		setAttribute("includeCategories", String.join(",", includeCategories));
	}
}
