package com.qualara.vis.modelviewer.component;

import com.qualara.vis.graphboard.Graphboard;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.modelviewer.datamodel.DataModel;

import java.awt.Component;
import java.awt.Container;

import javax.swing.LayoutFocusTraversalPolicy;

/**
 * Tab order within the graph board: its components in layout order, starting and ending at the
 * board itself so that the chart can take keys.
 */
@Copyright
public class GraphboardTraversalPolicy extends LayoutFocusTraversalPolicy {

	private final Graphboard canvas;
	private final DataModel dataModel;

	public GraphboardTraversalPolicy(Graphboard canvas, DataModel dataModel) {
		this.canvas = canvas;
		this.dataModel = dataModel;
	}

	/**
	 * The board comes first only while it can take focus. Otherwise the layout order picks the
	 * first component, as for any other container.
	 */
	@Override
	public Component getDefaultComponent(Container root) {
		return canvas.isFocusable() ? canvas : super.getDefaultComponent(root);
	}
}
