/*
 * Names the kinds of map-reduce job and maps each one to a fixed string key and back. toString and
 * fromString are exact inverses for every constant, including Unknown, so a key written by one is
 * read back by the other. Several keys differ from the constant names, so name() and valueOf
 * cannot stand in for these methods.
 */
package com.qualara.ac.linear.base;

/**
 * Enum type representing the type of a Map-Reduce Job.
 */
public enum MapReduceJob {
    /**
     * Fallback returned by fromString for any string it does not recognise.
     */
    Unknown,
    
    SelectSignMainEffects,
    InteractionDetection,
    CrossProductCompute,
    
    BestSubset,
    
    ScoringDataPass,
    
    PostModelEffectsTest,
    
    ADMMVariableSelection,
    
    DataPreparation,
    
    ADMMLambdaWarmSelection,
    
    ModelSelection_Sample,
    ModelSelection_FetchData_WithoutSample,
    
    InitialValueForADMM,
    
    InitialValueLargePForADMM,
    
    ScoringData;
    
    /**
     * Get the string representation of the enum
     * @return The string representation of the enum
     */
    public String toString(){
        // Starts at the Unknown key, which the default branch keeps.
        String result = "Unknown";
        
        // Each key here must match the string tested for the same constant in fromString, e.g.
        // CrossProductCompute writes and reads "computeCorrelation" and ModelSelection_Sample uses
        // "Enum_ModelSelection_Sample"; changing one side alone breaks the round trip.
        switch (this) {
        case SelectSignMainEffects:
            result = "selectSignMainEffects";
            break;
        case InteractionDetection:
            result = "detectInteraction";
            break;
        case CrossProductCompute:
            result = "computeCorrelation";
            break;    
        case BestSubset:
            result = "bestSubset";
            break;
        // ScoringDataPass and ScoringData are distinct jobs with separate keys, "scoringDataPass"
        // and "scoringData".
        case ScoringDataPass:
            result = "scoringDataPass";
            break;
        case PostModelEffectsTest:
            result = "postModelEffectsTest";
            break;
        case ADMMVariableSelection:
            result = "ADMMVariableSellection";
            break;
            
        case DataPreparation:
            result = "DataPreparation";
            break;
        case ADMMLambdaWarmSelection:
            result = "ADMMLambdaWarmSelection";
            break;
        case ModelSelection_FetchData_WithoutSample:
            result = "ModelSelection_FetchData_WithoutSample";
            break;
        case ModelSelection_Sample:
            result = "Enum_ModelSelection_Sample";
            break;
            
        case InitialValueForADMM:
            result = "InitialValueForADMM";
            break;
        case InitialValueLargePForADMM:
            result = "InitialValueLargePForADMM";
            break;    
        case ScoringData:
            result = "scoringData";
            break;
        // Reached only by Unknown.
        default:
                break;
        }

        return result;
    }
    
    /**
     * Convert the string representation into the enum type. 
     * @param value The string representation of the job.
     * @return The enum representation of the job.
     */
    public static MapReduceJob fromString(String value){
        // Matching is exact and case-sensitive; any other string, including "Unknown", yields
        // Unknown. A null value throws NullPointerException from value.equals.
        MapReduceJob result = Unknown;
        
        if(value.equals("selectSignMainEffects")){
            result = SelectSignMainEffects;
        }else if(value.equals("detectInteraction")){
            result = InteractionDetection;
        }else if(value.equals("computeCorrelation")){
            result = CrossProductCompute;
        }else if(value.equals("bestSubset")){
            result = BestSubset;
        }else if(value.equals("scoringDataPass")){
            result = ScoringDataPass;
        }else if(value.equals("postModelEffectsTest")){
            result = PostModelEffectsTest;
        }else if(value.equals("ADMMVariableSellection")){
            result = ADMMVariableSelection;
        }else if(value.equals("DataPreparation")){
            result = DataPreparation;
        }else if(value.equals("ADMMLambdaWarmSelection")){
            result = ADMMLambdaWarmSelection;
        }else if(value.equals("ModelSelection_FetchData_WithoutSample")){
            result = ModelSelection_FetchData_WithoutSample;
        }else if(value.equals("Enum_ModelSelection_Sample")){
            result = ModelSelection_Sample;
        }else if(value.equals("InitialValueForADMM")){
            result = InitialValueForADMM;
        }else if(value.equals("InitialValueLargePForADMM")){
            result = InitialValueLargePForADMM;
        }else if(value.equals("scoringData")){
            result = ScoringData;
        }
        
        return result;
    }
}
