/*
 * Builds the data for an observed-versus-predicted time-series chart from the first template data
 * block: seven named output fields and a list of numeric rows. processData must run before
 * getFields or getRows, which return null until then, and each call replaces both lists. The
 * template values arrive column by column, and the loop transposes them so that each row holds one
 * data point across all seven columns. Columns that carry categories take their label and category
 * strings from the matching template field spec.
 */
package com.qualara.ac.output.vis.view.timeseries;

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

public class TSObservedAndPredicted extends ViewDataDriver {

	/**
	 * One entry per data point; element k of each row belongs to the field at position k of the
	 * fields list.
	 */
	private List<List<Number>> rows = null;

	private List<OutPutDataProviderField> fields = null;

	public List<List<Number>> getRows() {
		return rows;
	}

	public List<OutPutDataProviderField> getFields() {
		return fields;
	}

	@Override
	public void processData(String sourceID, Object param) {
		// define variables
		TemplateDataSpec tData = templateDataArray[0];
		// Only the first template data block is read, and tFields must have at least five entries
		// because indices 0, 2, 3 and 4 are read below.
		TemplateFieldSpec[] tFields = tData.fields;
		JSONArray tValues = (JSONArray) tData.values;

		fields = new ArrayList<OutPutDataProviderField>();

		// create fields(columns), currently there are 7 columns
		OutPutDataProviderField datetime = new OutPutDataProviderField("datetime");// full date column
		datetime.setLabel(tFields[0].name);
		String[] fcsList = (String[]) getFieldCatAsStringList(dataModelProvider, tFields[0],0).toArray(new String[0]);
		datetime.setCategories(fcsList);
		fields.add(datetime);

		// Numeric columns such as this one get no label or categories, and their values are stored
		// as Double in each row.
		OutPutDataProviderField seriesValues = new OutPutDataProviderField("seriesValues");// seriesValues column
		fields.add(seriesValues);

		OutPutDataProviderField lineTypes = new OutPutDataProviderField("lineTypes");// lineType column
		lineTypes.setLabel(tFields[2].name);
		fcsList = (String[]) getFieldCatAsStringList(dataModelProvider, tFields[2],0).toArray(new String[0]);
		lineTypes.setCategories(fcsList);
		fields.add(lineTypes);

		OutPutDataProviderField symbolTypes = new OutPutDataProviderField("symbolTypes");// symbolType column
		symbolTypes.setLabel(tFields[3].name);
		fcsList = (String[]) getFieldCatAsStringList(dataModelProvider, tFields[3],0).toArray(new String[0]);
		symbolTypes.setCategories(fcsList);
		fields.add(symbolTypes);

		OutPutDataProviderField lineStyles = new OutPutDataProviderField("lineStyles");// lineStyles column
		lineStyles.setLabel(tFields[4].name);
		fcsList = (String[]) getFieldCatAsStringList(dataModelProvider, tFields[4],0).toArray(new String[0]);
		lineStyles.setCategories(fcsList);
		fields.add(lineStyles);

		OutPutDataProviderField lowerConfIntervals = new OutPutDataProviderField("lowerConfIntervals");// lowerConfIntervals
		// column
		fields.add(lowerConfIntervals);

		OutPutDataProviderField upperConfIntervals = new OutPutDataProviderField("upperConfIntervals");// upperConfIntervals
		// column
		fields.add(upperConfIntervals);

		// create rows
		rows = new ArrayList<List<Number>>();
		int totalColumn = 0;
		// If the outer array is empty, the fields are still built but rows stays an empty list.
		int totalRow = BasicFactory.getJSONArraySize(tValues);// number of columns
		if (totalRow > 0) {
			// The length of column 0 sets how many rows are built, so every other column must have
			// at least that many entries.
			totalColumn = BasicFactory.getJSONArraySize((JSONArray) BasicFactory.getArrayItem(tValues, 0));// number of data points in each column

			// copy data from TemplateDataSpec to List<List<Number>> rows.
			for (int i = 0; i < totalColumn; i++) {
				List<Number> tmpRow = new ArrayList<Number>();
				Object obj;

				obj = getObjectFrom2DArray(tValues, 0, i);
				// A null cell stays null in the row and is not parsed; non-null cells in the
				// datetime, line type, symbol type and line style columns go through
				// parseObjectAsInt, while the series value and interval columns go through
				// parseObjectAsDouble.
				obj = obj == null ? obj : parseObjectAsInt(obj);
				tmpRow.add((Number) obj);

				obj = getObjectFrom2DArray(tValues, 1, i);
				obj = obj == null ? obj : Double.valueOf(parseObjectAsDouble(obj));
				tmpRow.add((Number) obj);

				obj = getObjectFrom2DArray(tValues, 2, i);
				obj = obj == null ? obj : parseObjectAsInt(obj);
				tmpRow.add((Number) obj);

				obj = getObjectFrom2DArray(tValues, 3, i);
				obj = obj == null ? obj : parseObjectAsInt(obj);
				tmpRow.add((Number) obj);

				obj = getObjectFrom2DArray(tValues, 4, i);
				obj = obj == null ? obj : parseObjectAsInt(obj);
				tmpRow.add((Number) obj);

				obj = getObjectFrom2DArray(tValues, 5, i);
				obj = obj == null ? obj : Double.valueOf(parseObjectAsDouble(obj));
				tmpRow.add((Number) obj);

				obj = getObjectFrom2DArray(tValues, 6, i);
				obj = obj == null ? obj : Double.valueOf(parseObjectAsDouble(obj));
				tmpRow.add((Number) obj);

				rows.add(tmpRow);
			}

		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.qualara.output.vis.common.view.ViewDataDriver#getEventRawData(java.lang.String, com.ibm.vis.interaction.SceneItem[])
	 */
	@Override
	public ViewInteractivityResult getEventRawData(String eventName, SceneItem[] sceneItems) {
		// Scene item events produce no data here, so every event returns null.
		return null;
	}
}
