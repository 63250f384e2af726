package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * The layers of a table: how the layer variables combine.
 */
public class LayerSpecification extends AbstractSpecification {

	public ExpressionType getMethod() {
		String method = getAttribute("method");
		// Stored in lower case and upper-cased with the English locale, so "nest" maps to NEST
		// under any default locale. A name that is not a constant throws IllegalArgumentException.
		return method == null ? null : ExpressionType.valueOf(method.toUpperCase(java.util.Locale.ENGLISH));
	}

	/** The variable of the layer's first variable reference; null when it has none. */
	public com.qualara.vis.specification.data.VariableSpecification getVariable() {
		VariableReferenceSpecification[] refs = findDescendantsOfType(VariableReferenceSpecification.class);
		// Only the first reference counts.
		return refs.length == 0 ? null : refs[0].getReference();
	}

	public void setMethod(ExpressionType method) {
		setAttribute("method", method == null ? null : method.name().toLowerCase(java.util.Locale.ENGLISH));
	}
}
