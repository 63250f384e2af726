package com.qualara.vis.graphboard;

import com.qualara.vis.component.VisualizationComponent;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The board a chart is shown and edited on.
 */
public class Graphboard extends JPanel {

	private final VisualizationComponent visualizationComponent = new VisualizationComponent();
	private final GraphboardModel model = new GraphboardModel(this);

	public Graphboard() {
		super(new BorderLayout());
		setFocusable(true);
		add(visualizationComponent, BorderLayout.CENTER);
	}

	public GraphboardModel getModel() {
		return model;
	}

	public VisualizationComponent getVisualizationComponent() {
		return visualizationComponent;
	}
}
