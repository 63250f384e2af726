package com.qualara.vis.specification.element;

/**
 * A bar from the base line to the value of each category.
 */
public class IntervalSpecification extends ElementSpecification {
}
