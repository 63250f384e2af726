package com.qualara.ac.descriptives.basicudp;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;

/**
 *
 * A simplified version of the algorithms deciding levels of measurement and 
 * field roles
 *
 */
public class SimplifiedMetadataAlgorithms {

	/**
	 * Supplies every threshold used below. The settings object is shared, not copied.
	 */
	private UDPSettings udpSettings;
	
	/**
	 * Constructor keeps the threshold settings for processing cat/scale univariate statistics 
	 * 
	 */
	public SimplifiedMetadataAlgorithms(UDPSettings udpSettings) {
		this.udpSettings= udpSettings;
	}

	/**
	 * Decide field role from uni-variate statistics for categorical fields.
	 * 
	 * @param uniStat  field univariate statistics
	 * @param countStat count statistics of a given field
	 * @return decided variable role
	 */
	public VariableRole defineFieldRole(CatUniStat uniStat, CountStat countStat) {
		// "Define" is "conform" with the role Input assumed, so the data-driven checks always run.
		VariableRole inputVarRole = VariableRole.Input;
		return conformFieldRole(uniStat, countStat, inputVarRole);
	}
	
	/**
	 * Decide field role from uni-variate statistics for scale fields.
	 * 
	 * @param binList  bin lists (raw data binning)
	 * @param countStat count statistics of a given field
	 * @param uniStat scale uni-variate statistics
	 * @param storage field storage type
	 * @return decided variable role
	 */
	public VariableRole defineFieldRole(ScaBinList binList, CountStat countStat,
			ScaUniStat uniStat, VariableStorage storage) {
		VariableRole inputVarRole = VariableRole.Input;
		return conformFieldRole(binList, countStat, uniStat, storage, inputVarRole);
	}
	
	/**
	 * Conform field role from uni-variate statistics for categorical fields.
	 * 
	 * @param uniStat  field univariate statistics
	 * @param countStat count statistics of a given field
	 * @param inputVarRole input variable role
	 * @return decided variable role
	 */
	public VariableRole conformFieldRole(CatUniStat uniStat, CountStat countStat,
			VariableRole inputVarRole) {
		// Unknown is treated as Input, so an unset role is still checked against the data.
		VariableRole outputVarRole = inputVarRole;
		if (outputVarRole == VariableRole.Unknown) {
			outputVarRole = VariableRole.Input;
		}
		// no need to further process the input role if it is privileged
		if ((outputVarRole == VariableRole.None) ||
				(outputVarRole == VariableRole.Target) ||
				(outputVarRole == VariableRole.Partition) ||
				(outputVarRole == VariableRole.Split) ||
				(outputVarRole == VariableRole.FrequencyWeight) ||
				(outputVarRole == VariableRole.AnalysisWeight) ||
				(outputVarRole == VariableRole.RecordId)) {
			// These roles are returned unchanged. Only an Input role, including one mapped from
			// Unknown, can be changed by the data.
			return outputVarRole;
		}
		
		// if only one value in data, returns None
		if (SimplifiedMetadataUtils.isOnlyOneValueInData(uniStat.getDistributions())) {
			outputVarRole = VariableRole.None;
		// if # missing values > threshold, returns None
		} else if (SimplifiedMetadataUtils.isMissingValuesAboveThreshold(countStat, 
				udpSettings.getFieldRoleMissingValueThreshold())) {
			outputVarRole = VariableRole.None;
		// if mode_count/#cases > MODE_VALUE_THRESHOLD, returns None
		} else if (SimplifiedMetadataUtils.isModeValueAboveThreshold(uniStat.getDistributions(), 
				udpSettings.getFieldRoleModeValueThreshold())) {
			outputVarRole = VariableRole.None;
		// if # unique case/ # valid cases > # DIFF_STR_VALUE_THRESHOLD, set as RecordID
		} else if (SimplifiedMetadataUtils.isRecordID(uniStat.getDistributions(),
				(long)countStat.getWeightedTotalCount(), udpSettings.getDiffStrValueThreshold())) {
			// TODO: need to check time-stamp for field like 'date', 'time' etc
			outputVarRole = VariableRole.RecordId;
		}
		// When no check matches, the role stays Input.
		return outputVarRole;
	}
	
	/**
	 * Conform field role from uni-variate statistics for scale fields.
	 * 
	 * @param binList  bin lists (raw data binning)
	 * @param countStat count statistics of a given field
	 * @param uniStat scale uni-variate statistics
	 * @param storage field storage type
	 * @param inputVarRole input variable role
	 * @return decided variable role
	 */
	public VariableRole conformFieldRole(ScaBinList binList, CountStat countStat,
			ScaUniStat uniStat, VariableStorage storage, VariableRole inputVarRole) {
		VariableRole outputVarRole = inputVarRole;
		if (outputVarRole == VariableRole.Unknown) {
			outputVarRole = VariableRole.Input;
		}
		// no need to further process the input role if it is privileged
		if ((outputVarRole == VariableRole.None) ||
				(outputVarRole == VariableRole.Target) ||
				(outputVarRole == VariableRole.Partition) ||
				(outputVarRole == VariableRole.Split) ||
				(outputVarRole == VariableRole.FrequencyWeight) ||
				(outputVarRole == VariableRole.AnalysisWeight) ||
				(outputVarRole == VariableRole.RecordId)) {
			return outputVarRole;
		}
		
		// if only one value in data, returns None
		if (SimplifiedMetadataUtils.isOnlyOneValueInData(binList)) {
			outputVarRole = VariableRole.None;
			// if # missing values > threshold, returns None
		} else if (SimplifiedMetadataUtils.isMissingValuesAboveThreshold(countStat, 
				udpSettings.getFieldRoleMissingValueThreshold())) {
			outputVarRole = VariableRole.None;
			// if # distinct value > DIFF_NUM_VALUE_THRESHOLD
		} else if (SimplifiedMetadataUtils.isDiffValuesAboveThreshold(binList, udpSettings.getDiffNumValueThreshold())) {
			// if the values look like a record id, set as RecordID
			if (SimplifiedMetadataUtils.isRecordID(storage, binList, uniStat)) {
				outputVarRole = VariableRole.RecordId;
			}
		// if mode_count/#cases > MODE_VALUE_THRESHOLD, returns None
		} else if (SimplifiedMetadataUtils.isModeValueAboveThreshold(binList, 
				udpSettings.getFieldRoleModeValueThreshold())) {
			outputVarRole = VariableRole.None;
		}
		return outputVarRole;
	}

	
	/**
	 * Decide measurement level from univariate statistics of a categorical field.
	 * 
	 * @param uniStat  field univariate statistics
	 * @param countStat count statistics of a given field
	 * @return decided measurement level
	 */
	public MeasureLevel defineMeasureLevel(CatUniStat uniStat, CountStat countStat) {
		// Measure level: unknown, nominal, ordinal, continuous, typeless, flag (ignore it for categorical field)
		MeasureLevel outputMeasure = MeasureLevel.Unknown;
		// if only one value in data, returns typeless
		if (SimplifiedMetadataUtils.isOnlyOneValueInData(uniStat.getDistributions())) {
			outputMeasure = MeasureLevel.Typeless;
			// if # missing values > threshold, returns Typeless
		} else if (SimplifiedMetadataUtils.isMissingValuesAboveThreshold(countStat, 
				udpSettings.getMeasureLevelMissingValueThreshold())) {
			outputMeasure = MeasureLevel.Typeless;
		// if # distinct case/ # valid cases > # DIFF_STR_VALUE_THRESHOLD, set as Typeless
		} else if (SimplifiedMetadataUtils.isRecordID(uniStat.getDistributions(),
				(long)countStat.getWeightedTotalCount(), udpSettings.getDiffStrValueThreshold())) {
			// TODO: need to check time-stamp for field like 'date', 'time' etc
			outputMeasure = MeasureLevel.Typeless;
		} else {
			// otherwise, always assume it is nominal
			outputMeasure = MeasureLevel.Nominal;
		}
		return outputMeasure;
	}
	
	/**
	 * Decide measurement level from univariate statistics of a scale field.
	 * 
	 * @param binList  bin lists (raw data binning)
	 * @param countStat count statistics of a given field
	 * @param storage field storage type
	 * @return decided measurement level (based on bin list and storage type)
	 */
	public MeasureLevel defineMeasureLevel(ScaBinList binList, CountStat countStat, VariableStorage storage) {
		// Measure level: unknown, nominal, ordinal, continuous, typeless, flag (ignore it for categorical field)
		MeasureLevel outputMeasure = MeasureLevel.Unknown;
		// if only one value in data, returns typeless
		if (SimplifiedMetadataUtils.isOnlyOneValueInData(binList)) {
			outputMeasure = MeasureLevel.Typeless;
			// if # missing values > threshold, returns Typeless
		} else if (SimplifiedMetadataUtils.isMissingValuesAboveThreshold(countStat, 
				udpSettings.getMeasureLevelMissingValueThreshold())) {
			outputMeasure = MeasureLevel.Typeless;
			// if # distinct values > DIFF_NUM_VALUE_THRESHOLD, Measure=Continuous
		} else if (SimplifiedMetadataUtils.isDiffValuesAboveThreshold(binList, udpSettings.getDiffNumValueThreshold())) {
			outputMeasure = MeasureLevel.Continuous;
			// if consecutive non-negative integers or datetime Type, Measure=Ordinal
		} else if (SimplifiedMetadataUtils.isConsecutiveNonNegativeInteger(binList) ||
				SimplifiedMetadataUtils.isDateTimeType(storage)) {
			outputMeasure = MeasureLevel.Ordinal;
		} else {
			// otherwise, always assume it is nominal
			outputMeasure = MeasureLevel.Nominal;
		}
		return outputMeasure;
	}
	
	/**
	 * Conform measurement level from univariate statistics of a categorical field.
	 * 
	 * @param uniStat  field univariate statistics
	 * @param countStat count statistics of a given field
	 * @param inputMeasure input measurement level
	 * @return decided measurement level
	 */
	public MeasureLevel conformMeasureLevel(CatUniStat uniStat, CountStat countStat,
			MeasureLevel inputMeasure) {
		// Every branch below assigns the result, so the value the input is mapped to here is never
		// what gets returned.
		MeasureLevel outputMeasure = inputMeasure;
		if (outputMeasure == MeasureLevel.Unknown) {
			outputMeasure = MeasureLevel.Nominal;
		}
		
		// Measure level: unknown, nominal, ordinal, continuous, typeless, flag (ignore it for categorical field)
		if (SimplifiedMetadataUtils.isOnlyOneValueInData(uniStat.getDistributions())) {
			outputMeasure = MeasureLevel.Typeless;
			// if # missing values > threshold, returns Typeless
		} else if (SimplifiedMetadataUtils.isMissingValuesAboveThreshold(countStat, 
				udpSettings.getMeasureLevelMissingValueThreshold())) {
			outputMeasure = MeasureLevel.Typeless;
			// if input measure is Flag and numbers of unique value = 2
		} else if ((inputMeasure == MeasureLevel.Flag) &&  
				(SimplifiedMetadataUtils.isOnlyTwoValuesInData(uniStat.getDistributions()))) {
			outputMeasure = MeasureLevel.Flag;
			// if # distinct case/ # valid cases > # DIFF_STR_VALUE_THRESHOLD, set as Typeless
		} else if (SimplifiedMetadataUtils.isRecordID(uniStat.getDistributions(),
				(long)countStat.getWeightedTotalCount(), udpSettings.getDiffStrValueThreshold())) {
			// TODO: need to check time-stamp for field like 'date', 'time' etc
			outputMeasure = MeasureLevel.Typeless;
		} else if (inputMeasure == MeasureLevel.Ordinal) {
			// Keep the ordinal attribute
			outputMeasure = MeasureLevel.Ordinal;
		} else {
			// otherwise, always assume it is nominal
			outputMeasure = MeasureLevel.Nominal;
		}
		return outputMeasure;
	}
	
	/**
	 * Conform measurement level from univariate statistics of a scale field
	 * 
	 * @param binList  bin lists (raw data binning)
	 * @param countStat count statistics of a given field
	 * @param storage field storage type
	 * @param inputMeasure input measurement level
	 * @return decided measurement level
	 */
	public MeasureLevel conformMeasureLevel(ScaBinList binList, CountStat countStat,
			VariableStorage storage, MeasureLevel inputMeasure) {
		MeasureLevel outputMeasure = inputMeasure;
		if (outputMeasure == MeasureLevel.Unknown) {
			outputMeasure = MeasureLevel.Nominal;
		}

		// Measure level: unknown, nominal, ordinal, continuous, typeless, flag (ignore it for categorical field)
		if (SimplifiedMetadataUtils.isOnlyOneValueInData(binList)) {
			outputMeasure = MeasureLevel.Typeless;
			// if # missing values > threshold, returns Typeless
		} else if (SimplifiedMetadataUtils.isMissingValuesAboveThreshold(countStat, 
				udpSettings.getMeasureLevelMissingValueThreshold())) {
			outputMeasure = MeasureLevel.Typeless;
			// if input measure is Flag and numbers of unique value = 2
		} else if ((inputMeasure == MeasureLevel.Flag) && 
				(SimplifiedMetadataUtils.isOnlyTwoValuesInData(binList))) {
			outputMeasure = MeasureLevel.Flag;
			// if # distinct values > DIFF_NUM_VALUE_THRESHOLD, Measure=Continuous
		} else if (SimplifiedMetadataUtils.isDiffValuesAboveThreshold(binList, udpSettings.getDiffNumValueThreshold())) {
			outputMeasure = MeasureLevel.Continuous;
			// if consecutive non-negative integers or Datetime Type, Measure=Ordinal
		} else if (SimplifiedMetadataUtils.isConsecutiveNonNegativeInteger(binList) ||
				SimplifiedMetadataUtils.isDateTimeType(storage)) {
			outputMeasure = MeasureLevel.Ordinal;
		} else {
			// otherwise, always assume it is nominal
			outputMeasure = MeasureLevel.Nominal;
		}
			
		return outputMeasure;
	}
}
