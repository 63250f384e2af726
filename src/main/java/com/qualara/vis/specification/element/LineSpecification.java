package com.qualara.vis.specification.element;

/**
 * A line joining the rows' places in the order of the horizontal axis.
 */
public class LineSpecification extends ElementSpecification {
}
