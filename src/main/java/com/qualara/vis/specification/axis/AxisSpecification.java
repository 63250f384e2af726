package com.qualara.vis.specification.axis;

import com.qualara.vis.specification.label.LabelSpecification;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * An axis of the chart: dimension 1 is the horizontal axis, 2 the vertical one; the label is its
 * title.
 */
public class AxisSpecification extends AbstractSpecification {

	public int getDimension() {
		Integer dim = getIntegerAttribute("dimension");
		// A missing dimension counts as 1, the horizontal axis.
		return dim == null ? 1 : dim.intValue();
	}

	/** The title of the axis: its label child, else one holding the text of its label attribute; null if neither. */
	public LabelSpecification getLabel() {
		// A label child wins over the label attribute.
		LabelSpecification child = firstChildOfType(LabelSpecification.class);
		if (child != null) {
			return child;
		}
		String text = getAttribute("label");
		if (text == null) {
			return null;
		}
		// This label is new and not added to the axis, so changes made to it are not kept.
		LabelSpecification label = new LabelSpecification();
		label.setText(text);
		return label;
	}

	public void setLabel(LabelSpecification label) {
		setRoleChild("label", label);
	}

	public MajorTicksSpecification getMajorTickChild() {
		// Only the first such child counts.
		return firstChildOfType(MajorTicksSpecification.class);
	}

	public void setMajorTickChild(MajorTicksSpecification ticks) {
		setRoleChild("majorTicks", ticks);
	}
}
