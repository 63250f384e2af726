/*
 * Serializes ExecutionResults as a JSON array holding one object with a "uri" field for each
 * FileLocInfo entry.
 */
package com.qualara.ae.historystore.impl;

import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.json.Json;
import com.qualara.json.JsonWriter;

public class JsonResults implements Json {
	
	private ExecutionResults results;

	public JsonResults(ExecutionResults results) {
		this.results = results;
	}
	
	@Override
	public void toJson(JsonWriter writer) {
		writer.openArray();
		// Entries that are not FileLocInfo are skipped, so the array can be shorter than the
		// results, or empty.
		for(LocInfo info : results) {
			if(info instanceof FileLocInfo) {
				writer.openObject();
				writer.field("uri", ((FileLocInfo)info).getPath().asUri());
				writer.closeObject();
			}
		}
		writer.closeArray();
	}
}
