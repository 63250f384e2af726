package com.qualara.vis.specification.interaction;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A way the reader interacts with a visualization (a popup, an animation ...).
 */
public abstract class InteractionSpecification extends AbstractSpecification {
}
