/*
 * Stores a relabeling as two string attributes, from and to; the two-argument constructor sets
 * both, while afterwards only from has a setter.
 */
package com.qualara.vis.specification.format;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * Shows the value "from" as "to".
 */
public class RelabelSpecification extends AbstractSpecification {

	public RelabelSpecification() {
	}

	public RelabelSpecification(String from, String to) {
		setAttribute("from", from);
		setAttribute("to", to);
	}

	public String getFrom() {
		return getAttribute("from");
	}

	public void setFrom(String from) {
		setAttribute("from", from);
	}

	public String getTo() {
		return getAttribute("to");
	}
}
