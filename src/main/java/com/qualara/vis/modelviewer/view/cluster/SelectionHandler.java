package com.qualara.vis.modelviewer.view.cluster;

import com.qualara.vis.component.hit.HitInfo;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.Specification;

/**
 * Picks, from the items under the mouse, the one drawn by an element of a type inside the graph
 * of an id.
 */
@Copyright
public class SelectionHandler {

	private final Class<?> elementType;
	private final String graphId;
	private HitInfo targetHit;

	public SelectionHandler(Class<?> elementType, String graphId) {
		this.elementType = elementType;
		this.graphId = graphId;
	}

	/** Whether one of the hits is such an item; it becomes the target hit. */
	public boolean canHandle(HitInfo[] hits) {
		// Cleared first, so a call that finds nothing leaves no earlier target.
		targetHit = null;
		for (HitInfo hit : hits) {
			Specification spec = hit.getSpecification();
			// The first fitting hit in array order wins; hits with no cases are skipped.
			if (elementType.isInstance(spec) && inGraph(spec) && hit.getCases() != null && hit.getCases().length > 0) {
				targetHit = hit;
				return true;
			}
		}
		return false;
	}

	private boolean inGraph(Specification spec) {
		// Checks the element itself and then each ancestor. graphId must not be null; elements
		// without an id never match.
		for (Specification s = spec; s != null; s = s.getParent()) {
			if (graphId.equals(s.getId())) {
				return true;
			}
		}
		return false;
	}

	public HitInfo getTargetHit() {
		return targetHit;
	}
}
