package com.qualara.vis.specification.label;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.LabelPurposeType;

import java.util.Locale;

/**
 * A text on the chart; purpose "title" (the default) puts it above the plot, "footnote" below.
 */
public class LabelSpecification extends AbstractSpecification {

	public String getPurpose() {
		String purpose = getAttribute("purpose");
		return purpose == null ? "title" : purpose;
	}

	public void setLabelPurpose(LabelPurposeType purpose) {
		setAttribute("purpose", purpose.name().toLowerCase(Locale.ENGLISH));
	}

	/** Adds the text to the label's text. */
	public void addText(String text) {
		setText(getText() == null ? text : getText() + text);
	}
}
