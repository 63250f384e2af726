/*
 * Paints a view's selection outlines as an overlay on the component; attach and detach add or
 * remove it as an overlay painter and repaint the overlay, so outlines appear or vanish at once.
 */
package com.qualara.vis.modelviewer.interactivity;

import com.qualara.vis.component.Controller;
import com.qualara.vis.component.VisualizationComponent;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.interaction.VisualizationShape;
import com.qualara.vis.modelviewer.view.View;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Draws the selection shapes of the data model over a view's chart, after the view has worked
 * them out.
 */
@Copyright
public class DrawSelectionController implements Controller, VisualizationComponent.OverlayPainter {

	private final View view;
	private final VisualizationComponent visComp;

	public DrawSelectionController(View view, VisualizationComponent visComp) {
		this.view = view;
		this.visComp = visComp;
	}

	public void attach() {
		visComp.addOverlayPainter(this);
		visComp.repaintOverlay();
	}

	public void detach() {
		visComp.removeOverlayPainter(this);
		visComp.repaintOverlay();
	}

	public void paintOverlay(Graphics2D g, VisualizationComponent component) {
		// Runs first so the shapes read below match the view's current chart; other views keep the
		// shapes the data model already holds.
		if (view instanceof DrawSelectionShapeUpdater) {
			((DrawSelectionShapeUpdater) view).updateDrawSelectionShape(component);
		}
		// Shapes are in chart coordinates and are mapped through the navigation transform before
		// drawing.
		AffineTransform t = component.getNavigation().getTransform();
		for (VisualizationShape s : view.getDataModel().getSelectionShapes()) {
			g.setColor(s.getColor());
			g.setStroke(s.getStroke());
			g.draw(t.createTransformedShape(s.getShape()));
		}
	}
}
