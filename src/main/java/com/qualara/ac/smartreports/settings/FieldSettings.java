/*
 * Resolves the field names given in the parameters to column indexes in a VarList: the categorical
 * input predictors, the target and an optional frequency weight. The constructor marks the target
 * and weight as unset with -1 and starts an empty input list. parseAndValidateParameters fills
 * them, throwing an ACException when the inputs, target or weight break the metadata rules checked
 * there.
 */
package com.qualara.ac.smartreports.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.smartreports.base.SRMessageService;
import com.qualara.ac.smartreports.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FieldSettings {

	private static Logger log = LogManager.getLogger(FieldSettings.class);

	/**
	 * the index of frequency weight.
	 */
	protected int freWeightIndex;

	/**
	 * the index of target field.
	 */
	protected int targetIndex;

	/**
	 * the index list of input field.
	 */
	protected List<Integer> inputIndexList;

	public FieldSettings() {
		// Initialize variables
		this.freWeightIndex = -1;
		this.targetIndex = -1;
		this.inputIndexList = new ArrayList<Integer>();
	}

	public int getFreWeightIndex() {
		return this.freWeightIndex;
	}

	public int getTargetIndex() {
		return this.targetIndex;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by a caller are seen by these
	 * settings.
	 */
	public List<Integer> getInputIndexList() {
		return this.inputIndexList;
	}

	/**
	 * Inputs are resolved first, then the target, then the weight; a missing weight name ends the
	 * method early with freWeightIndex left at -1. Indexes are appended to the existing list, so a
	 * name given twice appears twice.
	 */
	public void parseAndValidateParameters(Parameters parameters, VarList varList) {
		
		log.debug("parseUsedFieldIndexes");
		Boolean hadContPredictors = false;
		
		try {
			ParamParser paramParser = ParamParser.getParser(parameters);

			List<String> inputNames = paramParser.getStringList(
					"inputFieldList");
			for (String input : inputNames) {
				if (input == null || input.isEmpty()) {
					continue;
				}
				int inputIndex = varList.indexOf(input);
				// Unknown names are only logged and skipped; non-categorical ones are skipped too
				// but remembered, so one warning message can be sent after the loop.
				if (inputIndex >= 0) {
					Boolean isCateg = varList.getVar(inputIndex).isCategorical();
					if (!isCateg) {
						hadContPredictors = true;
						log.warn("A continuous predictor " + input + " was specified. It is ignored.\n");
						continue;
					}
					// The index is added before the category count check, so a failing predictor
					// is already in the list when METADATA_ERROR is thrown.
					this.inputIndexList.add(inputIndex);
					if (varList.getVar(inputIndex).getEncoder()
							.getNumOfCategories() <= 0) {
						throw new ACException(ACMessages.METADATA_ERROR);
					}
				} else {
					log.warn("Predictor " + input + "not found in metadata.\n");
				}
			}
			if (this.inputIndexList.isEmpty()) {
				log.warn("No categorical predictors found.\n");
				throw new ACException (Messages.SR_NoCatPredictors);
			} else {
				if (hadContPredictors) {
					SRMessageService.getIntance().sendWarningMessage(Messages.SR_ContinuousPredictor);
				}
			}
			
			String targetName = paramParser
					.getString("targetField");
			if (targetName == null || targetName.isEmpty()) {
				log.warn("Target name not specified.\n");
				throw new ACException (Messages.SR_NoTarget);
			}
			this.targetIndex = varList.indexOf(targetName);
			// An unknown target name only logs a warning, leaving targetIndex negative, whereas a
			// constant target throws SR_ConstantTargetField.
			if (this.targetIndex < 0) {
				log.warn("Target name " + targetName
						+ " not found in metadata.\n");
			} else {
				if (varList.getVar(this.targetIndex).isConstant()) {
					log.warn("The target variable is constant.\n");
					throw new ACException(Messages.SR_ConstantTargetField);
				}
			}

			String frqWgtName = paramParser
					.getString("frequencyWeightField");
			if (frqWgtName == null || frqWgtName.isEmpty()) {
				return;
			}
			this.freWeightIndex = varList.indexOf(frqWgtName);
			if (this.freWeightIndex < 0) {
				log.warn("Frequency weight variable name " + frqWgtName
						+ " not found in metadata.\n");
			} else {
				// check if frequency weight field is numerical field
				if (!varList.getVar(frqWgtName).isNumeric()) {
					log.warn("Frequency weight variable " + frqWgtName + " is not numeric.\n");
					throw new ACException(ACMessages.METADATA_FREQUENCY_WEIGHT_NOT_NUMERIC);
				}
			}
		} catch (ACException e) {
			log.debug("Parsing parameters failed\n" + e);
			throw e;
		} catch (Exception e) {
			log.debug("Parsing parameters failed\n" + e);
			throw new ACException(e, ACMessages.SETTINGS_ERROR);
		} 
	}
}
