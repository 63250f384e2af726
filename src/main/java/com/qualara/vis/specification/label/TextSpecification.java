package com.qualara.vis.specification.label;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A piece of the text of a label.
 */
public class TextSpecification extends AbstractSpecification {

	public TextSpecification() {
	}

	public TextSpecification(String text) {
		// Sets the piece's own text, which LabelSpecification.getText joins with the other pieces.
		setText(text);
	}

	/** The reference (a footnote marker) whose text this piece shows; null if none. */
	public String getUsesReference() {
		return getAttribute("usesReference");
	}
}
