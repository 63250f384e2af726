package com.qualara.vis.specification.guide;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.DataValue;

/**
 * A reference line across a graph at a value (attribute y), named by attribute name.
 */
public class LineGuideSpecification extends AbstractSpecification {

	public String getName() {
		return getAttribute("name");
	}

	public DataValue getY() {
		// Builds a new DataValue from the raw y text on each call. Null when y is unset.
		return getAttribute("y") == null ? null : new DataValue(getAttribute("y"));
	}
}
