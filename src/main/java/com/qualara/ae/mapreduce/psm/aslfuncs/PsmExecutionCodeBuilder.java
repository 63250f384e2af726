/*
 * Turns a JSON configuration into the execution code for a PSM function. build always runs the
 * subclass's validateConfigurationParameters before getExecutionCode, so generation only ever sees
 * a configuration that passed validation. The protected helpers give subclasses fixed, named
 * LocalExecution streams to combine: reference-model building, scoring, ensembling and ensemble
 * evaluation, each an ordered array of ComponentCode wrapping an anonymous StreamComponent. The
 * scoring and evaluation streams share the parameter set from makeScoringParams, which differs
 * only through its boolean flag. exists lets subclasses tell a key that is missing from conf apart
 * from one that is present.
 */
package com.qualara.ae.mapreduce.psm.aslfuncs;

import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.functional.Function1;

abstract class PsmExecutionCodeBuilder {

    /**
     * Subclasses must throw EvaluationException here for any configuration they cannot build from;
     * build calls this before getExecutionCode.
     */
    abstract void validateConfigurationParameters(JObject conf) throws EvaluationException;
    
    /**
     * When reached through build, conf has already passed validateConfigurationParameters, so
     * implementations may rely on those checks.
     */
    abstract ExecutionCode getExecutionCode(JObject conf, LocalExecution eXml);
    
    ExecutionCode build(JObject conf, LocalExecution eXml) throws EvaluationException {
        
        // The order matters: validation must run first so that getExecutionCode never builds from
        // an invalid configuration.
        validateConfigurationParameters(conf);
        return getExecutionCode(conf, eXml);
    }
    
    /**
     * Uses conf.filter only to visit every key and ignores what filter returns; the result is true
     * if any visited key equals param. A key whose value is null or of the wrong type still counts
     * as present.
     */
    protected boolean exists(JObject conf, String param) {
        
        // A one-element array is used because the anonymous class cannot assign to a captured
        // local variable, but it can change an array element.
        final boolean[] bRet = {false};
        final String param_f = param;
        
        conf.filter(new Function1<String, Boolean> (){

            public Boolean apply(String arg) {
                
                if(arg.equals(param_f))
                    bRet[0] = true;
                
                // Returning true for every key means the callback never rejects an entry; it only
                // records a match.
                return true;
            }});
        
        return bRet[0];
    }
    
    /**
     * Builds a two-step stream: a dataread component with no parameters, followed by a copy of the
     * last component of eXml. conf is not read here.
     */
    protected LocalExecution getReferenceModelExecution(JObject conf, LocalExecution eXml) {
        
        //build the reference model building execution
        ComponentCode last = eXml.getLastComponent().copy();
        ComponentCode op = new ComponentCode(new StreamComponent() {
            { componentId = "dataread"; moduleId = "dataread"; }
        });

        final LocalExecution eref = new LocalExecution(new ComponentCode[] { op,last}){
            { streamName = "referenceModelBuilding"; }
        };
        
        return eref;
    }

    /**
     * Builds a three-step stream: dataread with the AsbfParser class and an empty parser config,
     * then cf_scoring, then an ensembler component with the id ranking. conf is not read.
     */
    protected LocalExecution getScoringExecution(JObject conf) {
        
        // ---------------- (2) Scoring Execution ----
        ComponentCode serve2 = new ComponentCode(new StreamComponent() {
            { componentId = "dataread"; moduleId = "dataread";
            parameters = new Parameters(new Parameter[] { 
                new Parameter("parser", 
                        new StructParamValue(new Parameter[]{ 
                           new Parameter("class", 
                               new StringParamValue("com.qualara.ae.asbfparser.AsbfParser")),
                               new Parameter("config",new StructParamValue(new Parameter[0] )) }))
                }
                );
            }
        });
        
        // Passing false sets isReferenceModel, isProbabilityCategory and isBaseModels to false for
        // plain base-model scoring.
        ComponentCode score2 = new ComponentCode(new StreamComponent() {
            { componentId = "scoring"; moduleId = "cf_scoring"; parameters = makeScoringParams(false); }
        });
        ComponentCode ranking = new ComponentCode(new StreamComponent() {
            { componentId = "ranking"; moduleId = "ensembler"; }
        });
        LocalExecution scoringExecution = new LocalExecution(new ComponentCode[] {
                serve2, score2, ranking }) {
                    { streamName = "scoreBaseModel"; }
                };
        
        return scoringExecution;
    }
    
    /**
     * conf is final because the StreamComponent instance initializer below reads it.
     */
    protected LocalExecution getEnsemblingExecution(final JObject conf) {
        
        // ---------------- (3) Ensembling Execution ----
        ComponentCode ensembling = new ComponentCode(new StreamComponent() {
            {
                componentId = "ensembler";
                moduleId = "ensembler";
                Integer modelNum = conf.getInt("ensembleModelsNum");                
                // If ensembleModelsNum is missing, conf.getInt returns null and the limit falls
                // back to 10. For example, with no key MaxBaseModelNum is 10, and with
                // ensembleModelsNum set to 4 it is 4.
                if (modelNum == null) {
                    modelNum = 10;
                }
                parameters = new Parameters(new Parameter[] { new Parameter("MaxBaseModelNum", new IntParamValue(modelNum)) });
            }
        });
        return new LocalExecution(new ComponentCode[] {ensembling}) { { streamName = "ensembleModelBuilding"; } };
    }
    
    /**
     * Same reader as the scoring stream, but it scores in ensemble mode and passes the output to
     * the cf_me component, named ensembleModelEvaluation.
     */
    protected LocalExecution getModelEvaluationExecution(JObject conf) {
        
        // ---------------- (4) Model Evaluation Execution ----
        ComponentCode serve3 = new ComponentCode(new StreamComponent() {
            { 
                componentId = "dataread"; 
                moduleId = "dataread";
                
                parameters = new Parameters(new Parameter[] { 
                    new Parameter("parser", 
                        new StructParamValue(new Parameter[]{ 
                           new Parameter("class", 
                             new StringParamValue("com.qualara.ae.asbfparser.AsbfParser")),
                           new Parameter("config",new StructParamValue(new Parameter[0] )) }))
                 }
                );
            }
        });
        // Passing true sets isReferenceModel, isProbabilityCategory and isBaseModels to true,
        // unlike the scoring stream.
        ComponentCode score3 = new ComponentCode(new StreamComponent() {
            { componentId = "scoring"; moduleId = "cf_scoring"; parameters = makeScoringParams(true); }
        });
        ComponentCode me = new ComponentCode(new StreamComponent() {
            { componentId = "me"; moduleId = "cf_me";
              // Runs with an empty frequency weight field and no adjusted propensity; the
              // partition name is still given as test.
              parameters = new Parameters(new Parameter[] {
                                            Parameter.makeStringParam("FrequencyWeightField", ""),
                                            Parameter.makeBoolParam("CalculateAdjustedPropensity", false),
                                            Parameter.makeStringParam("AdjustedPropensityPartition", "test")
                                        });
            }
        });

        LocalExecution evaluationExecution = new LocalExecution(new ComponentCode[] {
                serve3, score3, me }) {
                    { streamName = "ensembleModelEvaluation"; }
                };
        
        return evaluationExecution;
    }

    /**
     * Builds a new Parameters object on each call. Only isReferenceModel, isProbabilityCategory
     * and isBaseModels follow isEnsembleModel. Every other entry is constant, including
     * isEnsemble, which stays true, and maxPredictions, which is 3.
     */
    protected Parameters makeScoringParams(boolean isEnsembleModel) {
        
        Parameters ret = new Parameters(new Parameter[] {
                new Parameter("isProbability",new BoolParamValue(false)),
                new Parameter("modelDll",new StructParamValue(new Parameter[] {
                        Parameter.makeStringParam("TreeModel", "TreeModel"),
                        Parameter.makeStringParam("discriminant-model", "discriminant-model"),
                        Parameter.makeStringParam("GeneralRegressionModel", "GeneralRegressionModel"),
                        Parameter.makeStringParam("ClusteringModel", "ClusteringModel"),
                        Parameter.makeStringParam("NeuralNetwork", "NeuralNetwork"),
                        Parameter.makeStringParam("AssociationModelLattice", "AssociationModelLattice"),
                        Parameter.makeStringParam("SeqAssociationLattice", "SeqAssociationLattice"),
                        Parameter.makeStringParam("NaiveBayesModel", "NaiveBayesModel"),
                        Parameter.makeStringParam("AssociationModel", "AssociationModel"),
                        Parameter.makeStringParam("RuleSetModel", "RuleSetModel"),
                        Parameter.makeStringParam("BayesNetModel", "BayesNetModel"),
                        Parameter.makeStringParam("SupportVectorMachineModel", "SupportVectorMachineModel"),
                        Parameter.makeStringParam("NearestNeighborModel", "NearestNeighborModel"),
                        Parameter.makeStringParam("MiningModel", "MiningModel")
                 })),
                 Parameter.makeBoolParam("isRawPropensity", false),
                 Parameter.makeBoolParam("isReferenceModel", isEnsembleModel),
                 Parameter.makeBoolParam("isStandardDeviation", false),
                 Parameter.makeBoolParam("isStandardDeviation", false),
                 Parameter.makeStringParam("confidenceBasedOn", "onProbability"),                
                 Parameter.makeIntParam("maxPredictions", 3L),
                 Parameter.makeStringParam("versionSupported", "4.0"),
                 new Parameter("namePattern",new StructParamValue(new Parameter[]{
                        Parameter.makeStringParam("prediction", "${M}{S}-{T}"),
                        Parameter.makeStringParam("probability", "${M}{R}{S}-{T}"),
                        Parameter.makeStringParam("probcategory", "${M}{R}{S}-{C}"),
                        Parameter.makeStringParam("confidence", "${M}{R}{S}-{T}")
                 })),
                 new Parameter("modelID",new StructParamValue(new Parameter[]{
                         Parameter.makeStringParam("TreeModel", "R"),
                         Parameter.makeStringParam("discriminant-model", "discriminant-model"),
                         Parameter.makeStringParam("GeneralRegressionModel", "L"),
                         Parameter.makeStringParam("ClusteringModel", "ClusteringModel"),
                         Parameter.makeStringParam("NeuralNetwork", "N"),
                         Parameter.makeStringParam("AssociationModelLattice", "AssociationModelLattice"),
                         Parameter.makeStringParam("SeqAssociationLattice", "SeqAssociationLattice"),
                         Parameter.makeStringParam("NaiveBayesModel", "NaiveBayesModel"),
                         Parameter.makeStringParam("AssociationModel", "AssociationModel"),
                         Parameter.makeStringParam("RuleSetModel", "RuleSetModel"),
                         Parameter.makeStringParam("BayesNetModel", "B"),
                         Parameter.makeStringParam("SupportVectorMachineModel", "S"),
                         Parameter.makeStringParam("NearestNeighborModel", "NearestNeighborModel"),
                         Parameter.makeStringParam("MiningModel", "MiningModel")
                  })),
                  Parameter.makeBoolParam("isConfidence", true),
                  Parameter.makeStringParam("encoding", "UTF-8"),
                  Parameter.makeBoolParam("isEnsemble", true),
                  Parameter.makeIntParam("maxCategories", 25L),
                  Parameter.makeStringParam("enableSQL","false"),
                  Parameter.makeBoolParam("isPrediction",true),
                  new Parameter("scoringDll",new StructParamValue(new Parameter[]{
                                Parameter.makeStringParam("SmartScore", "mcscorersmart"),
                                Parameter.makeStringParam("NeuralNetwork", "mcscorernnet"),
                                Parameter.makeStringParam("MiningModel", "mcscorermining")
                  })),
                     Parameter.makeStringParam("missingValuePolicy", "asMissingPredictor"),
                     Parameter.makeBoolParam("resolveNameConflict",true),
                     Parameter.makeBoolParam("isOthers", false),
                     Parameter.makeBoolParam("isOutputInputData",true),
                     Parameter.makeBoolParam("isPropensity", false),
                     Parameter.makeBoolParam("isProbabilityCategory",isEnsembleModel),
                     Parameter.makeBoolParam("isBaseModels",isEnsembleModel),
                  new Parameter("resultType",new StructParamValue(new Parameter[]{
                        Parameter.makeStringParam("prediction", ""),
                        Parameter.makeStringParam("probability", "P"),
                        Parameter.makeStringParam("probcategory", "P"),
                        Parameter.makeStringParam("confidence", "C"),
                        Parameter.makeStringParam("stddev", "S")
                  }))
        }); 
        return ret;
    }

}
