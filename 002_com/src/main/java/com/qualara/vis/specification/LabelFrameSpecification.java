package com.qualara.vis.specification;

import com.qualara.vis.specification.label.LabelSpecification;

/**
 * A frame that shows one label.
 */
public class LabelFrameSpecification extends FrameSpecification {

	public void setLabelChild(LabelSpecification label) {
		setRoleChild("label", label);
	}
}
