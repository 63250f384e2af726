package com.qualara.vis.modelviewer.view;

/**
 * Whether a view shown again is first built again from the data model.
 */
public enum RebuildMethod {
	/**
	 * NORMAL builds the view again before it is shown; NONE shows it as last built.
	 */
	NORMAL, NONE
}
