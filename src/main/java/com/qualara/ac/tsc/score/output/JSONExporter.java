/*
 * Writes a ScoreOutput.json entry into a writable container, holding the forecast begin time
 * passed to the constructor. When the split settings report splits, it adds an array with one
 * object per split, whose begin time comes from ScoreUtils.getTimefromIndex using the input series
 * metadata and that split's last valid target position. Both paths open the entry, write through a
 * UTF-8 writer, flush and close it, and rethrow any failure as an ACException.
 */
package com.qualara.ac.tsc.score.output;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.TSDPOutput;
import com.qualara.ac.tsc.score.base.ScoreUtils;
import com.qualara.ac.tsc.score.settings.SplitSettings;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Set;

/**
 * JSON result exporter. 
 */
public class JSONExporter {
	/**
	 * Written as the top-level forecastBeginTime by both export methods.
	 */
	double forecastBeginTime;
	
	public JSONExporter(double forecastBeginTime) {
		this.forecastBeginTime = forecastBeginTime;
	}
	

	public void exportJson(final WritableContainer container) {
		MetaData meta = ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		OutputStream stream = ContainerUtils.createContainerEntry(container, "ScoreOutput.json", meta);
		try {
			// Closing this writer also closes the container entry stream beneath it.
			Writer w = new OutputStreamWriter(stream, "UTF-8");
			JsonWriter json = new JsonWriter(w, false);
			
			json.openObject();
			json.field("forecastBeginTime");
			json.value(forecastBeginTime);
			json.closeObject();	
			
			w.flush();
			w.close();
		} catch (Exception e) {
			// Checked I/O failures and runtime errors alike surface as one ACException carrying
			// the export-error message.
			throw new ACException(e, ACMessages.JSON_EXPORT_ERROR);
		}
	}
	
	public void exportJson(final WritableContainer container, SplitSettings settings, TSDPOutput inputTsdpOutput) {
		// With no splits, the output is exactly the single-field object written by the
		// one-argument overload.
		if (!settings.hasSplits()){
			exportJson(container);
			return;
		}
		
		MetaData meta = ContainerUtils.createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		OutputStream stream = ContainerUtils.createContainerEntry(container, "ScoreOutput.json", meta);
		try {
			Writer w = new OutputStreamWriter(stream, "UTF-8");
			JsonWriter json = new JsonWriter(w, false);
			
			json.openObject();
			json.field("forecastBeginTime");
			json.value(forecastBeginTime);
			
			json.field("splitForecastBeginTime");
			json.openArray();
			// Array order follows the iteration order of this set, and an empty set yields an
			// empty array.
			Set<String> splits = settings.getSplits();
			for (String split : splits) {
				json.openObject();
				json.field("split", split);
				json.field("forecastBeginTime", ScoreUtils.getTimefromIndex(split,inputTsdpOutput,settings.getLastTargetValidPos(split)));
				json.closeObject();
			}
			json.closeArray();
			
			json.closeObject();	
			
			w.flush();
			w.close();
		} catch (Exception e) {
			throw new ACException(e, ACMessages.JSON_EXPORT_ERROR);
		}
	}

}
