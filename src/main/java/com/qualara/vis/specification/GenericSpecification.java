package com.qualara.vis.specification;

/**
 * An element of a specification that no specification class stands for; it is kept as read.
 */
public class GenericSpecification extends AbstractSpecification {

	private final String elementName;

	public GenericSpecification(String elementName) {
		// The read element name is kept so that toXml writes the element back under it.
		this.elementName = elementName;
	}

	@Override
	public String getElementName() {
		return elementName;
	}
}
