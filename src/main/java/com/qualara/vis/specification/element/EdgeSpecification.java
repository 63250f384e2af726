package com.qualara.vis.specification.element;

/**
 * A link between two nodes' places.
 */
public class EdgeSpecification extends ElementSpecification {
}
