package com.qualara.vis.specification.aesthetic;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * Labels the items of an element with the values of a variable (attribute variable).
 */
public class LabelingSpecification extends AbstractSpecification {

	public String getVariable() {
		return getAttribute("variable");
	}
}
