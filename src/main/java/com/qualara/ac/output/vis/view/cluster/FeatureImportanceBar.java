/*
 * Turns the first template data set into two-value rows of cluster code and importance, with
 * matching field descriptions, for a feature importance bar view. processData builds the rows from
 * the column-ordered values, then the fields from the field specs. getRows and getFields return
 * null until processData has run, and the position of each row value matches the order of the
 * fields.
 */
package com.qualara.ac.output.vis.view.cluster;

import com.ibm.json.java.JSONArray;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.view.ViewDataDriver;
import com.qualara.output.vis.common.view.ViewInteractivityResult;

import java.util.ArrayList;
import java.util.List;

public class FeatureImportanceBar extends ViewDataDriver
{
	private List<List<Number>> rows;
	private List<OutPutDataProviderField> fields;
	
	public List<List<Number>> getRows(){
		return rows;
	}
	
	public List<OutPutDataProviderField> getFields(){
		return fields;
	}
	
	public void processData(String sourceID, Object param) {
		TemplateDataSpec data = templateDataArray[0];
		TemplateFieldSpec[] dataFields = data.fields;
		JSONArray dataValues = (JSONArray)data.values; 
		JSONArray interactions = (JSONArray)BasicFactory.getItem(param, "interactions");
		processRows(dataValues, interactions);
		processFields(dataFields);
	}
	
	/**
	 * Labels come from the first two field specs. The cluster field also gets its category list
	 * from getFieldCatAsStringList, and importance is formatted with the #.## pattern.
	 */
	private void processFields(TemplateFieldSpec[] dataFields) {
		List<OutPutDataProviderField> tempFields = new ArrayList<OutPutDataProviderField>();
		
		OutPutDataProviderField fCluster = new OutPutDataProviderField("cluster");
		fCluster.setLabel(dataFields[0].name);
		fCluster.setCategories(getFieldCatAsStringList(dataModelProvider, dataFields[0], 0).toArray(new String[0]));
		tempFields.add(fCluster);
		
		OutPutDataProviderField fImportance = new OutPutDataProviderField("importance");
		fImportance.setLabel(dataFields[1].name);
		fImportance.setNumericPattern("#.##");
		tempFields.add(fImportance);
		
		fields = tempFields;
	}
	
	/**
	 * Each inner array of dataValues is one column, so the length of the first column gives the
	 * row count. Row i is the integer in column 0 followed by the double in column 1. Empty data
	 * yields an empty list, not null.
	 */
	private void processRows(JSONArray dataValues, JSONArray interactions) {
		List<List<Number>> tmpRows = new ArrayList<List<Number>>();
		
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		if(valueSize > 0) {
			int rowSize = BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues, 0));
			for(int i = 0; i < rowSize; i++) {
				List<Number> tmpRow = new ArrayList<Number>();
				
				tmpRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 0, i)));
				tmpRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 1, i)));
				
				tmpRows.add(tmpRow);
			}
		}
		
		rows = tmpRows;
	}

	/**
	 * No interaction data is produced; callers always get null.
	 */
	public ViewInteractivityResult getEventRawData(String event, SceneItem[] items)
	{
		return null;
	}

}
