package com.qualara.vis.modelviewer.interactivity;

import com.qualara.vis.component.VisualizationComponent;

/**
 * A view that works out the selection shapes to draw over its chart.
 */
public interface DrawSelectionShapeUpdater {

	/** Puts the shapes of the current selection into the data model. */
	void updateDrawSelectionShape(VisualizationComponent visComp);
}
