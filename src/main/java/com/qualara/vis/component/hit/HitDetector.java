package com.qualara.vis.component.hit;

import com.qualara.vis.ItemInfo;
import com.qualara.vis.Visualization;
import com.qualara.vis.component.VisualizationComponent;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.exception.VisualizationRuntimeException;
import com.qualara.vis.processors.picking.InformationProcessor;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.element.ElementSpecification;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds what the chart of a component drew, and what of it lies under a point.
 */
public class HitDetector {

	private final VisualizationComponent component;

	public HitDetector(VisualizationComponent component) {
		this.component = component;
	}

	/**
	 * The items the chart's elements drew, one per element, at the component's size; the shapes
	 * of an item are in the order of its cases.
	 */
	public List<ItemInfo> getItems() {
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		Visualization vis = component.getVisualization();
		if (vis == null) {
			return items;
		}
		// The shapes must be at the size the component draws at to line up with it.
		vis.setOutputSize(component.getWidth(), component.getHeight());
		try {
			for (ElementSpecification element : vis.getSpecification().findDescendantsOfType(ElementSpecification.class)) {
				if (element.getId() == null) {
					continue;
				}
				InformationProcessor processor = InformationProcessor.getInfoProcessor(element.getId());
				vis.runProcessor(processor);
				items.addAll(processor.getItems());
			}
		} catch (VisualizationException e) {
			throw new VisualizationRuntimeException(e);
		}
		return items;
	}

	/** The items under the screen point. */
	public HitInfo[] getHits(Point screen) {
		// The screen point goes back through the inverse of the navigation; the corner of the
		// bounds of the 1x1 rectangle is the chart point.
		Rectangle r = component.getNavigation().fromScreenToVis(new Rectangle(screen.x, screen.y, 1, 1));
		Point2D at = new Point2D.Double(r.getX(), r.getY());
		List<HitInfo> hits = new ArrayList<HitInfo>();
		Visualization vis = component.getVisualization();
		// With no visualization getItems is empty, so vis is never read while null.
		for (ItemInfo item : getItems()) {
			Shape[] shapes = (Shape[]) item.get(ItemInfo.SHAPE_KEY);
			if (shapes == null) {
				continue;
			}
			Specification spec = vis.getSpecification().getSpecification(item.getId());
			for (int i = 0; i < shapes.length; i++) {
				if (shapes[i].contains(at)) {
					// Each hit holds one case, the index of its shape; overlapping shapes give
					// several hits.
					hits.add(new HitInfo(spec, new int[] { i }, shapes[i]));
				}
			}
		}
		return hits.toArray(new HitInfo[hits.size()]);
	}
}
