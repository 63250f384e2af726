package com.qualara.vis.specification.data;


/**
 * Data that the program hands to the visualization (a Source with the same id); holds its
 * variables and filters.
 */
public class UserSourceSpecification extends DataSpecification {

	public UserSourceSpecification() {
	}

	public UserSourceSpecification(String id) {
		setId(id);
	}

	public FilterSpecification[] getFilters() {
		// All filters below the source, not only direct children, in document order.
		return findDescendantsOfType(FilterSpecification.class);
	}
}
