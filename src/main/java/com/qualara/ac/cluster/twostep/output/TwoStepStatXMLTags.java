/*
 * Shared string constants used as names in the TwoStep statistics output. Interface fields are
 * implicitly public, static and final, so the explicit modifiers on the first constant change
 * nothing, and callers read every constant directly through the interface.
 */
package com.qualara.ac.cluster.twostep.output;

public interface TwoStepStatXMLTags
{
  public static final String VAL_ = "";
  String VAL_TWOSTEP = "TwoStep";
  String VAL_CLUSTERING = "Clustering";
  
  /**
   * Values are exact, case-sensitive strings, so a key must be matched with the same spelling and
   * case as declared here.
   */
  String VAL_NUMOFCLUSTERS = "numOfClusters";
  String VAL_EXTREMEOUTLIERS = "extremeOutliers";
  String VAL_ACTUALOUTLIERS = "actualOutliers";
  String VAL_NUMOFOUTLIERCLUSTERS = "numOfOutlierClusters";
  String VAL_MODELGOODNESS = "modelgoodness";
  String VAL_FEATUREIMPORTANCE = "featureimportance";
  String VAL_FEATUREFILTERING = "featurefiltering";
  String VAL_MODEL_CRITERION = "modelcriterion";
  String VAL_CRITERION = "criterion";
  
  String VAL_IMPORTANCE= "importance";  
  String VAL_REASON= "reason";
  
  String VAL_TIGHTNESS = "tightness";
  String VAL_GOODNESS = "goodness";
  
  String VAL_STRENGTH = "strength";
  
  String VAL_FEATURE_LIST = "FeatureList";
  
  String VAL_CLUSTER_RANKING = "clusterranking";
  String VAL_CLUSTERDISTANCE = "clusterdistance";
  String VAR_FIELD_INFORMATION = "fieldinformation";
  String VAR_CONTINUES_FIELD="continuesfield";
  String VAR_CATEGORICAL_FIELD="categoricalfield";
  String VAR_FIELDS = "fields";
  
  /**
   * The capitalized names in this group are separate strings from the lower-case ones above, for
   * example ClusterTightness versus tightness.
   */
  String VAL_REGULAR_CLUSTER_RANKING = "RegularClusterRanking";
  String VAL_OUTLIER_CLUSTER_RANKING = "OutlierClusterRanking";
  String VAL_OUTLIER_CLUSTER_GROUPING = "OutlierClusterGrouping";
  String VAL_CLUSTER_TIGHTNESS = "ClusterTightness";
  String VAL_CLUSTER_IMPORTANCE = "ClusterImportance";
  String VAL_CLUSTER_GOODNESS = "ClusterGoodness";
  String VAL_OUTLIER_SIZE = "OutlierSize";
  String VAL_OUTLIER_STRENGTH = "OutlierStrength";
}
