/*
 * Writes an empty JSON object to the given stream as UTF-8 text and then closes the writer, which
 * also closes the stream passed in.
 */
package com.qualara.ac.srf.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.json.JsonWriter;

import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class JSONModelWriter {

	public static void writeModelResultToJson(OutputStream os,
			SRFSettings settings, Parameters parameters) {
		OutputStreamWriter writer = null;
		try {
			writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			jsonWriter.openObject();
			jsonWriter.closeObject();
			writer.close();
		} catch (Exception e) {
			// Every exception, including encoding and write failures, is reported as a JSON export
			// error without the cause attached.
			throw new ACException(ACMessages.JSON_EXPORT_ERROR);
		}

	}
	
	
}
