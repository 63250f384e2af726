/*
 * Validates a cluster model's requested output artifacts against a fixed list of keys. isValid
 * first runs checkSettings, which passes each name from getRequestedWiz that
 * ClusterArtifactsKey.isValid rejects to setInvalidMessage. It then reports success only when both
 * the missing and the invalid messages held by the OutputSettings base class are empty. Because
 * the check runs inside isValid, the invalid message reflects the names requested at the time of
 * the call.
 */
package com.qualara.ac.output.cluster.settings;

import com.qualara.ac.outputdeprecated.common.settings.OutputSettings;

import org.apache.log4j.Logger;

/**
 * The output settings (customization and validation) for the Cluster model
 */
public class ClusterOutputSettings extends OutputSettings
{
	protected static Logger log = Logger.getLogger(ClusterOutputSettings.class);
	
	public ClusterOutputSettings() {
		super();
	}
	
	/**
	 * Find out whether the options are all valid
	 */
	public boolean isValid() {
		// Unknown artifact names are recorded before the messages are read; this class never sets
		// the missing message, so whatever it holds was set through the base class.
		checkSettings();
		// Either message being non-empty fails validation, so an unknown artifact name alone is
		// enough to return false.
		if (getMissingMessage().isEmpty() && getInvalidMessage().isEmpty())
			return true;
		
		return false;
	}
	
	private void checkSettings() {
		// Each rejected name is passed on with its own setInvalidMessage call, so two bad names
		// mean two calls; how the message combines them is up to the base class.
		for (String request : this.getRequestedWiz()) {
			if (!ClusterArtifactsKey.isValid(request))
				setInvalidMessage(request);
		}
	}
	
	/**
	 * Artifact keys grouped by report section; each key is a section prefix, a dot and the
	 * artifact name, for example review.recordsSummaryTable.
	 */
	public static class ClusterArtifactsKey {
		
		//Model Review
		public static final String ModelSpecificationsTable = "review.modelSpecificationsTable";
		public static final String RecordsSummaryTable = "review.recordsSummaryTable";
		public static final String FieldTransformationsTable = "review.fieldTransformationsTable";
		public static final String ExcludedInputsTable = "review.excludedInputsTable";
		
		//Model Evaluation
		public static final String ModelQualityTable = "evaluation.modelQualityTable";
		public static final String FeatureImportanceBar = "evaluation.featureImportanceBar";
		public static final String FeatureImportanceWordCloud = "evaluation.featureImportanceWordCloud";
		public static final String OutlierClustersTable = "evaluation.outlierClustersTable";
		public static final String OutlierClustersBubble = "evaluation.outlierClustersBubble";
		
		//Cluster Interpretation
		public static final String ClusterProfilesUsingAcrossClusterFeatureImportanceTable = "interpretation.clusterProfilesUsingAcrossClusterFeatureImportanceTable";
		public static final String ClusterProfilesUsingAcrossClusterFeatureImportanceBar = "interpretation.clusterProfilesUsingAcrossClusterFeatureImportanceBar";
		public static final String ClusterProfilesUsingAcrossClusterFeatureImportanceBubble = "interpretation.clusterProfilesUsingAcrossClusterFeatureImportanceBubble";
		public static final String ClusterProfilesUsingAcrossClusterFeatureImportanceBox = "interpretation.clusterProfilesUsingAcrossClusterFeatureImportanceBox";
		public static final String ClusterProfilesUsingWithinClusterFeatureImportanceTable = "interpretation.clusterProfilesUsingWithinClusterFeatureImportanceTable";
		public static final String ClusterDistancesGraph = "interpretation.clusterDistancesGraph";
		
		/**
		 * Exact, case-sensitive match against the fifteen keys above. Because equals is called on
		 * the constants, a null name returns false instead of throwing. For example
		 * evaluation.modelQualityTable passes while Evaluation.modelQualityTable does not.
		 */
		public static boolean isValid(String name) {
			if (ModelSpecificationsTable.equals(name) 
					|| RecordsSummaryTable.equals(name)
					|| FieldTransformationsTable.equals(name)
					|| ExcludedInputsTable.equals(name)
					|| ModelQualityTable.equals(name)
					|| FeatureImportanceBar.equals(name)
					|| FeatureImportanceWordCloud.equals(name)
					|| OutlierClustersTable.equals(name)
					|| OutlierClustersBubble.equals(name)
					|| ClusterProfilesUsingAcrossClusterFeatureImportanceTable.equals(name)
					|| ClusterProfilesUsingAcrossClusterFeatureImportanceBar.equals(name)
					|| ClusterProfilesUsingAcrossClusterFeatureImportanceBubble.equals(name)
					|| ClusterProfilesUsingAcrossClusterFeatureImportanceBox.equals(name)
					|| ClusterProfilesUsingWithinClusterFeatureImportanceTable.equals(name)
					|| ClusterDistancesGraph.equals(name)) {
				return true;
			}
			return false;
		}
	}
}
