package com.qualara.vis.specification.data;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A value a derived variable takes, and the value it stands for.
 */
public class ValueMapEntrySpecification extends AbstractSpecification {

	public String getFrom() {
		return getAttribute("from");
	}

	/**
	 * Both values are raw attribute text, not converted.
	 */
	public String getTo() {
		return getAttribute("to");
	}
}
