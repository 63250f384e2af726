package com.qualara.vis.specification;

/**
 * A frame that holds other frames (a table's title, caption and footnote frames around its
 * graph).
 */
public class ContainerFrameSpecification extends FrameSpecification {

	public FrameSpecification[] getFrameSpecifications() {
		// Finds frames at any depth below this one, not only direct children, and never this frame
		// itself.
		return findDescendantsOfType(FrameSpecification.class);
	}

	public void addFrame(FrameSpecification frame) {
		addChild(frame);
	}
}
