package com.qualara.shared.export.table_export.common;

import com.qualara.shared.export.ISpssExportable;
import com.qualara.vis.modelviewer.ModelViewer;

/**
 * An exported item (of image type) that shows a model: its viewer, the viewers of its child windows, and its
 * print setting ("all" exports every view).
 */
public interface IModelExportable extends ISpssExportable {

	ModelViewer getModelViewer();

	/**
	 * The viewers of the model's child windows, exported alongside the main model viewer.
	 */
	ModelViewer[] getChildrenModelViewers();

	String getPrintSetting();
}
