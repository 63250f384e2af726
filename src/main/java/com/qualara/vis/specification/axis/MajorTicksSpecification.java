package com.qualara.vis.specification.axis;

import com.qualara.vis.specification.AbstractVisualSpecification;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * The major ticks of an axis: their spacing (delta), the styles of their parts (mark, label)
 * and the format of their labels.
 */
public class MajorTicksSpecification extends AbstractVisualSpecification {

	/** The style of the frames the tick labels stand in. */
	public StyleSpecification getTickFrameStyle() {
		// Its own role, tickFrame, apart from the mark and label styles.
		return getStyle("tickFrame");
	}

	public void setTickFrameStyle(StyleSpecification style) {
		setStyle("tickFrame", style);
	}

	public void setDelta(Double delta) {
		// Double.toString writes 1e7 as "1.0E7", so readers of delta must accept that form.
		setAttribute("delta", delta == null ? null : delta.toString());
	}

	public void setLabelFormatChild(FormatSpecification format) {
		setRoleChild("labelFormat", format);
	}
}
