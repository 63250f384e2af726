package com.qualara.vis.modelviewer.view;

/**
 * The views the model viewer has: a main view shows the model as a whole, an auxiliary view a
 * part of it chosen in the main view.
 */
public enum ViewType {
	/**
	 * The string is the name shown and exported, so changing it changes exported names. The flag
	 * tells main views (true) from auxiliary ones.
	 */
	CLUSTERS("clusters", true),
	CLUSTER_COMPARISON("clusterComparison", false),
	BAYESIANNETWORK_NODE("bayesianNetworkNode", true),
	BAYESIANNETWORK_CHAR("bayesianNetworkChar", true),
	BAYESIANNETWORK_CPT("bayesianNetworkCpt", true),
	BN_CPTMODEL("bnCptModel", false);

	private final String name;
	private final boolean mainView;

	ViewType(String name, boolean mainView) {
		this.name = name;
		this.mainView = mainView;
	}

	/** The name by which a view of this type is shown and exported. */
	public String getName() {
		return name;
	}

	public boolean isMainView() {
		return mainView;
	}
}
