package com.qualara.vis.specification.label;

import com.qualara.vis.specification.AbstractVisualSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.LabelPurposeType;

import java.util.Locale;

/**
 * A text on the chart; purpose "title" (the default) puts it above the plot, "footnote" below.
 */
public class LabelSpecification extends AbstractVisualSpecification {

	public LabelSpecification() {
	}

	/** A label showing the text. */
	public LabelSpecification(String text) {
		// The text is added as a piece, not as the label's own text.
		addText(text);
	}


	/** The style of the frame the label's text stands in. */
	public StyleSpecification getTextFrameStyle() {
		return getStyle("textFrame");
	}

	public void setTextFrameStyle(StyleSpecification style) {
		setStyle("textFrame", style);
	}

	public String getPurpose() {
		String purpose = getAttribute("purpose");
		// An unset purpose reads as "title", so a new label is a title.
		return purpose == null ? "title" : purpose;
	}

	public void setLabelPurpose(LabelPurposeType purpose) {
		// A null purpose throws NullPointerException. The value is stored in lower case, for
		// example FOOTNOTE as "footnote".
		setAttribute("purpose", purpose.name().toLowerCase(Locale.ENGLISH));
	}

	/** Adds a piece of text to the label. */
	public void addText(String text) {
		addChild(new TextSpecification(text));
	}

	/** The pieces of the label's text. */
	public TextSpecification[] getTextSpecifications() {
		return findDescendantsOfType(TextSpecification.class);
	}

	/** The label's text: its own, or its pieces joined. */
	@Override
	public String getText() {
		// Pieces take precedence over the label's own text. Null pieces are skipped, so the pieces
		// "Sales ", null and " Q1" give "Sales  Q1".
		TextSpecification[] texts = getTextSpecifications();
		if (texts.length == 0) {
			return super.getText();
		}
		StringBuilder sb = new StringBuilder();
		for (TextSpecification t : texts) {
			if (t.getText() != null) {
				sb.append(t.getText());
			}
		}
		return sb.toString();
	}

	/** Makes the text the whole text of the label, in place of its pieces. */
	@Override
	public void setText(String text) {
		// Pieces are removed first, otherwise getText would keep returning them instead of the new
		// text.
		removeChildren(TextSpecification.class);
		super.setText(text);
	}

	public LabelPurposeType getLabelPurpose() {
		// Throws IllegalArgumentException when purpose holds a name that LabelPurposeType lacks.
		return LabelPurposeType.valueOf(getPurpose().toUpperCase(Locale.ENGLISH));
	}
}
