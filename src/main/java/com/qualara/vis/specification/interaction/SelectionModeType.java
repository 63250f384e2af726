package com.qualara.vis.specification.interaction;

/**
 * How the user selects on a chart: by dragging a rectangle, drawing a lasso, or pointing.
 */
public enum SelectionModeType {
	/**
	 * HOVER selects by pointing, with no drag or drawn outline.
	 */
	RECTANGLE, LASSO, HOVER
}
