package com.qualara.ac.pmmlmerger.util;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.pmmlmerger.i18n.Messages;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Class PMMLModelUsedFields.
 */
public class PMMLModelUsedFields
{
	private static final Logger LOGGER = LogManager.getLogger(PMMLMergerUtility.class);
	PMMLMergerReader helperOfTransform = null;
	PMMLMergerReader helperOfModel = null;
	PMMLMergerUtility mergeHelper = null;
	
	// use ArrayList to keep order with input file
	private ArrayList<String> originalFieldsInModel = null;
	private ArrayList<String> derivedFieldsInModel = null;
	private ArrayList<String> originalFieldsInTransformation = null;
	private ArrayList<String> derivedFieldsInTransformation = null;
	private HashMap<String, ArrayList<String>> mapOfDerivedFieldsToOriginalFields = null;
	

	/**
	 * @param helperOfTransform
	 * @param helperOfModel
	 * @param mergeHelper
	 */
	public PMMLModelUsedFields(PMMLMergerReader helperOfTransform,
			PMMLMergerReader helperOfModel, PMMLMergerUtility mergeHelper) {
		
		// check input arguments first.
		if (helperOfTransform == null) return;
		if (helperOfModel== null) return;
		if (mergeHelper == null) return;
		
		this.helperOfTransform = helperOfTransform;
		this.helperOfModel = helperOfModel;
		this.mergeHelper = mergeHelper;
		
		// transformation: 
				ArrayList<String> origFieldsOfTransform = helperOfTransform.getDataFieldNames();
				// check if supported or not
				if (origFieldsOfTransform.isEmpty()) {
					LOGGER.error("PMMLModelUsedFields() : PM_INVALID_TRANSFORM_ERR");
					throw new ACException(Messages.PM_INVALID_TRANSFORM_ERR);
				}
				
		ArrayList<String> derivedFieldsOfTransform = helperOfTransform.getDerivedFieldNames();
		
		// model build:
		ArrayList<String> origFieldsOfModel = helperOfModel.getDataFieldNames();
		if (origFieldsOfModel.isEmpty()) {
			LOGGER.error("PMMLModelUsedFields() : PM_INVALID_MODELBUILD_ERR");
			throw new ACException(Messages.PM_INVALID_MODELBUILD_ERR);
		}
		
		///////////////////////////////////////////////////////////////////////////////////////////////
		// parse input PMMLs to get used fields for model build
		///
		ArrayList<String> deCopyDFNames = new ArrayList<String>();// FieldOrigins from transformation dictionary
		ArrayList<String> deCopyTFNames = new ArrayList<String>();// needed DerivedFields from transformation dictionary
		ArrayList<String> modelCopyDFNames = new ArrayList<String>();// FieldOrigins from model build
		ArrayList<String> modelTranDFNames = new ArrayList<String>();// needed DerivedFields from model build
		HashMap<String, ArrayList<String>> mapOfTFNameToDFName = new HashMap<String, ArrayList<String>>();
		
		// check each data field of the model build
		for (String modelDF : origFieldsOfModel) {
			
			// possibility to have a derived field in the model build?
			if (derivedFieldsOfTransform.size() > 0 && derivedFieldsOfTransform.contains(modelDF)) {
				// The field is added here and then again to deCopyTFNames by the recursive call.
				// The same name therefore appears in both the derived-in-model and
				// derived-in-transformation lists.
				modelTranDFNames.add(modelDF);
				
				if (!deCopyTFNames.contains(modelDF))
					updateRelatedFieldsByRecursive(modelDF, deCopyDFNames,
							deCopyTFNames, mapOfTFNameToDFName, modelCopyDFNames,
							modelTranDFNames);
				
			} else if (origFieldsOfTransform.contains(modelDF)) {
				modelCopyDFNames.add(modelDF);
				
			} else {
				LOGGER.error("PMMLModelUsedFields() : PM_VAR_CONFLICT_ERR");
				throw new ACException(Messages.PM_VAR_CONFLICT_ERR, modelDF);
			}
		}
		
		originalFieldsInModel = modelCopyDFNames;
		derivedFieldsInModel = modelTranDFNames;
		originalFieldsInTransformation = deCopyDFNames;
		derivedFieldsInTransformation = deCopyTFNames;
		mapOfDerivedFieldsToOriginalFields = mapOfTFNameToDFName;
	}

	/**
	 * retrieve all original fields names that from both transformation and model by recursive calling.
	 * @param modelDF
	 * @param deCopyDFNames
	 * @param deCopyTFNames
	 * @param MapOfTFNameToDFName 
	 * @param modelCopyDFNames
	 * @param modelTranDFNames
	 */
	protected void updateRelatedFieldsByRecursive(String modelDF,
			ArrayList<String> deCopyDFNames, ArrayList<String> deCopyTFNames,
			HashMap<String, ArrayList<String>> MapOfTFNameToDFName, 
			ArrayList<String> modelCopyDFNames, ArrayList<String> modelTranDFNames) 
	{
		ArrayList<String> deDFNames = helperOfTransform.getDataFieldNames();
		ArrayList<String> deTFNames = helperOfTransform.getDerivedFieldNames();
		HashMap<String, ArrayList<String>> deMappedTFNames = helperOfTransform.getMapOfDerivedFields();

		ArrayList<String> modelDFNames = helperOfModel.getDataFieldNames();

		ArrayList<String> relatedFields = mergeHelper.abstractRelatedFieldsByRecursive(modelDF, deDFNames, deTFNames, deMappedTFNames);

		if ((relatedFields == null) || relatedFields.isEmpty()) {
			// Not a derived field for the Mining Field, it must be a data field
			if (!deDFNames.contains(modelDF)) {
				LOGGER.error("PMMLModelUsedFields() : PM_VAR_CONFLICT_ERR");
				throw new ACException(Messages.PM_VAR_CONFLICT_ERR, modelDF);
			} 
			modelCopyDFNames.add(modelDF);
		} 
		else {
			// new derived field, to be filtered out for using or not. 
			deCopyTFNames.add(modelDF);
			int cnt = relatedFields.size();
			if (cnt > 0){
				for (int i = 0; i < cnt; i++) {
					
					String curField = relatedFields.get(i);
					
					// a derived field
					if (deTFNames.contains(curField)) {
						// Skipping derived fields already collected keeps the walk from repeating
						// work and stops cycles from recursing without end.
						if (!deCopyTFNames.contains(curField))
							updateRelatedFieldsByRecursive(curField, deCopyDFNames, 
									deCopyTFNames, MapOfTFNameToDFName, modelCopyDFNames, 
									modelTranDFNames);
					} 
					else {
						// from Model build
						if (modelDFNames.contains(curField)) {
							continue;
						}
						// from Transformation
						else {
							if (deCopyDFNames.isEmpty())
								deCopyDFNames.add(curField);
							else {
								if (!deCopyDFNames.contains(curField))
									deCopyDFNames.add(curField);
							}
						}
					}
				}
				
				// Only the list from the direct lookup is stored, keyed by this derived field.
				// This is the first-hop list that getRelatedOriginalField later follows.
				MapOfTFNameToDFName.put(modelDF, relatedFields);
			}
		}
	}
	
	/** return list of fields used from Model build definition original field only **/
	public ArrayList<String> getOriginalFieldsInModel() {
		return originalFieldsInModel;
	}
	/** return list of fields used from Model build definition derived field only **/
	public ArrayList<String> getDerivedFieldsInModel() 	{ 
		return derivedFieldsInModel;
	}
	/** return list of fields used from Transformation definition original field only **/
	public ArrayList<String> getOriginalFieldsInTransformation() { 
		return originalFieldsInTransformation;
	}
	/** return list of fields used from Transformation definition derived field only **/
	public ArrayList<String> getDerivedFieldsInTransformation() 
	{
		return derivedFieldsInTransformation;
	}
	/** return map of used derived fields to their related fields **/
	public HashMap<String, ArrayList<String>> getMapOfDerivedFieldsToOriginalFields() 
	{
		return mapOfDerivedFieldsToOriginalFields;
	}

	@Override
	public String toString() {
		return "PMMLModelUsedFields [helperOfTransform=" + helperOfTransform + ", helperOfModel=" + helperOfModel
				+ ", mergeHelper=" + mergeHelper + ", originalFieldsInModel=" + originalFieldsInModel
				+ ", derivedFieldsInModel=" + derivedFieldsInModel + ", originalFieldsInTransformation="
				+ originalFieldsInTransformation + ", derivedFieldsInTransformation=" + derivedFieldsInTransformation
				+ ", mapOfDerivedFieldsToOriginalFields=" + mapOfDerivedFieldsToOriginalFields + "]";
	}
}
