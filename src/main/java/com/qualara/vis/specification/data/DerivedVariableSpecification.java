package com.qualara.vis.specification.data;

/**
 * A variable computed from others, with the values it maps (its value-map children); a table's
 * dimension label is a derived variable with none.
 */
public class DerivedVariableSpecification extends VariableSpecification {

	public ValueMapEntrySpecification[] getValueMapChildren() {
		// Searches all descendants, so entries deeper down count too.
		return findDescendantsOfType(ValueMapEntrySpecification.class);
	}
}
