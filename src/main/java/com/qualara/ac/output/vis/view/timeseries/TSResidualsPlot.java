/*
 * Builds residual-plot data from the first template data block: five output fields (lags,
 * residuals, lower and upper confidence bounds, facet) and matching numeric rows. processData must
 * run before getFields or getRows, which return null until then. Values arrive column by column,
 * and the loop transposes them into one row per data point, in the same order as the fields list.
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

public class TSResidualsPlot extends ViewDataDriver {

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
		// Template field indices 0 and 4 are read, so tFields needs at least five entries.
		TemplateDataSpec tData = templateDataArray[0];
		TemplateFieldSpec[] tFields = tData.fields;
		JSONArray tValues = (JSONArray) tData.values;
		BasicFactory.createJSONObject();

		fields = new ArrayList<OutPutDataProviderField>();

		OutPutDataProviderField lags = new OutPutDataProviderField("lags");// lags column
		lags.setLabel(tFields[0].name);
		String[] fcsList = (String[]) getFieldCatAsStringList(dataModelProvider, tFields[0],0).toArray(new String[0]);
		lags.setCategories(fcsList);
		fields.add(lags);

		OutPutDataProviderField residuals = new OutPutDataProviderField("residuals");// residuals column
		fields.add(residuals);

		OutPutDataProviderField lowerConfIntervals = new OutPutDataProviderField("lowerConfIntervals");// lowerConfIntervals
		// column
		fields.add(lowerConfIntervals);

		OutPutDataProviderField upperConfIntervals = new OutPutDataProviderField("upperConfIntervals");// upperConfIntervals
		// column
		fields.add(upperConfIntervals);

		OutPutDataProviderField facet = new OutPutDataProviderField("facet");// facetAttributes
		facet.setLabel(tFields[4].name);
		fcsList = (String[]) getFieldCatAsStringList(dataModelProvider, tFields[4],0).toArray(new String[0]);
		facet.setCategories(fcsList);
		fields.add(facet);

		int totalRow = 0;
		int totalColumn = 0;

		// create rows
		rows = new ArrayList<List<Number>>();

		// An empty outer array leaves rows empty while the fields are still built; the length of
		// column 0 sets the row count.
		totalRow = BasicFactory.getJSONArraySize(tValues);// number of columns
		if (totalRow > 0) {
			totalColumn = BasicFactory.getJSONArraySize((JSONArray) BasicFactory.getArrayItem(tValues, 0));// number of data points in each column

			// copy data from TemplateDataSpec to List<List<Number>> rows.
			for (int i = 0; i < totalColumn; i++) {
				List<Number> tmpRow = new ArrayList<Number>();
				double cValue;

				// Every cell is parsed without a null check, and each value is boxed as Double: a
				// lag parsed as the int 3 is stored as 3.0, so the lag and facet columns hold
				// whole-number doubles.
				cValue = parseObjectAsInt(getObjectFrom2DArray(tValues, 0, i));
				tmpRow.add(Double.valueOf(cValue));

				cValue = parseObjectAsDouble(getObjectFrom2DArray(tValues, 1, i));
				tmpRow.add(Double.valueOf(cValue));

				cValue = parseObjectAsDouble(getObjectFrom2DArray(tValues, 2, i));
				tmpRow.add(Double.valueOf(cValue));

				cValue = parseObjectAsDouble(getObjectFrom2DArray(tValues, 3, i));
				tmpRow.add(Double.valueOf(cValue));

				cValue = parseObjectAsInt(getObjectFrom2DArray(tValues, 4, i));
				tmpRow.add(Double.valueOf(cValue));

				rows.add(tmpRow);
			}

		}
	}

	@Override
	public ViewInteractivityResult getEventRawData(String eventName, SceneItem[] sceneItems) {
		// Scene item events produce no data here, so the result is always null.
		return null;
	}
}
