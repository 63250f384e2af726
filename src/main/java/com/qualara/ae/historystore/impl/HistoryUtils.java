/*
 * Converts a History to and from a flat JSON object. toJson writes the execution's identity,
 * times, optional error details and result locations through a JsonWriter, and buildFromJson
 * parses such text back into a HistoryDataImpl using the same field names, with the error id
 * stored under "executionError". Optional fields are written only when non-null and stay unset on
 * reading when absent.
 */
package com.qualara.ae.historystore.impl;

import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.orchestrator.history.History;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.json.JArray;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.path.Path;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class HistoryUtils {
	
	/**
	 * Writes fields only, with no openObject or closeObject call, so the caller must already have
	 * an object open on the writer.
	 */
	static public void toJson(History history, JsonWriter writer) {
		ExecutionInfo executionInfo = history.getExecutionInfo();
		writer.field("executionId",executionInfo.getExecutionId());
		writer.field("startTime",history.getStartTime());
		writer.field("endTime", history.getEndTime());
		writer.field("description", executionInfo.getDescription());
		writer.field("projectName", executionInfo.getProjectName());
		
		// The path is stored as a URI string, which buildFromJson turns back into an absolute
		// Path.
		Path contextPath = history.getExecutionInfo().getContextPath();
		if(contextPath != null) {
			writer.field("contextPath", contextPath.asUri());
		}
		
		ExecutionResults results = history.getResults();
		if(results != null) {
			// Writes only the field name; the array that JsonResults emits next becomes its value.
			writer.field("results"); // no value for now.
			new JsonResults(results).toJson(writer);		
		}
		
		String errMsg = history.getErrorMessage();
		if(errMsg != null) {
			writer.field("errorMessage", errMsg);		
		}

		String explain = history.explain();
		if(explain != null) {
			writer.field("explain", explain);		
		}
		
		String errorId = history.getErrorId();
		if(errorId != null) {
			writer.field("executionError", errorId);
		}
		
		String subCode = history.getSubCode();
		if(subCode != null) {
			writer.field("subCode", subCode);
		}
		if(history.isCanceled()) { // set true..set false nothing added.
			writer.field("canceled", true);
		}
	}
	
	/**
	 * A key missing from the parsed object leaves its setter uncalled, except for the execution
	 * info and the start and end times, whose setters always run.
	 */
	static public History buildFromJson(Reader reader) throws IOException  {
		JsonDeflater deflater = new JsonDeflater();
		JObject obj = deflater.deflateObject(reader);
		{
			HistoryDataImpl data = new HistoryDataImpl(); // incomplete object
			String errorMessage = obj.getString("errorMessage");
			if(errorMessage != null) {
				data.setErrorMessage(errorMessage);
			}
			String explain = obj.getString("explain");
			if(explain != null) {
				data.setExplain(explain);
			}
			String errorId = obj.getString("executionError");
			if(errorId != null) {
				data.setErrorId(errorId);
			}
			String subCode = obj.getString("subCode");
			if(subCode != null) {
				data.setSubCode(subCode);
			}
			// Boolean.parseBoolean gives true only for the text "true", ignoring case; any other
			// text records false.
			String canceled = obj.getString("canceled");
			if(canceled != null) {
				data.setCanceled(Boolean.parseBoolean(canceled));
			}
			
			// add execution info
			data.setExecutionInfo(new ExecutionInfo() {				
				{
					String storedContextPath = obj.getString("contextPath");
					if(storedContextPath != null) {
						contextPath = new Path(storedContextPath).asAbsolute();
					}
					executionId = obj.getString("executionId");
					description = obj.getString("description");
					projectName = obj.getString("projectName");
				}
			});
			data.setStartTime(obj.getLong("startTime"));
			data.setEndTime(obj.getLong("endTime"));
			
			JArray arr = obj.getArray("results");
			if(arr != null) {
				int len = arr.getSize();
				List<LocInfo> lr = new ArrayList<LocInfo>();
				// Each element may carry a "uri", a "dataModelUri", both or neither, so it adds
				// two, one or no LocInfo entries; an element with only "uri" adds one FileLocInfo.
				for(int i = 0; i< len; i++){
					JObject elem = arr.getObject(i);
					String uri = elem.getString("uri");
					String dataModel = elem.getString("dataModelUri");
					if(uri!=null) {
						lr.add(new FileLocInfo(new Path(uri)));
					}
					if(dataModel!=null){
						lr.add( new DataModelFileLocInfo(new Path(dataModel)));
					}
				}
				data.setResults(new ExecutionResults(lr));
			}

			return data;
		}
	}
	
}
