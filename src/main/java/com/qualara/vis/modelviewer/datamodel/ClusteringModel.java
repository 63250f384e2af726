package com.qualara.vis.modelviewer.datamodel;

import com.qualara.vis.modelviewer.copyright.Copyright;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A clustering model of the document: its clusters, the predictors they are made from, the
 * evaluation fields that may be shown beside them, and how the clusters view shows them.
 */
@Copyright
public class ClusteringModel {

	private final List<Cluster> clusters = new ArrayList<Cluster>();
	private final List<Feature> features = new ArrayList<Feature>();
	private final List<Feature> evalFeatures = new ArrayList<Feature>();
	private List<Feature> selectedEvalFeatures = null;

	private boolean showFeature = true;
	private boolean showEvaluationField = false;
	private boolean showDescription = true;
	private boolean showMembership = true;
	private int maxCategories = 10;
	private boolean checkScalability = false;
	private DataModel.ClusterViewType cellsType = DataModel.ClusterViewType.cellsDistribution;

	public List<Cluster> getClusters() {
		return Collections.unmodifiableList(clusters);
	}

	void addCluster(Cluster cluster) {
		clusters.add(cluster);
	}

	/** The predictors the clusters are made from. */
	public List<Feature> getFeatures() {
		return Collections.unmodifiableList(features);
	}

	void addFeature(Feature feature) {
		features.add(feature);
	}

	/** The fields that may be shown beside the predictors; empty when the model has none. */
	public List<Feature> getClusterDisplayedEvalFeatureList() {
		return Collections.unmodifiableList(evalFeatures);
	}

	void addEvalFeature(Feature feature) {
		evalFeatures.add(feature);
	}

	/** The evaluation fields the user chose to show; null until chosen. */
	public List<Feature> getSelectedEvalFeatureList() {
		return selectedEvalFeatures;
	}

	public void setSelectedEvalFeatureList(List<Feature> list) {
		selectedEvalFeatures = list;
	}

	public boolean isClusterShowFeature() {
		return showFeature;
	}

	public void setClusterShowFeature(boolean show) {
		showFeature = show;
	}

	public boolean isClusterShowEvaluationField() {
		return showEvaluationField;
	}

	public void setClusterShowEvaluationField(boolean show) {
		showEvaluationField = show;
	}

	public boolean isClusterShowDescription() {
		return showDescription;
	}

	public void setClusterShowDescription(boolean show) {
		showDescription = show;
	}

	public boolean isClusterShowMembership() {
		return showMembership;
	}

	public void setClusterShowMembership(boolean show) {
		showMembership = show;
	}

	public int getClusterMaxCategories() {
		return maxCategories;
	}

	public void setClusterMaxCategories(int max) {
		maxCategories = max;
	}

	/** Whether the view is to check, when next built, that it can show every cell. */
	public boolean isCheckScalability() {
		return checkScalability;
	}

	public void setCheckScalability(boolean check) {
		checkScalability = check;
	}

	public DataModel.ClusterViewType getClusterCellsType() {
		return cellsType;
	}

	public void setClusterCellsType(DataModel.ClusterViewType type) {
		cellsType = type;
	}
}
