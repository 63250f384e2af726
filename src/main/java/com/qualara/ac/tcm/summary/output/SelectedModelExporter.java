/*
 * Writes the list of selected model IDs as a JSON entry named modelSummary.json into a
 * caller-supplied container. The document has the shape {"topNModels":{"IDs":[...]}}, with the IDs
 * in list order.
 */
package com.qualara.ac.tcm.summary.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.tcm.Utility;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

public class SelectedModelExporter {
	/**
	 *	IDs of the selected models
	 */
	private List<String> seletedModelNameList = null;

	/**
	 *	constructor
	 */
	public SelectedModelExporter(List<String> modelNameList) {
		this.seletedModelNameList = modelNameList;
	}

	/**
	 * Writes the selected model IDs as JSON into the given container.
	 */
	public void exportJson(final WritableContainer writableContainer) {
		MetaData metaData = Utility.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		// The entry is written with a binary data MIME type even though its content is JSON.
		OutputStream os = Utility.createContainerEntry(writableContainer, "modelSummary.json", metaData);
		try {
			// Only this writer, and through it the entry stream, is closed here; the container
			// itself stays open.
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			jsonWriter.openObject();
			jsonWriter.field("topNModels");
			jsonWriter.openObject();
			jsonWriter.field("IDs");
			jsonWriter.openArray();
			// An empty list gives "IDs": []; a null list throws inside the try and is reported as
			// JSON_EXPORT_ERROR.
			for (String id : seletedModelNameList) {
				jsonWriter.value(id);
				
			}
			jsonWriter.closeArray();
			jsonWriter.closeObject();
			jsonWriter.closeObject();
			writer.flush();
			writer.close();
		} catch (Exception e) {
			// Any failure, including encoding or write errors, is rethrown as an ACException
			// carrying JSON_EXPORT_ERROR.
			throw new ACException(e, ACMessages.JSON_EXPORT_ERROR);
		}
	}
}
