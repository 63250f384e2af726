package com.qualara.vis.graphboard.palette;

import javax.swing.JToolBar;

/**
 * The tool bar of a graphboard; each of its palettes (coordinates, categories, properties,
 * interactions, navigation) has a behaviour a view sets.
 */
public class GraphboardToolBar extends JToolBar {

	/** Whether a palette is offered. */
	public enum Behavior {
		/**
		 * The three behaviours a view can give a palette.
		 */
		ALWAYS_AVAILABLE, AVAILABLE, UNAVAILABLE
	}
}
