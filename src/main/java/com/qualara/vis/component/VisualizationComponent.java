/*
 * Draws the chart from a cached image and renders that image anew only when it has been dropped or
 * no longer matches the component's size. A new visualization or a change to the shown
 * specification drops the image. Each paint draws the cached image through the navigation's
 * transform, then every overlay painter in the order added. setVisualization moves the change
 * listener from the old specification to the new one, so only the shown chart clears the cache.
 */
package com.qualara.vis.component;

import com.qualara.vis.Visualization;
import com.qualara.vis.component.hit.HitDetector;
import com.qualara.vis.exception.VisualizationException;
import com.qualara.vis.implementation.ComponentNavigation;
import com.qualara.vis.specification.SpecificationChangeEvent;
import com.qualara.vis.specification.SpecificationChangeListener;
import com.qualara.vis.util.Log;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Shows a visualization at the component's size, moved by its navigation, with the overlay
 * painters (selections, highlights) drawn on top.
 */
public class VisualizationComponent extends JComponent {

	/** Draws over the chart, in screen coordinates. */
	public interface OverlayPainter {
		void paintOverlay(Graphics2D g, VisualizationComponent component);
	}

	private Visualization visualization;
	private BufferedImage image;
	private final ComponentNavigation navigation = new ComponentNavigation();
	private final List<OverlayPainter> overlays = new ArrayList<OverlayPainter>();
	private final HitDetector hitDetector = new HitDetector(this);
	// a changed specification is drawn anew
	private final SpecificationChangeListener specListener = new SpecificationChangeListener() {
		public void specificationChanged(SpecificationChangeEvent event) {
			// Clearing the image makes the next paint render the chart again; repaint alone would
			// reuse the stale image.
			image = null;
			repaint();
		}
	};

	public void setVisualization(Visualization visualization) {
		// Unhooks the listener so the old specification's changes no longer clear this component's
		// image.
		if (this.visualization != null) {
			this.visualization.getSpecification().removeSpecificationChangeListener(specListener);
		}
		if (visualization != null) {
			visualization.getSpecification().addSpecificationChangeListener(specListener);
		}
		this.visualization = visualization;
		// A null visualization leaves only the overlays painted.
		image = null;
		repaint();
	}

	public Visualization getVisualization() {
		return visualization;
	}

	/** Whether there is a chart to act on. */
	public boolean ready() {
		return visualization != null;
	}

	public ComponentNavigation getNavigation() {
		return navigation;
	}

	public HitDetector getHitDetector() {
		return hitDetector;
	}

	public void addOverlayPainter(OverlayPainter painter) {
		overlays.add(painter);
	}

	public void removeOverlayPainter(OverlayPainter painter) {
		overlays.remove(painter);
	}

	/** Draws the overlay again, over the chart already drawn. */
	public void repaintOverlay() {
		// The cached image is reused unless the size changed, so this redraws the overlays without
		// rendering the chart again.
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Paints on a copy so changes made by the chart and the overlays do not reach the caller's
		// graphics; the finally block always disposes it.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			if (visualization != null && getWidth() > 0 && getHeight() > 0) {
				// For example, a 400x300 image cached before the component grows to 500x300 is
				// rendered again at 500x300.
				if (image == null || image.getWidth() != getWidth() || image.getHeight() != getHeight()) {
					visualization.setOutputSize(getWidth(), getHeight());
					try {
						image = visualization.makeImage();
					} catch (VisualizationException e) {
						Log.warning("Cannot draw the visualization: " + e);
						// With the image left null, only the overlays show, and the next paint
						// tries to render again.
						image = null;
					}
				}
				if (image != null) {
					g2.drawImage(image, navigation.getTransform(), null);
				}
			}
			// Overlays run even without a chart or at zero size.
			for (OverlayPainter p : overlays) {
				p.paintOverlay(g2, this);
			}
		} finally {
			g2.dispose();
		}
	}
}
