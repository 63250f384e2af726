package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * The single cell: a side of a cross with no variable (a table without rows or columns).
 */
public class UnitySpecification extends AbstractSpecification {
}
