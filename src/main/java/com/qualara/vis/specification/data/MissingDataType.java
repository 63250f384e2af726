package com.qualara.vis.specification.data;

/**
 * How the rows with missing values are left out: of every variable (listwise) or of each
 * variable apart (pairwise).
 */
public enum MissingDataType {
	LISTWISE, PAIRWISE
}
