package com.qualara.vis.specification.label;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A text on the chart; purpose "title" (the default) puts it above the plot, "footnote" below.
 */
public class LabelSpecification extends AbstractSpecification {

	public String getPurpose() {
		String purpose = getAttribute("purpose");
		return purpose == null ? "title" : purpose;
	}
}
