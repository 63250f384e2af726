package com.qualara.vis.specification.aesthetic;

import com.qualara.vis.specification.data.VariableSpecification;

/**
 * Makes an element's items more or less transparent by a variable, from the low value to the
 * high one.
 */
public class TransparencyAestheticSpecification extends AestheticSpecification {

	public void setLow(double low) {
		// Stored as Java's decimal text, e.g. 0.5 as "0.5" and 1 as "1.0".
		setAttribute("low", String.valueOf(low));
	}

	public void setHigh(double high) {
		setAttribute("high", String.valueOf(high));
	}

	public void setVariable(VariableSpecification variable) {
		setAttribute("variable", variable == null ? null : variable.getId());
	}
}
