package com.qualara.vis.specification.legend;

import com.qualara.vis.specification.FrameSpecification;
import com.qualara.vis.specification.style.StyleSpecification;

/**
 * A legend of an aesthetic; its children lay it out and title it.
 */
public class LegendSpecification extends FrameSpecification {

	public void setMainStyle(StyleSpecification style) {
		setRoleChild("main", style);
	}
}
