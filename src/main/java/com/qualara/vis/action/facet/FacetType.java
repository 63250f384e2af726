package com.qualara.vis.action.facet;

/**
 * The facets a table-like chart is split into.
 */
public enum FacetType {
	ROW, COLUMN
}
