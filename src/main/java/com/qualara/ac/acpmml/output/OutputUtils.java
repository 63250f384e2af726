/*
 * Builds the output variables a scoring model produces, one per score result descriptor and in
 * descriptor order. createOutput asks a name generator and a label generator for each field and
 * takes measure level and storage from the descriptor. When either of those is Unknown, it derives
 * them from the result type and, for some types, the tag. createVariable then builds each
 * Variable, links the descriptor, and copies an encoder or fixed statistics from the model where
 * the result type calls for it.
 */
package com.qualara.ac.acpmml.output;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;

import java.util.List;

public class OutputUtils
{
    /**
     * Returns a new VarList whose order matches scoreResultList, and an empty descriptor list
     * yields an empty VarList. inputVarList is only handed to the name generator.
     */
    public static VarList createOutput(ScoreModel model, List<ScoreResultDescriptor> scoreResultList, VarList inputVarList)
    {
        VarList outputVarList = new VarList();
        ScoreSettings settings = model.getSettings();
        // Both are reassigned from the descriptor at the top of each pass, so nothing carries over
        // from one result to the next.
        MeasureLevel measureLevel = MeasureLevel.Unknown;
        VariableStorage storage = VariableStorage.Unknown;
        
        FieldNameGenerator nameGenerator = FieldNameGenerator.getGenerator(model, inputVarList);
        FieldLabelGenerator labelGenerator = FieldLabelGenerator.getGenerator(model);
        
        for (ScoreResultDescriptor scoreResult : scoreResultList)
        {
            // The name generator sees outputVarList as built up to this point, before this
            // result's variable is added.
            String fieldName = nameGenerator.createFieldName(scoreResult, outputVarList);
            String fieldLabel = labelGenerator.createFieldLabel(scoreResult);
            ScoreResultType resultType = scoreResult.getResultType();
            measureLevel = scoreResult.getMearureLevel();
            storage = scoreResult.getStorage();
            
            // Inference runs when at least one of the two is Unknown. Most branches then replace
            // both values, even one the descriptor did know. Derived replaces only storage, and
            // unlisted result types keep the descriptor's values, Unknown included.
            if (measureLevel == MeasureLevel.Unknown || storage == VariableStorage.Unknown)
            {
                switch (resultType)
                {
                    case PredictedValue:
                            // The descriptor's own target is looked up first, and if the model has
                            // no variable under that name, the model's main target is used
                            // instead.
                            Variable targetVar = model.getVar(scoreResult.getTarget());
                            if (targetVar == null)
                                targetVar = model.getTarget();
                            measureLevel = targetVar.getMeasureLevel();
                            // A continuous target stored as Integer gives Real storage, so a
                            // predicted value is not held as a whole number. For example, a
                            // Continuous Integer target yields Continuous and Real, while a
                            // Nominal Integer target keeps Integer storage.
                            if (measureLevel == MeasureLevel.Continuous && targetVar.getStorage() == VariableStorage.Integer)
                                storage = VariableStorage.Real;
                            else
                                storage = targetVar.getStorage();
                        break;
                        
                    case Probability:
                        measureLevel = MeasureLevel.Continuous;
                        storage = VariableStorage.Real;
                        break;
                        
                    case Confidence:
                        measureLevel = MeasureLevel.Continuous;
                        storage = VariableStorage.Real;
                        break;

                    case StandardError:
                        measureLevel = MeasureLevel.Continuous;
                        storage = VariableStorage.Real;
                        break;
                        
                    // Cluster results are typed by tag. Kohonen X and Y and the anomaly cluster id
                    // are continuous integers, and the anomaly index and impact are continuous
                    // reals. The anomaly flag is a string flag. The Kohonen XY tag, the anomaly
                    // variable name, any other tag and no tag at all give a nominal string.
                    case ClusterId:
                    {    
                        String cTag = scoreResult.getTag();
                        if (null != cTag)
                        {
                            if (cTag.equals(ScoreResultTags.Clustering_KohonenX) ||
                                cTag.equals(ScoreResultTags.Clustering_KohonenY))
                            {            
                                measureLevel = MeasureLevel.Continuous;
                                storage = VariableStorage.Integer;
                            }
                            else if (cTag.equals(ScoreResultTags.Clustering_KohonenXY))
                            {            
                                measureLevel = MeasureLevel.Nominal;
                                storage = VariableStorage.String;
                            }
                            else if (cTag.equals(ScoreResultTags.Clustering_AD_Flag))
                            {            
                                measureLevel = MeasureLevel.Flag;
                                storage = VariableStorage.String;
                            }
                            else if (cTag.equals(ScoreResultTags.Clustering_AD_Index))
                            {            
                                measureLevel = MeasureLevel.Continuous;
                                storage = VariableStorage.Real;
                            }
                            else if (cTag.equals(ScoreResultTags.Clustering_AD_ClusterId))
                            {            
                                measureLevel = MeasureLevel.Continuous;
                                storage = VariableStorage.Integer;
                            }
                            else if (cTag.equals(ScoreResultTags.Clustering_AD_VarName))
                            {            
                                measureLevel = MeasureLevel.Nominal;
                                storage = VariableStorage.String;
                            }
                            else if (cTag.equals(ScoreResultTags.Clustering_AD_VarImpact))
                            {            
                                measureLevel = MeasureLevel.Continuous;
                                storage = VariableStorage.Real;
                            }
                            else
                            {
                                measureLevel = MeasureLevel.Nominal;
                                storage = VariableStorage.String;
                            }
                        }
                        else
                        {    
                            measureLevel = MeasureLevel.Nominal;
                            storage = VariableStorage.String;
                        }                    
                    }
                    break;
                
                    case ClusterAffinity:
                        measureLevel = MeasureLevel.Continuous;
                        storage = VariableStorage.Real;
                        break;

                    case EntityId:                    
                        String tag = scoreResult.getTag();
                        // Comparing from the constant's side means a null tag fails this test
                        // rather than throwing here. A node id is nominal, and it is stored as
                        // Integer only when settings exist and ask for integer node ids.
                        if (ScoreResultTags.TREE_NODE_ID.equals(tag))
                        {                     
                            measureLevel = MeasureLevel.Nominal;
                            storage = settings != null && settings.isOutputIntNodeID() ? VariableStorage.Integer : VariableStorage.String;
                        }
                        else if (tag.equals("ruleset-firstid"))
                        {
                            // Ruleset first-id fields use their generated name as their label too.
                            fieldLabel = fieldName;
                            measureLevel = MeasureLevel.Nominal;
                            storage = VariableStorage.String;
                        }
                    break;
                            
                    case Propensity:
                        measureLevel = MeasureLevel.Continuous;
                        storage = VariableStorage.Real;
                        break;

                    case CumulativeHazard:
                        measureLevel = MeasureLevel.Continuous;
                        storage = VariableStorage.Real;
                        break;

                    case Derived:
                        // Only storage is taken, from the descriptor's target storage; the measure
                        // level stays as the descriptor supplied it.
                        storage = scoreResult.getTargetStorage();
                        break;

                    case Extended:
                        String exType = scoreResult.getExtendedType();
                        // Variance and the lower and upper interval bounds are continuous reals
                        // labelled with their field name. Predictor values are nominal strings,
                        // and Contribution values are continuous reals.
                        if (exType.equals("VAR") || exType.equals("LCI") || exType.equals("UCI"))
                        {
                            fieldLabel = fieldName;
                            measureLevel = MeasureLevel.Continuous;
                            storage = VariableStorage.Real;
                        }
                        else if (exType.equals("Predictor"))
                        {
                            measureLevel = MeasureLevel.Nominal;
                            storage = VariableStorage.String;
                        }
                        else if (exType.equals("Contribution"))
                        {
                            measureLevel = MeasureLevel.Continuous;
                            storage = VariableStorage.Real;
                        }
                        else
                        {
                            // Any other extended type keeps the descriptor's own storage and
                            // level.
                            storage = scoreResult.getStorage();
                            measureLevel = scoreResult.getMearureLevel();
                        }
                        
                        // This check runs after the chain above, so WeightedInputs first takes the
                        // descriptor's values in the else branch and is then overridden to
                        // continuous real.
                        if (exType.equals("WeightedInputs"))
                        {
                            measureLevel = MeasureLevel.Continuous;
                            storage = VariableStorage.Real;
                        }
                        break;

                    // Unlisted result types keep the descriptor's level and storage unchanged.
                    default:
                }
            }
            
            Variable output = createVariable(fieldName, fieldLabel, measureLevel, storage, scoreResult, model);
            outputVarList.addVar(output);
        }
        return outputVarList;
    }
    
    /**
     * Builds the Variable with role None and the descriptor attached, then adds what the result
     * type needs. A predicted value whose descriptor names a target gets that target's encoder. A
     * probability gets a fixed 0 to 1 range. A derived result gets the derived field's encoder
     * when that field exists in the model.
     */
    public static Variable createVariable(String fieldName, String fieldLabel, MeasureLevel measureLevel, VariableStorage stroage, ScoreResultDescriptor descriptor, ScoreModel model)
    {
        Variable output = new Variable(fieldName, fieldLabel, measureLevel);
        output.setStorage(stroage);
        output.setRole(VariableRole.None);
        output.setScoreResultDescriptor(descriptor);
        
        ScoreResultType resultType = descriptor.getResultType();
        
        if (resultType == ScoreResultType.PredictedValue && descriptor.getTarget() != null)
        {
            // This uses the same lookup and fallback as createOutput, so the output takes its
            // encoder from the same variable it took its type from.
            Variable target = model.getVar(descriptor.getTarget());
            if (target == null)
                target = model.getTarget();
            output.setEncoder(target.getEncoder());
        }
        else if (resultType == ScoreResultType.Probability)
        {
            // Probabilities get continuous stats spanning 0 to 1.
            output.setStats(new ContinuousStats(0, 1));
        }
        else if (resultType == ScoreResultType.Derived && descriptor.getDerivedField() != null)
        {
            Variable var = model.getVar(descriptor.getDerivedField());
            // A derived field not found in the model leaves the output without an encoder.
            if (var != null)
                output.setEncoder(var.getEncoder());
        }
        return output;
    }

}
