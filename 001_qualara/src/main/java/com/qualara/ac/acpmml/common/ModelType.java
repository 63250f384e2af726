/*
 * Lists the model kinds the scoring code recognises, and maps a model name to one of them with
 * fromString. Names must match the constant name exactly, and any name that does not match yields
 * Unknown.
 */
package com.qualara.ac.acpmml.common;

/**
 * Indicates model type that is supported now.
 * 
 */
public enum ModelType {
    Unknown,
    RootModel,
    AssociationModel,
    BaselineModel,
    BayesNetModel,
    BayesianNetworkModel,
    ClusteringModel,
    GaussianProcessModel,
    GeneralRegressionModel,
    MiningModel,
    NaiveBayesModel,
    NearestNeighborModel,
    NearestNeighborModels,
    NeuralNetwork,
    RegressionModel,
    RuleSetModel,
    SequenceModel,
    Scorecard,
    //SVMModels
    SupportVectorMachineModel,
    
    SpatialTemporalRegression,
    TemporalCausalModeling,
    TextModel,
    TimeSeriesModel,
    TreeModel,
    DecisionTree,
    Regression,
    
    DiscriminantModel,
    
    //Extensions
    Extension,
    Ext_Transformations,
    Ext_TSCXML,
    Ext_SplitModels,
    Ext_MultiModels,
    ;
    
    // Types from Ext_Transformations on are never matched by name.
    public static ModelType fromString(String value) {
        for(ModelType t : ModelType.values()) {
            // The scan stops at Ext_Transformations, so only constants declared before it can
            // match. For example, "Extension" returns Extension, while "Ext_SplitModels" returns
            // Unknown. A null value matches nothing, because equals(null) is false, so it also
            // yields Unknown.
            if (t == Ext_Transformations) {
                return Unknown;
            }
            if (t.name().equals(value)) {
                return t;
            }
        }
        
        return Unknown;
    }
}
