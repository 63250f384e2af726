package com.qualara.vis.specification.style;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.ColorNaming;
import com.qualara.vis.specification.Length;

import java.awt.Color;

/**
 * The look of a part of the chart: colours, borders and stroke; the role attribute names the
 * part it styles.
 */
public class StyleSpecification extends AbstractSpecification {

	public void setColor(Color color) {
		setAttribute("color", ColorNaming.toName(color));
	}

	public void setSecondaryColor(Color color) {
		setAttribute("color2", ColorNaming.toName(color));
	}

	public void setBorderColorBottom(Color color) {
		setAttribute("borderBottomColor", ColorNaming.toName(color));
	}

	public void setBorderColorTop(Color color) {
		setAttribute("borderTopColor", ColorNaming.toName(color));
	}

	public void setStrokeWidth(Length width) {
		setAttribute("strokeWidth", width.toString());
	}

	public void setVisible(boolean visible) {
		setAttribute("visible", String.valueOf(visible));
	}
}
