package com.qualara.vis.specification.data;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * Data that the program hands to the visualization (a Source with the same id); holds its
 * variables and filters.
 */
public class UserSourceSpecification extends AbstractSpecification {

	public UserSourceSpecification() {
	}

	public UserSourceSpecification(String id) {
		setId(id);
	}

	public FilterSpecification[] getFilters() {
		return findDescendantsOfType(FilterSpecification.class);
	}
}
