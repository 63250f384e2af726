package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.data.VariableSpecification;

/**
 * A variable named in a faceting expression.
 */
public class VariableReferenceSpecification extends AbstractSpecification {

	private VariableSpecification reference;

	public VariableReferenceSpecification() {
	}

	public VariableReferenceSpecification(VariableSpecification reference) {
		setReference(reference);
	}

	public VariableSpecification getReference() {
		return reference;
	}

	public void setReference(VariableSpecification reference) {
		this.reference = reference;
		setAttribute("variable", reference == null ? null : reference.getId());
	}
}
