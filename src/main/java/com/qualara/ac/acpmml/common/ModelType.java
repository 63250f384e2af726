/*
 * Model type names with a fromString lookup that returns Unknown for anything it does not match.
 */
package com.qualara.ac.acpmml.common;

public enum ModelType {
    Unknown, RootModel, AssociationModel,BaselineModel,BayesNetModel,BayesianNetworkModel,ClusteringModel,GaussianProcessModel,GeneralRegressionModel,MiningModel,NaiveBayesModel,
    NearestNeighborModel,NearestNeighborModels,NeuralNetwork,RegressionModel,RuleSetModel,SequenceModel,Scorecard,
    SupportVectorMachineModel,SpatialTemporalRegression,TemporalCausalModeling,TextModel,TimeSeriesModel,TreeModel,DecisionTree,Regression,DiscriminantModel,
    Extension,Ext_Transformations, Ext_TSCXML, Ext_SplitModels, Ext_MultiModels;

    public static ModelType fromString(String value) {

        for (ModelType t : values()) {
        	// extension types are not matched by name
        	if(t == Ext_Transformations){ 
        		break;
        	}

            if (t.name().equals(value)) return t;
        }

        return Unknown;
    }
}
