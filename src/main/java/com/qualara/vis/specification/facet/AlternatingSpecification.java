package com.qualara.vis.specification.facet;

/**
 * Selects every other row of a table (the alternating rows that get their own colours).
 */
public class AlternatingSpecification extends WhereSpecification {
}
