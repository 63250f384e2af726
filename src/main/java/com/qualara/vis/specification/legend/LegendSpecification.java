package com.qualara.vis.specification.legend;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.FrameSpecification;
import com.qualara.vis.specification.label.LabelSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * A legend of an aesthetic; its children lay it out and title it.
 */
public class LegendSpecification extends FrameSpecification {

	/** The title of the legend: its label child; null when it has none. */
	public LabelSpecification getTitleChild() {
		// Only direct children are searched, unlike the descendant search of
		// getLegendTargetSpecifications. The first label child wins.
		for (AbstractSpecification child : getChildren()) {
			if (child instanceof LabelSpecification) {
				return (LabelSpecification) child;
			}
		}
		return null;
	}

	public LegendTargetSpecification[] getLegendTargetSpecifications() {
		return findDescendantsOfType(LegendTargetSpecification.class);
	}

	public void setMainStyle(StyleSpecification style) {
		// The style is set in the main role.
		setRoleChild("main", style);
	}
}
