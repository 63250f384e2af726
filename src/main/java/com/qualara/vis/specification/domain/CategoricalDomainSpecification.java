package com.qualara.vis.specification.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * The categories a dimension shows: fixed categories and variable references, in order.
 */
public class CategoricalDomainSpecification extends AbstractSpecification {

	public List<AbstractSpecification> getCategoriesAndReferences() {
		// A new list, so adding or removing leaves the children alone; the items themselves are
		// shared.
		return new ArrayList<AbstractSpecification>(Arrays.asList(getChildren()));
	}
}
