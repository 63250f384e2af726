/*
 * Turns column-oriented rule data into bar-chart rows and field definitions for the visualization
 * engine. processData reads the selected rule from the first interaction, then builds the fields
 * before the rows, because processFields sets maxValue and processRows writes that value into
 * rows. The numbers in each row line up by position with the seven fields, so both lists must
 * change together. getEventRawData maps a clicked bar back to its row and reports that rule's id.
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

public class MIRBars extends ViewDataDriver {
	private List<List<Number>> rows;
	private List<OutPutDataProviderField> fields;
	private Integer selectedLag = null;
	/**
	 * Upper bound of the value axis, chosen in processFields; processRows copies it into each row
	 * whose value is zero.
	 */
	private Double maxValue = null;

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
		Integer selectRuleId = null;
		// Only the first interaction counts: its param.ruleId becomes the rule to mark as
		// selected, and when there are no interactions no rule is marked.
		JSONArray interactions = (JSONArray) BasicFactory.getItem(param, "interactions");
		if (BasicFactory.getJSONArraySize(interactions) > 0) {
			selectRuleId = parseObjectAsInt(BasicFactory.getItem(BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param"), "ruleId"));
		}
		// Fields must be built first, since processRows reads the maxValue that processFields
		// sets.
		processFields(dataFields);
		processRows(dataValues, selectRuleId);
	}

	private void processFields(TemplateFieldSpec[] dataFields) {
		List<OutPutDataProviderField> tempFields = new ArrayList<OutPutDataProviderField>();
		OutPutDataProviderField fRuleId = new OutPutDataProviderField("ruleId");
		fRuleId.setNumericPattern("#.#");
		OutPutDataProviderField fAntecedent = new OutPutDataProviderField("fAntecedent");
		fAntecedent.setCategories(getFieldMappedCatAsStringList(dataModelProvider, dataFields[1], "antecedent", "", ""));
		OutPutDataProviderField fConsequent = new OutPutDataProviderField("fConsequent");
		fConsequent.setCategories(getFieldMappedCatAsStringList(dataModelProvider, dataFields[1], "consequent", "", ""));
		OutPutDataProviderField fStatsVal = new OutPutDataProviderField("fValue");
		// Column 2 holds the measure value, and the min and max in its spec set the range of the
		// value axis.
		double min =  (Double) dataFields[2].min;
		double max =  (Double) dataFields[2].max;
		// A column holding a single value gets a widened range: all zeros give 0 to 1, and a
		// constant such as 0.4 gives 0 to 0.4. Otherwise the spec's range is used as is, e.g. 0.2
		// to 0.9.
		if(min == max && max == 0.0){
			fStatsVal.setMin(0.0);
			fStatsVal.setMax(1.0);
			maxValue = 1.0;
		} else if (min == max && max != 0.0){
			fStatsVal.setMin(0);
			fStatsVal.setMax(max);
			maxValue = max;
		} else {
			fStatsVal.setMin(min);
			fStatsVal.setMax(max);
			maxValue = max;
		}
		OutPutDataProviderField fYLabel = new OutPutDataProviderField("_fYLabel");
		OutPutDataProviderField fColor = new OutPutDataProviderField("fColor");
		fColor.setUnit("categorical");
		OutPutDataProviderField comments = new OutPutDataProviderField("comments");
		List<String> yFields = new ArrayList<String>();
		// There is one y-axis label per antecedent category, numbered from 1, so three categories
		// give "1", "2" and "3".
		for (Integer i = 1; i <= fAntecedent.getCategories().length; i = i + 1) {
			yFields.add(i.toString());
		}
		fYLabel.setCategories(yFields.toArray(new String[0]));
		// This order fixes the position of each value in every row that processRows builds.
		tempFields.add(fRuleId);
		tempFields.add(fAntecedent);
		tempFields.add(fConsequent);
		tempFields.add(fStatsVal);
		tempFields.add(fYLabel);
		tempFields.add(fColor);
		tempFields.add(comments);
		this.fields = tempFields;
	}

	private void processRows(JSONArray dataValues, Integer selectRuleId) {
		List<List<Number>> tmpRows = new ArrayList<List<Number>>();

		int valueSize = BasicFactory.getJSONArraySize(dataValues);

		if (valueSize > 0) {
			// Values are stored by column: each inner array is one column, so the length of column
			// 0 gives the number of rules.
			int rowSize = BasicFactory.getJSONArraySize((JSONArray) BasicFactory.getArrayItem(dataValues, 0));
			for (int i = 0; i < rowSize; i++) {
				List<Number> tmpRow = new ArrayList<Number>();
				Integer ruleId = parseObjectAsInt(getObjectFrom2DArray(dataValues, 0, i));
				tmpRow.add(ruleId);
				// Both the antecedent slot and the consequent slot take their category index from
				// column 1.
				tmpRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 1, i)));
				tmpRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 1, i)));
				Double value = parseObjectAsDouble(getObjectFrom2DArray(dataValues, 2, i));
				tmpRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 2, i)));
				// The row index serves as the bar's y position and matches the numbered y labels.
				tmpRow.add(i);
				
				// Colour flag: 1 for the rule chosen in the interaction and 0 for every other
				// rule.
				if (selectRuleId != null && selectRuleId.equals(ruleId)) {
					tmpRow.add(1);
				} else {
					tmpRow.add(0);
				}
				
				// The comments slot holds maxValue when the value is zero, e.g. 0.8 for a rule
				// whose value is 0.0 when maxValue is 0.8. For any other value it holds 0.
				if(value == 0.0){
					tmpRow.add(maxValue);
				} else {
					tmpRow.add(0);
				}
				tmpRows.add(tmpRow);
			}
		}

		this.rows = tmpRows;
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
					// Only the first scene item of type element is used, and its first row index
					// selects the row.
					row = this.rows.get(r);

					json = BasicFactory.createJSONObject();

					// Only a click puts the rule id into the result. Other events on an element
					// give an empty object, and when there is no element item the result is null.
					if (event.equalsIgnoreCase("MouseClicked")) {
						BasicFactory.put(json, "ruleId", row.get(0).intValue());
					}
					break;
				}
			}
		}

		ViewInteractivityResult result = new ViewInteractivityResult();
		result.setEventRawData(json);

		return result;
	}
}
