package com.qualara.vis.specification.aesthetic;


/**
 * Labels the items of an element with the values of a variable (attribute variable).
 */
public class LabelingSpecification extends AestheticSpecification {

	public String getVariable() {
		return getAttribute("variable");
	}
}
