/*
 * Writes one container entry named ScoreOutput.json that holds a single JSON object, whose only
 * field is the forecast begin time given to the constructor. Any error while encoding or writing
 * is rethrown as an ACException with the JSON export message.
 */
package com.qualara.ac.tsc.score.output;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class JSONExporter {

	double forecastBeginTime;
	public JSONExporter(double forecastBeginTime) {
		this.forecastBeginTime=forecastBeginTime;
	}
	public void exportJson(WritableContainer writable){
		MetaData jsonMetaData = ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		OutputStream os = ContainerUtils.createContainerEntry(writable, "ScoreOutput.json", jsonMetaData);
		try {
			// The entry stream is wrapped in a UTF-8 writer. Flushing and closing it after
			// closeObject pushes the buffered JSON into the container entry.
			Writer os2 = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(os2, false);
			jsonWriter.openObject();
			jsonWriter.field("forecastBeginTime");
			jsonWriter.value(forecastBeginTime);
			jsonWriter.closeObject();
			os2.flush();
			os2.close();
		} catch (Exception e) {
			throw new ACException(e,ACMessages.JSON_EXPORT_ERROR);
		}
	}
}
