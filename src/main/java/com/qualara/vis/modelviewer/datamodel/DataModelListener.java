package com.qualara.vis.modelviewer.datamodel;

import com.qualara.vis.modelviewer.view.ViewType;

/**
 * Told when the data model changes or a view of it is to be drawn again.
 */
public interface DataModelListener {

	/**
	 * Called with the kind of change; each listener reacts to the kinds it uses.
	 */
	void dataModelChanged(DataModelChangeType type);

	void viewRefreshed(ViewType type);
}
