package com.qualara.vis.modelviewer;

import com.qualara.vis.Visualization;
import com.qualara.vis.modelviewer.component.ModelViewerUIComponentImpl;
import com.qualara.vis.modelviewer.view.ViewInfo;

/**
 * A viewer of one model document.
 */
public interface ModelViewer {

	/** The component that shows the viewer. */
	ModelViewerUIComponentImpl getComponent();

	/** The views of the viewer, for export. */
	ViewInfo[] getViewInformation();

	/** The charts of the view of the name, for export; empty when the view draws none. */
	Visualization[] makeVisualizationsForView(String name);
}
