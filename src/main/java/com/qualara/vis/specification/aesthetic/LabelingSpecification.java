package com.qualara.vis.specification.aesthetic;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.style.StyleSpecification;
import com.qualara.vis.specification.style.TextStyle;


/**
 * Labels the items of an element with the values of a variable (attribute variable).
 */
public class LabelingSpecification extends AestheticSpecification {

	public TextStyle getStyle() {
		// The style is the child in the unnamed role ""; any other kind of child there gives null.
		AbstractSpecification child = getRoleChild("");
		return child instanceof StyleSpecification ? (StyleSpecification) child : null;
	}

	public void setStyle(StyleSpecification style) {
		setRoleChild("", style);
	}
}
