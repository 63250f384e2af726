package com.qualara.vis.specification.aesthetic;

import com.qualara.vis.specification.ColorNaming;
import com.qualara.vis.specification.data.VariableSpecification;

import java.awt.Color;
import java.util.Locale;

/**
 * Colours an element by a variable, from the low colour to the high one along the scale.
 */
public class ColorAestheticSpecification extends AestheticSpecification {

	public void setHigh(Color color) {
		// Stored as a colour name from ColorNaming, so the attribute stays text in the XML.
		setAttribute("high", ColorNaming.toName(color));
	}

	public void setLow(Color color) {
		setAttribute("low", ColorNaming.toName(color));
	}

	public void setScale(ColorScaleType scale) {
		setAttribute("scale", scale.name().toLowerCase(Locale.ENGLISH));
	}

	public void setVariable(VariableSpecification variable) {
		setAttribute("variable", variable == null ? null : variable.getId());
	}
}
