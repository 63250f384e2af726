package com.qualara.vis.specification.aesthetic;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A property of an element's items (colour, label ...) that a variable drives.
 */
public abstract class AestheticSpecification extends AbstractSpecification {
}
