package com.qualara.vis.modelviewer.datamodel;

/**
 * What changed in the data model, for the views that listen to it.
 */
public enum DataModelChangeType {
	/** the cluster display settings: the clusters view is built again */
	CLUSTER_MAINVIEW_TYPE
}
