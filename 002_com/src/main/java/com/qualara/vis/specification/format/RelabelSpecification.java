package com.qualara.vis.specification.format;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * Shows the value "from" as "to".
 */
public class RelabelSpecification extends AbstractSpecification {

	public String getFrom() {
		return getAttribute("from");
	}

	public String getTo() {
		return getAttribute("to");
	}
}
