package com.qualara.vis.specification.coordinate;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * Swaps the first two dimensions of the coordinates it is in.
 */
public class TransposeCoordinateSpecification extends AbstractSpecification {
}
