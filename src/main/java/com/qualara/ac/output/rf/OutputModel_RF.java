/*
 * Describes the Random Trees output model: which items it can produce, each item's type and
 * default formats, and which items the canvas view requests. The constructor fills
 * mModelSpecifications with five ModelSpecification entries, four from the shared specification
 * set and one, the top decision rules table, from the enum declared here.
 * buildListOfRequestItemsForCanvas turns the same five items into request entries with HTML page
 * elements switched off. findFromSpecificModelSpecification maps an id string back to a
 * model-specific enum constant, and the "rf" model id is a public constant so RFOutputModel
 * returns the same value.
 */
package com.qualara.ac.output.rf;

import com.qualara.ac.output.common.ModelType;
import com.qualara.ac.output.publicapi.RequestResponseObjects;
import com.qualara.ac.output.publicapi.RequestResponseObjects.VISUALIZATION_FORMATS;
import com.qualara.ac.output.publicapi.RequestResponseObjects._FormatOptions;
import com.qualara.ac.output.publicapi.RequestResponseObjects._RequestedItem;
import com.qualara.ac.outputcommon.model.AbstractOutputModel;
import com.qualara.ac.outputcommon.model.AbstractOutputModelTwoInputs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class OutputModel_RF extends AbstractOutputModelTwoInputs {

	/**
	 * The possible model specifications (in addition to the defaults from
	 * AbstractOutputModel).
	 */
	public enum RF_MODEL_SPECIFICATIONS implements MODEL_SPECIFICATIONS {

		// keep alphabetical order for easier maintenance 
				
		// Workbook output
		table_TopDecisionRules("table.TopDecisionRules", "Top_Decision_Rules"),

		/**
		 * The semicolon ends the constant list; a new model-specific item goes above it with both
		 * its specification id and its localization key.
		 */
		;

		/**
		 * Dot-separated id, for example "table.TopDecisionRules", compared exactly by
		 * findFromSpecificModelSpecification and sent as the item id in canvas requests.
		 */
		private final String mSpecification;
		/**
		 * Key for the item's display text; "Top_Decision_Rules" is also the key RFOutputModel
		 * passes to ResUtil.getString for the same table.
		 */
		private final String mLocalizationKey;
		private RF_MODEL_SPECIFICATIONS(String specification,String localizationKey) {
			
			this.mSpecification = specification;
			this.mLocalizationKey = localizationKey;
		}
		
		public String getSpecificationId(){
			
			return mSpecification;
		}
		
		public String getLocalizationKey(){
			
			return mLocalizationKey;
			
		}
	}	
	
	
	/**
	 * Returned by getModelId both here and in RFOutputModel, so the two model classes report one
	 * id.
	 */
	public static final String SPSS_RANDOM_TREES="rf";
	
	/**
	 * Registers five items, each with an item type and default formats: the predictor importance
	 * chart takes the chart formats and the other four take the table formats; only the top
	 * decision rules entry comes from RF_MODEL_SPECIFICATIONS.
	 */
	public OutputModel_RF(){
		
		
		// The model specifications - default display type for each 
		mModelSpecifications = new ArrayList<ModelSpecification>(
				Arrays.asList(
						new ModelSpecification(this, SHARED_MODEL_SPECIFICATIONS.table_ModelInformation,
								RequestResponseObjects.ITEM_TYPES.TABLE,
								AbstractOutputModel.Default_Table_Formats),
						new ModelSpecification(this, SHARED_MODEL_SPECIFICATIONS.table_RecordsSummary,
										RequestResponseObjects.ITEM_TYPES.TABLE,
										AbstractOutputModel.Default_Table_Formats),
						new ModelSpecification(this,SHARED_MODEL_SPECIFICATIONS.chart_PredictorImportance,
										RequestResponseObjects.ITEM_TYPES.CHART,
										AbstractOutputModel.Default_Chart_Formats),
						
						// WORKBOOK OUTPUT TABLES
						new ModelSpecification(this,RF_MODEL_SPECIFICATIONS.table_TopDecisionRules,
								RequestResponseObjects.ITEM_TYPES.TABLE,
								AbstractOutputModel.Default_Table_Formats),
						new ModelSpecification(this,
								SHARED_MODEL_SPECIFICATIONS.table_ConfusionMatrix,
								RequestResponseObjects.ITEM_TYPES.TABLE,
								AbstractOutputModel.Default_Table_Formats)
								
						
						)
				                           );				
	}			
	

	@Override
	public String getModelDisplayNameID() {
		
		return "IDS_RANDOM_TREES";
	}
	

	@Override
	public ModelType getModelType() {		
		return ModelType.RANDOM_TREES;
	}


	/**
	 * Requests the same five items the constructor registers, creating a separate _FormatOptions
	 * object for each request instead of sharing one.
	 */
	@Override
	protected List<_RequestedItem> buildListOfRequestItemsForCanvas(Locale locale) {
		
		List<_RequestedItem> requestedItems = new ArrayList<_RequestedItem>();
		_FormatOptions formatOptions;
		_RequestedItem requestedItem;

		formatOptions = new _FormatOptions(VISUALIZATION_FORMATS.HTML_TABLE.toString());
		formatOptions.setHtmlPageElements("no");  // no HTML, BODY or HEAD tags 
		requestedItem = new _RequestedItem(SHARED_MODEL_SPECIFICATIONS.table_ModelInformation.getSpecificationId(),
				formatOptions);
		requestedItems.add(requestedItem);

		formatOptions = new _FormatOptions(VISUALIZATION_FORMATS.HTML_TABLE.toString());
		formatOptions.setHtmlPageElements("no");
		requestedItem = new _RequestedItem(SHARED_MODEL_SPECIFICATIONS.table_RecordsSummary.getSpecificationId(), formatOptions);
		requestedItems.add(requestedItem);
		
		// Predictor importance is the one item requested as an interactive Brunel JavaScript
		// chart; the other four are HTML tables.
		formatOptions = new _FormatOptions(VISUALIZATION_FORMATS.INTERACTIVE_JS_BRUNEL.toString());
		formatOptions.setHtmlPageElements("no");
		requestedItem = new _RequestedItem(SHARED_MODEL_SPECIFICATIONS.chart_PredictorImportance.getSpecificationId(), formatOptions);
		requestedItems.add(requestedItem);
		
		// Adding an entry for the Top Decision Rules table
		formatOptions = new _FormatOptions(VISUALIZATION_FORMATS.HTML_TABLE.toString());
		formatOptions.setHtmlPageElements("no");
		requestedItem = new _RequestedItem(
				RF_MODEL_SPECIFICATIONS.table_TopDecisionRules.getSpecificationId(), formatOptions);
		requestedItems.add(requestedItem);

		
		// Adding an entry for the Confusion Matrix table
		formatOptions = new _FormatOptions(VISUALIZATION_FORMATS.HTML_TABLE.toString());
		formatOptions.setHtmlPageElements("no");
		requestedItem = new _RequestedItem(
				SHARED_MODEL_SPECIFICATIONS.table_ConfusionMatrix.getSpecificationId(), formatOptions);
		requestedItems.add(requestedItem);

		
		return requestedItems;
	}

	
	

	/**
	 * Scans the enum constants with a case-sensitive exact match: "table.TopDecisionRules" returns
	 * table_TopDecisionRules, while any other string, a shared id such as "table.ModelInformation"
	 * or null, returns null.
	 */
	@Override
	public RF_MODEL_SPECIFICATIONS findFromSpecificModelSpecification(
			String specification) {
			
		
		for (RF_MODEL_SPECIFICATIONS spec : RF_MODEL_SPECIFICATIONS.values()) {
			if (spec.getSpecificationId().equals(specification)) {
				return spec;
			}
		}
		return null;
	}



	@Override
	public String getModelId() {
		
		return SPSS_RANDOM_TREES;
	}




}
