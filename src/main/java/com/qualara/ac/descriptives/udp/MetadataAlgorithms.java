/*
 * Decides a field's modelling role and its measurement level from the field's univariate
 * statistics. Categorical fields use overloads fed by a list of per-category weights, and numeric
 * fields use overloads fed by a bin list. The define methods work out a result from scratch, while
 * the conform methods check a result that is already set against the data and may override it.
 * Each method runs an ordered chain of MetadataUtils tests in which the first match wins. All
 * thresholds come from the settings object passed to the constructor.
 */
package com.qualara.ac.descriptives.udp;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;

public class MetadataAlgorithms
{
    /**
     * Supplies every threshold used below. The getters are called again on each method call rather
     * than cached.
     */
    private UDPSettings udpSettings;
    
    public MetadataAlgorithms(UDPSettings udpSettings)
    {
        this.udpSettings = udpSettings;
    }

    /**
     * Starts from Input and lets the categorical conform rules below demote the field to None or
     * RecordId.
     */
    public VariableRole defineFieldRole(CatUniStat uniStat, CountStat countStat)
    {
        VariableRole inputVarRole = VariableRole.Input;
        return conformFieldRole(uniStat, countStat, inputVarRole);        
    }

    /**
     * Starts from Input and lets the numeric conform rules below decide whether the field stays an
     * input.
     */
    public VariableRole defineFieldRole(ScaBinList binList, CountStat countStat,
            ScaUniStat uniStat, VariableStorage storage)
    {
        VariableRole inputVarRole = VariableRole.Input;
        return conformFieldRole(binList, countStat, uniStat, storage, inputVarRole);
    }

    /**
     * Unknown is first mapped to Input. The roles listed below are returned unchanged, and any
     * other role goes through the data tests in order. A field with a single category therefore
     * becomes None even if a later test would also match. If no test matches, the incoming role is
     * returned.
     */
    public VariableRole conformFieldRole(CatUniStat uniStat, CountStat countStat,
            VariableRole inputVarRole)
    {   
        VariableRole outputVarRole = inputVarRole;
        if (outputVarRole == VariableRole.Unknown )
        {
            outputVarRole = VariableRole.Input;
        }
        if (outputVarRole == VariableRole.None || outputVarRole == VariableRole.Target ||
              outputVarRole == VariableRole.Partition || outputVarRole == VariableRole.Split ||
              outputVarRole == VariableRole.FrequencyWeight ||
              outputVarRole == VariableRole.AnalysisWeight ||
              outputVarRole == VariableRole.RecordId)
        { 
            return outputVarRole; 
        }
        else if (MetadataUtils.isOnlyOneValueInData(uniStat.getDistributions()))
        {
            outputVarRole = VariableRole.None;
        }
        else if (MetadataUtils.isMissingValuesAboveThreshold(
                countStat, udpSettings.getFieldRoleMissingValueThreshold()))
        {
            outputVarRole = VariableRole.None;
        }
        else if (MetadataUtils.isModeValueAboveThreshold(uniStat.getDistributions(), 
                udpSettings.getFieldRoleModeValueThreshold()))
        {
            outputVarRole = VariableRole.None;
        }
        else if (MetadataUtils.isRecordID(uniStat.getDistributions(), (long) countStat.getWeightedTotalCount(),
                udpSettings.getDiffStrValueThreshold()))
        {
            outputVarRole = VariableRole.RecordId;
        }
        return outputVarRole;
    }
    
    public VariableRole conformFieldRole(ScaBinList binList, CountStat countStat,
            ScaUniStat uniStat, VariableStorage storage, VariableRole inputVarRole)
    {
        VariableRole outputVarRole = inputVarRole;
        if (outputVarRole == VariableRole.Unknown)
        {
            outputVarRole = VariableRole.Input;
        }
        if (outputVarRole == VariableRole.None || outputVarRole == VariableRole.Target ||
              outputVarRole == VariableRole.Partition || outputVarRole == VariableRole.Split ||
              outputVarRole == VariableRole.FrequencyWeight || 
              outputVarRole == VariableRole.AnalysisWeight ||
              outputVarRole == VariableRole.RecordId)
        {
            return outputVarRole; 
        }
        else if (MetadataUtils.isOnlyOneValueInData(binList))
        {
            outputVarRole = VariableRole.None;
        }
        else if (MetadataUtils.isMissingValuesAboveThreshold(
                countStat, udpSettings.getFieldRoleMissingValueThreshold()))
        {
            outputVarRole = VariableRole.None;
        }
        else if (MetadataUtils.isDiffValuesAboveThreshold(binList, 
            udpSettings.getDiffNumValueThreshold()))
        {
            if (MetadataUtils.isRecordID(storage, binList, uniStat))
            {
                outputVarRole = VariableRole.RecordId;
            }
        }
        else if (MetadataUtils.isModeValueAboveThreshold(binList, 
                udpSettings.getFieldRoleModeValueThreshold()))
        {
            outputVarRole = VariableRole.None;
        }
        return outputVarRole;
    }
    
    /**
     * Every branch assigns a level, so the Unknown start value is always replaced. The
     * missing-value threshold here is the measure-level one, which is separate from the role
     * threshold.
     */
    public MeasureLevel defineMeasureLevel(CatUniStat uniStat, CountStat countStat)
    {
        MeasureLevel outputMeasure = MeasureLevel.Unknown;       
        if (MetadataUtils.isOnlyOneValueInData(uniStat.getDistributions()))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (MetadataUtils.isMissingValuesAboveThreshold(
                countStat, udpSettings.getMeasureLevelMissingValueThreshold()))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (MetadataUtils.isRecordID(uniStat.getDistributions(), (long) countStat.getWeightedTotalCount(),
                udpSettings.getDiffStrValueThreshold()))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else
        {
            outputMeasure = MeasureLevel.Nominal;
        }
        
        return outputMeasure;
    }
    
    /**
     * Discrete bins 0,1,2 below the distinct-value threshold give Ordinal. Bins 1,3,7 give Nominal
     * unless the storage is Date, Time or Timestamp.
     */
    public MeasureLevel defineMeasureLevel(ScaBinList binList, CountStat countStat,
            VariableStorage storage)
    {
        MeasureLevel outputMeasure = MeasureLevel.Unknown;
        if (MetadataUtils.isOnlyOneValueInData(binList))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (MetadataUtils.isMissingValuesAboveThreshold(
                countStat, udpSettings.getMeasureLevelMissingValueThreshold()))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (MetadataUtils.isDiffValuesAboveThreshold(binList,
                udpSettings.getDiffNumValueThreshold()))
        {
            outputMeasure = MeasureLevel.Continuous;
        }
        else if (MetadataUtils.isConsecutiveNonNegativeInteger(binList) ||
                MetadataUtils.isDateTimeType(storage))
        {
            outputMeasure = MeasureLevel.Ordinal;
        }
        else
        {
            outputMeasure = MeasureLevel.Nominal;
        }
        
        return outputMeasure;
    }
    
    /**
     * Only Flag and Ordinal are carried over from the incoming level, and only when the data
     * allows it. Flag needs exactly two categories, and Ordinal survives unless an earlier test
     * matches. Any other incoming level, Continuous included, ends as Nominal or Typeless. Flag is
     * tested before the record-id test, so two categories in two records stay Flag instead of
     * becoming Typeless.
     */
    public MeasureLevel conformMeasureLevel(CatUniStat uniStat, CountStat countStat, 
            MeasureLevel inputMeasure)
    {
        MeasureLevel outputMeasure = inputMeasure;
        if (outputMeasure == MeasureLevel.Unknown)
        {
            outputMeasure = MeasureLevel.Nominal;
        }
        if (MetadataUtils.isOnlyOneValueInData(uniStat.getDistributions()))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (MetadataUtils.isMissingValuesAboveThreshold(
                countStat, udpSettings.getMeasureLevelMissingValueThreshold()))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (inputMeasure == MeasureLevel.Flag &&
                MetadataUtils.isOnlyTwoValuesInData(uniStat.getDistributions())) 
        {
            outputMeasure = MeasureLevel.Flag;
        }
        else if (MetadataUtils.isRecordID(uniStat.getDistributions(), (long) countStat.getWeightedTotalCount(),
                udpSettings.getDiffStrValueThreshold()))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (inputMeasure == MeasureLevel.Ordinal)
        {
            outputMeasure = MeasureLevel.Ordinal;
        }
        else
        {
            outputMeasure = MeasureLevel.Nominal;
        }
        return outputMeasure;
    }
    
    /**
     * Unlike the categorical version, an incoming Ordinal is not kept by itself. After the Flag
     * test the level is derived from the bins as in defineMeasureLevel. For example, a Continuous
     * input with discrete bins 0,1,2 below the threshold becomes Ordinal.
     */
    public MeasureLevel conformMeasureLevel(ScaBinList binList, CountStat countStat,
            VariableStorage storage, MeasureLevel inputMeasure)
    {
        MeasureLevel outputMeasure = inputMeasure;
        if (outputMeasure == MeasureLevel.Unknown)
        {
            outputMeasure = MeasureLevel.Nominal;
        }
        if (MetadataUtils.isOnlyOneValueInData(binList))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (MetadataUtils.isMissingValuesAboveThreshold(
                countStat, udpSettings.getMeasureLevelMissingValueThreshold()))
        {
            outputMeasure = MeasureLevel.Typeless;
        }
        else if (inputMeasure == MeasureLevel.Flag &&
                MetadataUtils.isOnlyTwoValuesInData(binList)) 
        {
            outputMeasure = MeasureLevel.Flag;
        }
        else if (MetadataUtils.isDiffValuesAboveThreshold(binList, 
                udpSettings.getDiffNumValueThreshold()))
        {
            outputMeasure = MeasureLevel.Continuous;
        }
        else if (MetadataUtils.isConsecutiveNonNegativeInteger(binList) ||
                MetadataUtils.isDateTimeType(storage))
        {
            outputMeasure = MeasureLevel.Ordinal;
        }
        else
        {
            outputMeasure = MeasureLevel.Nominal;
        }
        return outputMeasure;
    }
}
