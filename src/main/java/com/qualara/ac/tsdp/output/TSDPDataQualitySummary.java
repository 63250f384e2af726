/*
 * Writes one JSON data-quality entry for each series into a writable container. Both process
 * methods turn the series ID values into integers, build a key from TSDPUtils.generateContainerKey
 * plus ".json", open an entry tagged with the JSON mime type, write to it and close it.
 * processRecord writes the full summary of a DataQualitySummaryOfSingleSeries, and
 * processRecordV30 writes a few passed-in numbers. Exceptions are printed and not rethrown, so a
 * failing series does not stop the caller.
 */
package com.qualara.ac.tsdp.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.quality.DataQualitySummaryOfSingleSeries;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.datarecord.DataVal;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

public class TSDPDataQualitySummary {

	private WritableContainer outputContainer = null;
	/**
	 * Imbalance is flagged only when the value is strictly above this; 1.2 gives true, while 1.0
	 * gives false.
	 */
	private static final double CV_THRESHOLD = 1.0;
	
	public TSDPDataQualitySummary(TSDPSettings settings, VarList varList, WritableContainer outputContainer) {
		this.outputContainer = outputContainer;
	}
	
	public void processRecord(final SeriesID id, final DataQualitySummaryOfSingleSeries dqSummary)
	{
		try{		

			int[] keyId = new int[id.asList().size()];
			List<DataVal> dimMetric = id.asList();
			
			for(int i = 0; i< dimMetric.size(); i++)
				keyId[i] = Integer.valueOf(dimMetric.get(i).toString());
			
			String key = TSDPUtils.generateContainerKey(keyId);
			key = key + ".json";
			MetaData meta = new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_JSON.getMimeType()));
			
			OutputStream os = this.outputContainer.createEntry(new ContainerEntry(key, meta));
			this.export(os, dqSummary);			
			// export only flushes, so closing here is what ends the entry; errors inside export
			// are caught there, so this close still runs.
			os.close();
						
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	public void processRecordV30(final SeriesID id, double value, boolean isTransactional, double missingCount, double qualityScore, boolean isExportQScore)
	{
		try{		
	
			int[] keyId = new int[id.asList().size()];
			List<DataVal> dimMetric = id.asList();
			
			for(int i = 0; i< dimMetric.size(); i++)
				keyId[i] = Integer.valueOf(dimMetric.get(i).toString());
			
			String key = TSDPUtils.generateContainerKey(keyId);
			key = key + ".json";
			MetaData meta = new MetaData(new Tuple2<String, String>("mime-type", MimeType.APPLICATION_JSON.getMimeType()));
			
			OutputStream os = this.outputContainer.createEntry(new ContainerEntry(key, meta));
			this.exportV30(os, value, isTransactional, missingCount, qualityScore, isExportQScore);		
			os.close();
					
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	public WritableContainer getOutputContainer() {
		return this.outputContainer;
	}
	
	private void export(OutputStream os, DataQualitySummaryOfSingleSeries dqSummary) 
	{
		try {
			
			// The writer is flushed but not closed, leaving the stream for the caller to close.
			Writer writer = new OutputStreamWriter(os, "UTF-8");			
			JsonWriter jsonWriter = new JsonWriter(writer, false);
							
			jsonWriter.openObject();
			jsonWriter.field("dataQualityInfo");

			jsonWriter.openObject();
			jsonWriter.field("numOfRecords", dqSummary.getRecordCounts());
			jsonWriter.field("numOfRecordsWithMissingValue", dqSummary.getMissingCounts());
			jsonWriter.field("numOfRecordsWithZeroValue", dqSummary.getZeroCounts());
			jsonWriter.field("numOfMissEmptyTimeUnits", dqSummary.getMissEmptyTimeUnits());
			jsonWriter.field("proportionOfMissEmptyTimeUnits", dqSummary.getProportionOfMissEmptyTimeUnits());
			jsonWriter.field("qualityScore", dqSummary.getQualityScore());
			jsonWriter.field("missingPattern");
			
			jsonWriter.openArray();
			// The missing pattern is written as a flat JSON array of ints.
			for(int p : dqSummary.getMissingPattern())
				jsonWriter.value(p);
			jsonWriter.closeArray();
			
			jsonWriter.field("numOfAggregatedTimeUnits", dqSummary.getNumOfAggregatedTimeUnits());
			jsonWriter.field("maxValue", dqSummary.getMaxValue());
			jsonWriter.field("minValue", dqSummary.getMinValue());
			jsonWriter.field("meanValue", dqSummary.getMeanValue());
			jsonWriter.field("dispersionCoefficient", dqSummary.getDispersionCoefficient());
			jsonWriter.closeObject();
						
			jsonWriter.closeObject();
			// The flush is needed because OutputStreamWriter buffers the encoded text; without it,
			// closing the underlying stream could drop output.
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private void exportV30(OutputStream os, double value, boolean isTransactional, double missCount, double qualityScore, boolean isExportQScore) 
	{
		try {
			
			Writer writer = new OutputStreamWriter(os, "UTF-8");			
			JsonWriter jsonWriter = new JsonWriter(writer, false);
							
			jsonWriter.openObject();
			jsonWriter.field("dataQualityInfo");

			jsonWriter.openObject();
			// For non-transactional series the value is the number of aggregated time units; for
			// transactional series it is written as the imbalanced frequency together with the
			// threshold flag.
			if(!isTransactional)
				jsonWriter.field("numOfAggregatedTimeUnits", (double)value);
			else{
				jsonWriter.field("numOfImbalancedFrequency", (double)value);
				boolean isImbalanced = false;
				if(value > CV_THRESHOLD)
					isImbalanced = true;
				jsonWriter.field("isImbalanced", isImbalanced);
			}
			jsonWriter.field("numOfMissingValues", (double)missCount);
			// qualityScore is omitted entirely unless isExportQScore is set.
			if(isExportQScore)
				jsonWriter.field("qualityScore", (double)qualityScore);
			jsonWriter.closeObject();
						
			jsonWriter.closeObject();
			writer.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
