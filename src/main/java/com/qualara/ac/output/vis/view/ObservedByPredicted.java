/*
 * Builds chart column definitions and numeric rows from template data, and the "sourceId" item of
 * the call's parameter picks the data set. "source" reads the first template data entry into three
 * columns: current, predicted and count. "dLineData" reads the second entry into two columns, x
 * and y. Any other id leaves the previous fields and rows as they were. getFields and getRows
 * return null until a recognised id has been processed.
 */
package com.qualara.ac.output.vis.view;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.view.ViewDataDriver;
import com.qualara.output.vis.common.view.ViewInteractivityResult;

import java.util.ArrayList;
import java.util.List;

public class ObservedByPredicted extends ViewDataDriver {
	
	/**
	 * Each row holds one double per entry of fields, in the same order.
	 */
	private List<List<Number>> rows = null;
	
	private List<OutPutDataProviderField> fields = null;
	
	public List<List<Number>> getRows(){
		return rows;
	}
	
	public List<OutPutDataProviderField> getFields(){
		return fields;
	}

	@Override
	public void processData(String sourceID, Object param) {
		String dataSource = BasicFactory.getItem(param, "sourceId").toString();
		try {
			if (dataSource.equals("source"))
			{
				TemplateDataSpec data = templateDataArray[0];
				// The values are cast to a JSONArray of series; any other type makes the cast
				// throw, and the catch below prints it.
				JSONArray dataValues = (JSONArray)data.values;
				
				// The current and predicted fields share one range object, and the count field
				// gets none.
				JSONObject scientific = BasicFactory.createJSONObject();
				BasicFactory.put(scientific, "lower", .0001);
				BasicFactory.put(scientific, "upper", 100000000);				

				fields = new ArrayList<OutPutDataProviderField>();
			
				OutPutDataProviderField fCurrentValue = new OutPutDataProviderField("fCurrentValue");
				fCurrentValue.setScientific(scientific);
				fields.add(fCurrentValue);
				
				OutPutDataProviderField fPredictedValue= new OutPutDataProviderField("fPredictedValue");
				fPredictedValue.setScientific(scientific);
				fields.add(fPredictedValue);
				
				OutPutDataProviderField fCount= new OutPutDataProviderField("fCount");
				fields.add(fCount);

				rows = new ArrayList<List<Number>>();

				// Empty data still yields the field list and an empty row list. The row count
				// comes from the length of the first series, so three series of length 4 give 4
				// rows, and row i reads position i of series 0, 1 and 2.
				int valueSize=BasicFactory.getJSONArraySize(dataValues);
				if(valueSize>0){
					int rowSize=BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues,0));
					for(int i=0;i<rowSize;i++){
						List<Number> tmpRow = new ArrayList<Number>();
						double cValue=parseObjectAsDouble(getObjectFrom2DArray(dataValues,0,i));
						tmpRow.add(cValue);
						double dValue=parseObjectAsDouble(getObjectFrom2DArray(dataValues,1,i));
						tmpRow.add(dValue);
						double cnValue=parseObjectAsDouble(getObjectFrom2DArray(dataValues,2,i));
						tmpRow.add(cnValue);
						rows.add(tmpRow);
					}
				}
			}else if(dataSource.equals("dLineData")){
				TemplateDataSpec data = templateDataArray[1];
				JSONArray dataValues = (JSONArray)data.values;
				
				fields = new ArrayList<OutPutDataProviderField>();
			
				OutPutDataProviderField fX = new OutPutDataProviderField("fX");				
				fields.add(fX);
				
				OutPutDataProviderField fY= new OutPutDataProviderField("fY");				
				fields.add(fY);
				
				rows = new ArrayList<List<Number>>();

				int valueSize=BasicFactory.getJSONArraySize(dataValues);
				if(valueSize>0){
					int rowSize=BasicFactory.getJSONArraySize((JSONArray)BasicFactory.getArrayItem(dataValues,0));
					for(int i=0;i<rowSize;i++){
						List<Number> tmpRow = new ArrayList<Number>();
						double cValue=parseObjectAsDouble(getObjectFrom2DArray(dataValues,0,i));
						tmpRow.add(cValue);
						double dValue=parseObjectAsDouble(getObjectFrom2DArray(dataValues,1,i));
						tmpRow.add(dValue);
						rows.add(tmpRow);
					}
				}
			}
		
		} catch (Exception e) {
		  // Errors are printed and swallowed, so fields and rows keep whatever was built before
		  // the failure.
		  e.printStackTrace();
		} 		
	}
	
	/**
	 * No interaction data is given for any event, so callers receive null.
	 */
	public ViewInteractivityResult getEventRawData(String event, SceneItem[] items){ 
		return null; 
	}
}
