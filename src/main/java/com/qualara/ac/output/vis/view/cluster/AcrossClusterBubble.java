/*
 * Turns the first template data set into numeric rows and field descriptions for a bubble view of
 * record counts by cluster and type. processData reads templateDataArray[0], builds the rows from
 * its column-ordered values and then the fields from its field specs. getRows and getFields return
 * these lists and stay null until processData has run. The four values in each row line up by
 * position with the four fields cluster, type, count and countPercent.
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

public class AcrossClusterBubble extends ViewDataDriver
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
	 * Labels come from the first four field specs, so the data set needs at least four fields;
	 * only cluster and type get category lists, taken from getFieldCatAsStringList.
	 */
	private void processFields(TemplateFieldSpec[] dataFields) {
		List<OutPutDataProviderField> tempFields = new ArrayList<OutPutDataProviderField>();
		
		OutPutDataProviderField fCluster = new OutPutDataProviderField("cluster");
		fCluster.setLabel(dataFields[0].name);
		fCluster.setCategories(getFieldCatAsStringList(dataModelProvider, dataFields[0], 0).toArray(new String[0]));
		tempFields.add(fCluster);
		
		OutPutDataProviderField fType = new OutPutDataProviderField("type");
		fType.setLabel(dataFields[1].name);
		fType.setCategories(getFieldCatAsStringList(dataModelProvider, dataFields[1], 0).toArray(new String[0]));
		tempFields.add(fType);
		
		OutPutDataProviderField fCount = new OutPutDataProviderField("count");
		fCount.setLabel(dataFields[2].name);
		// Counts are formatted with no decimals even though processRows stores them as doubles.
		fCount.setNumericPattern("#");
		tempFields.add(fCount);
		
		OutPutDataProviderField fCountPercent = new OutPutDataProviderField("countPercent");
		fCountPercent.setLabel(dataFields[3].name);
		fCountPercent.setNumericPattern("#.#");
		tempFields.add(fCountPercent);
		
		fields = tempFields;		
	}
	
	/**
	 * Values are stored column by column: the outer array holds one array per field, so the length
	 * of its first array is the row count, and element (c, i) is field c of row i. An empty outer
	 * array gives an empty row list, not null.
	 */
	private void processRows(JSONArray dataValues, JSONArray interactions) {
		List<List<Number>> tmpRows = new ArrayList<List<Number>>();
		
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		if(valueSize > 0) {
			int rowSize = BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues, 0));
			for(int i = 0; i < rowSize; i++) {
				List<Number> tmpRow = new ArrayList<Number>();
				
				tmpRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 0, i)));
				tmpRow.add(parseObjectAsInt(getObjectFrom2DArray(dataValues, 1, i)));
				tmpRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 2, i)));
				// Fractions become percentages, e.g. 0.256 is stored as 25.6, which the #.#
				// pattern of countPercent shows as 25.6.
				tmpRow.add(parseObjectAsDouble(getObjectFrom2DArray(dataValues, 3, i)) * 100);
				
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
