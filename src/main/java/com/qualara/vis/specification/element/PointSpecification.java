package com.qualara.vis.specification.element;

/**
 * A mark at each row's place.
 */
public class PointSpecification extends ElementSpecification {
}
