/*
 * Prepares bubble-chart data in which two measures place each rule and a third sets its size; the
 * measures come from columns 2, 3 and 4 of column-oriented input. processData builds the six field
 * definitions and then one row per rule, with the values in the same order as the fields. Nothing
 * is read from the interaction parameter. getEventRawData reports the rule id of the first element
 * item.
 */
package com.qualara.ac.output.vis.view.gsar;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.view.ViewDataDriver;
import com.qualara.output.vis.common.view.ViewInteractivityResult;

import java.util.ArrayList;
import java.util.List;

public class RuleMeasureBubble extends ViewDataDriver {
	private List<List<Number>> rows;
	private List<OutPutDataProviderField> fields;
	/**
	 * Default axis bounds: measures use a range of 0 to 1, while the measure named Lift starts at
	 * 1.
	 */
	private static Double VARIANT_ZERO =  0.0;
	private static Double VARIANT_ONE =  1.0;
	private static String MEASURE_LIFT =  "Lift";

	public List<List<Number>> getRows() {
		return rows;
	}

	public List<OutPutDataProviderField> getFields() {
		return fields;
	}

	@Override
	public void processData(String sourceID, Object param) {
		TemplateDataSpec data = this.templateDataArray[0];
		TemplateFieldSpec[] dataFields = data.fields;
		JSONArray dataValues = (JSONArray) data.values;
		createTmplFields(dataFields);
		createTmplRows(dataValues);
	}

	private void createTmplFields(TemplateFieldSpec[] dataFields) {
		List<OutPutDataProviderField> tmplFields = new ArrayList<OutPutDataProviderField>();
		OutPutDataProviderField fRuleId = new OutPutDataProviderField("ruleId");
		// Rule ids are treated as categories, not as a numeric scale.
		fRuleId.setUnit("categorical");
		OutPutDataProviderField fAntecedent = new OutPutDataProviderField("fAntecedent");
		fAntecedent.setCategories(getFieldMappedCatAsStringList(dataModelProvider, dataFields[1], "antecedent", "", ""));
		OutPutDataProviderField fConsequent = new OutPutDataProviderField("fConsequent");
		fConsequent.setCategories(getFieldMappedCatAsStringList(dataModelProvider, dataFields[1], "consequent", "", ""));
		// Columns 2, 3 and 4 feed the x position, the y position and the bubble size, and each
		// axis range comes from that column's spec.
		OutPutDataProviderField fX = createOutPutDataProviderField("fX", dataFields[2]);
		OutPutDataProviderField fY = createOutPutDataProviderField("fY", dataFields[3]);
		OutPutDataProviderField fSize = createOutPutDataProviderField("fSize", dataFields[4]);
	
		tmplFields.add(fRuleId);
		tmplFields.add(fAntecedent);
		tmplFields.add(fConsequent);
		tmplFields.add(fX);
		tmplFields.add(fY);
		tmplFields.add(fSize);
	
		this.fields = tmplFields;
	}
	
	private	OutPutDataProviderField createOutPutDataProviderField(String name, TemplateFieldSpec field) {
		OutPutDataProviderField providerField =  new OutPutDataProviderField(name);
		
		// A measure named exactly Lift ranges from 1 to the column's maximum, e.g. 1 to 3.5. Any
		// other measure is fixed at 0 to 1 whatever its data.
		if(field.name.equals(MEASURE_LIFT)){
			 providerField.setMin(VARIANT_ONE);
			 providerField.setMax(field.max);
		}else{
			 providerField.setMin(VARIANT_ZERO);
			 providerField.setMax(VARIANT_ONE);
		}
		return providerField;
	}


	private void createTmplRows(JSONArray dataValues) {
		List<List<Number>> tmplRows = new ArrayList<List<Number>>();
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		if (valueSize > 0) {
			// Each inner array is one column, so the length of column 0 gives the number of rules.
			int rowSize = BasicFactory.getJSONArraySize((JSONArray) BasicFactory.getArrayItem(dataValues, 0));
			for (int i = 0; i < rowSize; i++) {
				List<Number> tmplRow = new ArrayList<Number>();
				tmplRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 0, i)));
				// Column 1 fills both the antecedent slot and the consequent slot.
				tmplRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 1, i)));
				tmplRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 1, i)));
				// The three measure values follow in the same order as fX, fY and fSize.
				tmplRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 2, i)));
				tmplRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 3, i)));
				tmplRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 4, i)));
				tmplRows.add(tmplRow);
			}
		}

		this.rows = tmplRows;
	}

	@Override
	public ViewInteractivityResult getEventRawData(String event, SceneItem[] items) {
		List<Number> row;

		JSONObject json = null;
		if (items != null) {
			for (SceneItem sceneItem : items) {
				if (sceneItem.getType().equals("element")) {
					// Loop through the items
					int r = sceneItem.getRows()[0];
					row = this.rows.get(r);
					json = BasicFactory.createJSONObject();
					BasicFactory.put(json, "ruleId", row.get(0));
					break;
				}
			}
		}
		// If there is no element item, the event data is null.
		ViewInteractivityResult result = new ViewInteractivityResult();
		result.setEventRawData(json);
		return result;
	}
}
