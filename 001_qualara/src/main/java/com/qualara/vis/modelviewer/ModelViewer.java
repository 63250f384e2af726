package com.qualara.vis.modelviewer;

import com.qualara.vis.modelviewer.component.ModelViewerUIComponentImpl;

/**
 * A viewer of one model document.
 */
public interface ModelViewer {

	/** The component that shows the viewer. */
	ModelViewerUIComponentImpl getComponent();
}
