package com.qualara.vis.specification.aesthetic;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A footnote of a table: the reference (marker) it defines and its text.
 */
public class FootnoteMappingSpecification extends AbstractSpecification {

	public String getDefinesReference() {
		// Attribute name and getter name match here, unlike the to attribute below.
		return getAttribute("definesReference");
	}

	public void setDefinesReference(String reference) {
		setAttribute("definesReference", reference);
	}

	/** The references (significance ids, comma-separated) the footnote is put on (attribute to). */
	public String getToAesthetic() {
		return getAttribute("to");
	}

	/**
	 * The getter and setter are named for the aesthetic, but both use attribute "to", e.g. "a,b"
	 * for two references.
	 */
	public void setToAesthetic(String to) {
		setAttribute("to", to);
	}
}
