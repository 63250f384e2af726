package com.qualara.vis.specification.data;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A source of data of a visualization, named by its id, holding its variables.
 */
public abstract class DataSpecification extends AbstractSpecification {

	public void setMissingDataType(MissingDataType type) {
		// Lower-cased with a fixed locale, e.g. PAIRWISE as "pairwise".
		setAttribute("missing", type == null ? null : type.name().toLowerCase(java.util.Locale.ENGLISH));
	}
}
