package com.qualara.vis.specification.data;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.Specification;

/**
 * Keeps or leaves out the rows of a source column: the domain (by id) names the values, exclude
 * tells whether those are left out.
 */
public class FilterSpecification extends AbstractSpecification {

	/** The specification the domain attribute names, or null. */
	public Specification getDomain() {
		String domain = getAttribute("domain");
		// Looked up from the root on every call, so it follows later changes to the tree.
		return domain == null ? null : getRoot().getSpecification(domain);
	}

	public Boolean getExclude() {
		// May be null when unset, unlike getRemove and getCategorical.
		return getBooleanAttribute("exclude");
	}

	public String getSourceName() {
		return getAttribute("sourceName");
	}
}
