package com.qualara.vis.modelviewer.util;

import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.FrameSpecification;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.layout.LocationPartType;
import com.qualara.vis.specification.layout.LocationSpecification;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers the views use to build their chart specifications.
 */
@Copyright
public class ViewUtil {

	private static final AtomicInteger frameIds = new AtomicInteger();

	private ViewUtil() {
	}

	/**
	 * A location of the part; a null length sizes the frame to its content.
	 */
	public static LocationSpecification createLocationSpecification(LocationPartType part, Length length) {
		LocationSpecification loc = new LocationSpecification(part);
		if (length == null) {
			loc.setSizeToContent();
		} else {
			loc.setValue(length);
		}
		return loc;
	}

	/**
	 * A location of the part against the target frame (given an id when it has none): against
	 * its far edge when adjacent, else on the same edge.
	 */
	public static LocationSpecification createLocationSpecificationWithTarget(LocationPartType part,
			FrameSpecification target, Boolean adjacent) {
		if (target.getId() == null) {
			target.setId("frame" + frameIds.incrementAndGet());
		}
		LocationSpecification loc = new LocationSpecification(part);
		loc.setTarget(target.getId(), Boolean.TRUE.equals(adjacent));
		return loc;
	}
}
