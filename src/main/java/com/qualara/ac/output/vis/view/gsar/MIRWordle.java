/*
 * Builds rows and fields for a view that sizes each rule's text by its position, from
 * column-oriented rule data. processData takes the selected rule from the first interaction, then
 * builds the fields and after them the rows. The numbers in each row line up by position with the
 * seven fields. getEventRawData reports the rule id of the first element item and asks for that
 * item to be highlighted.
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

public class MIRWordle extends ViewDataDriver {
	private List<List<Number>> rows;
	private List<OutPutDataProviderField> fields;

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
		Integer selectedRuleId = null;
		JSONArray interactions = (JSONArray) BasicFactory.getItem(param, "interactions");
		// With no interactions no rule is marked as selected; otherwise the param.ruleId of the
		// first interaction is used.
		if (BasicFactory.getJSONArraySize(interactions) > 0) {
			selectedRuleId = parseObjectAsInt(BasicFactory.getItem(BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0), "param"), "ruleId"));
		}
		processFields(dataFields);
		processRows(dataValues, selectedRuleId);
	}

	private void processFields(TemplateFieldSpec[] dataFields) {
		List<OutPutDataProviderField> tempFields = new ArrayList<OutPutDataProviderField>();
		OutPutDataProviderField fRuleId = new OutPutDataProviderField("ruleId");
		OutPutDataProviderField fAntecedent = new OutPutDataProviderField("fAntecedent");
		fAntecedent.setCategories(getFieldMappedCatAsStringList(dataModelProvider, dataFields[1], "antecedent", "", ""));
		OutPutDataProviderField fConsequent = new OutPutDataProviderField("fConsequent");
		fConsequent.setCategories(getFieldMappedCatAsStringList(dataModelProvider, dataFields[1], "consequent", "", ""));
		OutPutDataProviderField fStatsVal = new OutPutDataProviderField("fValue");
		OutPutDataProviderField fTxtSize = new OutPutDataProviderField("_fTxtSize");
		OutPutDataProviderField fHorizontalPos = new OutPutDataProviderField("_fHorizontalPos");
		OutPutDataProviderField fColor = new OutPutDataProviderField("fColor");
		fColor.setUnit("categorical");
		// This order fixes the position of each value in the rows that processRows builds.
		tempFields.add(fRuleId);
		tempFields.add(fAntecedent);
		tempFields.add(fConsequent);
		tempFields.add(fStatsVal);
		tempFields.add(fTxtSize);
		tempFields.add(fHorizontalPos);
		tempFields.add(fColor);
		
		this.fields = tempFields;
	}

	private void processRows(JSONArray dataValues, Integer selectedRuleId) {
		List<List<Number>> tmpRows = new ArrayList<List<Number>>();

		int valueSize = BasicFactory.getJSONArraySize(dataValues);

		if (valueSize > 0) {
			// Each inner array is one column, so the length of column 0 gives the number of rules.
			int rowSize = BasicFactory.getJSONArraySize((JSONArray) BasicFactory.getArrayItem(dataValues, 0));
			for (int i = 0; i < rowSize; i++) {
				List<Number> tmpRow = new ArrayList<Number>();

				tmpRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 0, i)));
				// Column 1 supplies the category index for both the antecedent slot and the
				// consequent slot.
				tmpRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 1, i)));
				tmpRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 1, i)));
				tmpRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 2, i)));

				// Text size falls with row order: for three rows the sizes are 3, 2 and 1, so the
				// first rule is drawn largest.
				tmpRow.add(rowSize - i);
				// Every rule gets the same horizontal position.
				tmpRow.add(1);
				Integer ruleId = parseObjectAsInt(getObjectFrom2DArray(dataValues, 0, i));
				
				// Colour flag: 1 only for the rule named by the interaction, 0 for all others.
				if (selectedRuleId != null && selectedRuleId.equals(ruleId)) {
					tmpRow.add(1);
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
		SceneItem highlightItem = null;

		if (items != null) {
			for (SceneItem sceneItem : items) {
				if (sceneItem.getType().equals("element")) {
					// Loop through the items
					int r = sceneItem.getRows()[0];
					highlightItem = sceneItem;
					row = this.rows.get(r);

					json = BasicFactory.createJSONObject();

					// The rule id is reported for every event type, not only for clicks.
					BasicFactory.put(json, "ruleId", row.get(0));

					break;
				}
			}
		}

		ViewInteractivityResult result = new ViewInteractivityResult();

		// When no element item is found, the highlight array holds a single null entry and the
		// event data is null.
		result.setHighlightItems(new SceneItem[] { highlightItem });
		result.setEventRawData(json);

		return result;
	}
}
