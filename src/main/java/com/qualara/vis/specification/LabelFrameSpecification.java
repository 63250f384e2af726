package com.qualara.vis.specification;

import com.qualara.vis.specification.label.LabelSpecification;

/**
 * A frame that shows one label.
 */
public class LabelFrameSpecification extends FrameSpecification {

	public LabelFrameSpecification() {
	}

	public LabelFrameSpecification(LabelSpecification label) {
		setLabelChild(label);
	}

	public void setLabelChild(LabelSpecification label) {
		setRoleChild("label", label);
	}

	/** The label the frame shows; null when it has none. */
	public LabelSpecification getLabelChild() {
		// Returns the first label child under any role; setLabelChild replaces only the one under
		// "label".
		for (AbstractSpecification child : getChildren()) {
			if (child instanceof LabelSpecification) {
				return (LabelSpecification) child;
			}
		}
		return null;
	}
}
