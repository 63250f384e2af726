package com.qualara.vis.specification.element;

/**
 * A line through the rows' places in the order of the data (not sorted by x).
 */
public class PathSpecification extends ElementSpecification {
}
