package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.Specification;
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

	/** The variable referred to: the one set, else the one the variable attribute names by id. */
	public VariableSpecification getReference() {
		// A reference set in code wins. Otherwise the id in the variable attribute is looked up
		// from the root on each call. An id naming anything other than a variable yields null.
		if (reference == null && getAttribute("variable") != null) {
			Specification found = getRoot().getSpecification(getAttribute("variable"));
			return found instanceof VariableSpecification ? (VariableSpecification) found : null;
		}
		return reference;
	}

	public void setReference(VariableSpecification reference) {
		// Keeps the attribute in step with the field, so a lookup by id still finds the variable
		// when the field is unset.
		this.reference = reference;
		setAttribute("variable", reference == null ? null : reference.getId());
	}
}
