/*
 * Replaces the text of one label object fixed at construction; the label is changed directly,
 * whatever specification modify receives.
 */
package com.qualara.vis.action.guide;

import com.qualara.vis.action.SpecificationAction;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.label.LabelSpecification;

/**
 * Sets the text of a label.
 */
public class SetLabelAction implements SpecificationAction {

	private final LabelSpecification label;
	private final String text;

	public SetLabelAction(LabelSpecification label, String text) {
		this.label = label;
		this.text = text;
	}

	public void modify(VisualizationSpecification spec) {
		label.setText(text);
	}
}
