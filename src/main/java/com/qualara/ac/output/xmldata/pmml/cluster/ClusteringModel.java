/*
 * Holds a clustering model description: its name, mining function, algorithm, model class,
 * declared cluster count, mining schema, output, statistics, comparison measure, clustering fields
 * and clusters. Most members are plain accessors. The cluster helpers walk clusterList, so
 * setClusterList must be called before getTotalClusterSize or getCluster. The two feature-list
 * getters split the mining schema's fields by usage type, so setMiningSchema must be called before
 * them. They build their lists on the first call and then keep them, so a schema set later is not
 * reflected.
 */
package com.qualara.ac.output.xmldata.pmml.cluster;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.output.xmldata.pmml.common.MiningSchema;
import com.qualara.ac.output.xmldata.pmml.common.ModelStats;
import com.qualara.ac.output.xmldata.pmml.common.Output;

import java.util.ArrayList;
import java.util.List;

@Copyright
public class ClusteringModel {
	public enum MiningFunction {
		associationRules,
		sequences,
		classification, 
		regression,
		clustering,
		timeSeries
	}
	public static enum modelClassType {
		centerBased,
		distributionBased
	}

	private String modelName;
	private MiningFunction functionName;
	private String algorithmName;
	private modelClassType modelClass;
	/**
	 * Set on its own and never derived from clusterList, so nothing here keeps it equal to the
	 * number of clusters in the list.
	 */
	private int numberOfClusters;
	private MiningSchema miningSchema;
	private Output output;
	private ModelStats modelStats;
	private ComparisonMeasure comparisonMeasure;
	private List<ClusteringField> clusteringFieldList;
	private List<Cluster> clusterList;
	private List<MiningField> clusterFeatureList;
	private List<MiningField> clusterEvalFeatureList;

	public String getModelName() {
		return modelName;
	}
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}
	public MiningFunction getFunctionName() {
		return functionName;
	}
	public void setFunctionName(MiningFunction functionName) {
		this.functionName = functionName;
	}
	public String getAlgorithmName() {
		return algorithmName;
	}
	public void setAlgorithmName(String algorithmName) {
		this.algorithmName = algorithmName;
	}
	public modelClassType getModelClass() {
		return modelClass;
	}
	public void setModelClass(modelClassType modelClass) {
		this.modelClass = modelClass;
	}
	public int getNumberOfClusters() {
		return numberOfClusters;
	}
	/**
	 * Adds up each cluster's size, so sizes 10, 25 and 5 give 40. An empty list gives 0, and a
	 * clusterList that was never set throws NullPointerException.
	 */
	public int getTotalClusterSize() {
		int totalClusterSize = 0;
		for (Cluster cluster : clusterList) {
			totalClusterSize += cluster.getSize();
		}
		return totalClusterSize;
	}
	public void setNumberOfClusters(int numberOfClusters) {
		this.numberOfClusters = numberOfClusters;
	}
	
	public void setMiningSchema(MiningSchema miningSchema) {
		this.miningSchema = miningSchema;
	}
	
	public void setComparisonMeasure(ComparisonMeasure comparisonMeasure) {
		this.comparisonMeasure = comparisonMeasure;
	}
	
	public void setClusterList(List<Cluster> clusterList) {
		this.clusterList = clusterList;
	}

	public Output getOutput() {
		return output;
	}
	public void setOutput(Output output) {
		this.output = output;
	}
	
	public ModelStats getModelStats() {
		return modelStats;
	}
	public void setModelStats(ModelStats modelStats) {
		this.modelStats = modelStats;
	}
	public List<ClusteringField> getClusteringFieldList() {
		return clusteringFieldList;
	}
	public void setClusteringFieldList(List<ClusteringField> clusteringFieldList) {
		this.clusteringFieldList = clusteringFieldList;
	}

	public MiningSchema getMiningSchema() {
		return miningSchema;
	}
	
	public ComparisonMeasure getComparisonMeasure() {
		return comparisonMeasure;
	}
	
	public List<Cluster> getClusterList() {
		return clusterList;
	}
	
	/**
	 * A linear search that returns the first cluster whose name matches, or null when none does.
	 * clusterName must not be null, because equals is called on it.
	 */
	public Cluster getCluster(String clusterName) {
		for(Cluster cluster : clusterList) {
			if(clusterName.equals(cluster.getClusterName()))
				return cluster;
		}
		return null;
	}
	
	/**
	 * Filled once, on the first call, with the schema's active fields in schema order. Later calls
	 * return the same list even if the schema has changed.
	 */
	public List<MiningField> getClusterFeatureList() {
		if (null == clusterFeatureList) {
			clusterFeatureList = new ArrayList<MiningField>();
			List<MiningField> miningFieldList = getMiningSchema().getMiningFieldList();
			for (MiningField miningField : miningFieldList) {
				if (miningField.getUsageType() == MiningField.FieldUsageType.active) {
					clusterFeatureList.add(miningField);
				}
			}
		}
		return clusterFeatureList;
	}
	
	public List<MiningField> getClusterEvalFeatureList() {
		if (null == clusterEvalFeatureList) {
			clusterEvalFeatureList = new ArrayList<MiningField>();
			List<MiningField> miningFieldList = getMiningSchema().getMiningFieldList();
			for (MiningField miningField : miningFieldList) {
				// Supplementary fields go here instead of into the active list, so the two cached
				// lists never share a field.
				if (miningField.getUsageType() == MiningField.FieldUsageType.supplementary) {
					clusterEvalFeatureList.add(miningField);
				}
			}
		}
		return clusterEvalFeatureList;
	}
}
