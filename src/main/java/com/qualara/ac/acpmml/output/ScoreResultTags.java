/*
 * Tag strings that mark what kind of value a score result carries, grouped for tree node ids,
 * Kohonen clustering, anomaly detection, KNN and association results. createOutput compares a
 * descriptor's tag with these using equals, so the string contents decide a match, not identity.
 */
package com.qualara.ac.acpmml.output;

public interface ScoreResultTags
{    
    /**
     * Matched for EntityId results; the node id field is nominal, with integer or string storage
     * chosen by the model settings.
     */
    public static final String TREE_NODE_ID = "tree-nodeid";
    public static final String Clustering_KohonenX = "clustering-kohonen-x";
    public static final String Clustering_KohonenY = "clustering-kohonen-y";
    public static final String Clustering_KohonenXY = "clustering-kohonen-xy";

    /**
     * createOutput types each anomaly tag separately, and a ClusterId tag not listed there becomes
     * a nominal string.
     */
    public static final String Clustering_AD_Flag = "anomaly-flag";
    public static final String Clustering_AD_Index = "anomaly-index";
    public static final String Clustering_AD_ClusterId = "anomaly-clusterid";
    public static final String Clustering_AD_VarName = "anomaly-varname";
    public static final String Clustering_AD_VarImpact = "anomaly-avrimpact";

    public final static String KNN_DESCRIPTOR = "knn-descriptor";
    public final static String KNN_CASEID = "knn-caseid";
    public final static String KNN_DISTANCE = "knn-distance";
    public final static String KNN_CASELABEL = "knn-caselabel";

    public final static String Association_RuleID = "association_ruleid";
    public final static String Association_Confidence = "association_confidence";
    public final static String Association_Prediction = "association_prediction";
    public final static String Association_AntecedentSupport = "association_antecedentsupport";
    public final static String Association_RuleSupport = "association_rulesupport";
    public final static String Association_Lift = "association_lift";
    public final static String Association_Deployability = "association_deployability";
}
