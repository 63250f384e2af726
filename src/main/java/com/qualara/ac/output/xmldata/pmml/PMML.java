/*
 * Holds a parsed PMML document as a plain bean: its version, its data and transformation
 * dictionaries, and one slot for each kind of model it can carry (tree, general regression, time
 * series, clustering, association). Each field starts null and changes only through its setter,
 * and each getter returns the field as it stands. Extractors read the slot for their model kind,
 * such as the clustering model for the cluster outputs and the association model for the rule
 * statistics. A slot that is still null there surfaces as a NullPointerException, which those
 * extractors catch.
 */
package com.qualara.ac.output.xmldata.pmml;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.association.AssociationModel;
import com.qualara.ac.output.xmldata.pmml.cluster.ClusteringModel;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.TransformationDictionary;
import com.qualara.ac.output.xmldata.pmml.generalregression.GeneralRegressionModel;
import com.qualara.ac.output.xmldata.pmml.timeseries.TimeSeriesModel;
import com.qualara.ac.output.xmldata.pmml.tree.TreeModel;

/**
 * Root of a parsed PMML document: its dictionaries and the model it holds.
 */
@Copyright
public class PMML {
	private String version;
	private DataDictionary dataDictionary;
	private TransformationDictionary transformationDictionary;
	private TreeModel treeModel;
	private GeneralRegressionModel generalRegressionModel;
	private TimeSeriesModel timeSeriesModel;
	/**
	 * Stays null until setClusteringModel is called; the cluster extractors read it.
	 */
	private ClusteringModel clusteringModel;
	/**
	 * RuleStatistics reads the rule list of this model.
	 */
	private AssociationModel associationModel;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public DataDictionary getDataDictionary() {
		return dataDictionary;
	}

	public void setDataDictionary(DataDictionary dataDictionary) {
		this.dataDictionary = dataDictionary;
	}

	public TransformationDictionary getTransformationDictionary() {
		return transformationDictionary;
	}

	public void setTransformationDictionary(TransformationDictionary transformationDictionary) {
		this.transformationDictionary = transformationDictionary;
	}

	public TreeModel getTreeModel() {
		return treeModel;
	}

	public void setTreeModel(TreeModel treeModel) {
		this.treeModel = treeModel;
	}

	public GeneralRegressionModel getGeneralRegressionModel() {
		return generalRegressionModel;
	}

	public void setGeneralRegressionModel(GeneralRegressionModel generalRegressionModel) {
		this.generalRegressionModel = generalRegressionModel;
	}

	public TimeSeriesModel getTimeSeriesModel() {
		return timeSeriesModel;
	}

	public void setTimeSeriesModel(TimeSeriesModel timeSeriesModel) {
		this.timeSeriesModel = timeSeriesModel;
	}

	public ClusteringModel getClusteringModel() {
		return clusteringModel;
	}

	public void setClusteringModel(ClusteringModel clusteringModel) {
		this.clusteringModel = clusteringModel;
	}

	public AssociationModel getAssociationModel() {
		return associationModel;
	}

	public void setAssociationModel(AssociationModel associationModel) {
		this.associationModel = associationModel;
	}
}
