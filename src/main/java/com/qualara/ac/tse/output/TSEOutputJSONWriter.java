/*
 * Serializes a TSEOutputResult as one UTF-8 JSON object holding an optional "CCF" array of
 * cross-correlation entries and an optional "clusters" array. export wraps the stream, write2JSON
 * decides which sections appear, and the per-section methods emit nested objects and arrays whose
 * open and close calls must stay paired. Series IDs in CCF entries become keys through TSEUtility,
 * using the column indexes built once in the constructor and the encode flag from the settings.
 */
package com.qualara.ac.tse.output;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tse.base.TSEUtility;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.statistics.impl.ConfidenceIntervalStat;
import com.qualara.ac.tse.statistics.impl.CrossCorrelation;
import com.qualara.json.JsonWriter;
import com.qualara.math.MissingValue;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;
import java.util.Map;

public class TSEOutputJSONWriter
{
	private VarList varList;
	private TSESettings settings;
	/**
	 * Holds the dimension field indexes in settings order, with the metric field index in the last
	 * slot; for dimensions [3, 5] and metric 7 it is [3, 5, 7].
	 */
	private int[] dimMaticFieldIndexes;
	
	public TSEOutputJSONWriter(VarList varList, TSESettings settings) {
		this.varList = varList;
		this.settings = settings;
		this.dimMaticFieldIndexes = new int[settings.getDimFieldIndexList().size() + 1];
		for(int i = 0; i < settings.getDimFieldIndexList().size(); i++) {
			dimMaticFieldIndexes[i] = settings.getDimFieldIndexList().get(i);
		}
		dimMaticFieldIndexes[dimMaticFieldIndexes.length - 1] = settings.getMetricFieldIndex();
	}
	
	/**
	 * Any exception while writing is rethrown unchecked, so a failure that leaves partial or empty
	 * JSON on the stream is reported to the caller.
	 */
	@SuppressWarnings("nls")
	public void export(OutputStream os, TSEOutputResult result)
	{
		try
		{
			// Only the writer is flushed and never closed, so the caller keeps ownership of the
			// stream and must close it.
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			write2JSON(jsonWriter, result);
			writer.flush();
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
			
		}
	}
	
	@SuppressWarnings("nls")
	private void write2JSON(JsonWriter jsonWriter, TSEOutputResult result) {
		jsonWriter.openObject();
		//CCF
		if(result.getCCF() != null && result.getCCF().size() > 0)
		{
			List<CrossCorrelation> ccf = result.getCCF();
			writeCCFResult(jsonWriter, ccf);
		}
		//represent series
		if(result.getAllSeries() != null && result.getAllSeries().size() > 0)
		{
			writeClustersResult(jsonWriter, result.getRepSeries(), result.getAllSeries());
		}
		
		jsonWriter.closeObject();
	}

	@SuppressWarnings("nls")
	private void writeCCFResult(JsonWriter jsonWriter,List<CrossCorrelation> ccfList)
	{
		jsonWriter.field("CCF");
		jsonWriter.openArray();
		for(CrossCorrelation ccf : ccfList)
		{
			writeCCF(jsonWriter, ccf);
		}
		jsonWriter.closeArray();
	}

	@SuppressWarnings("nls")
	private void writeCCF(JsonWriter jsonWriter,CrossCorrelation ccf)
	{
		jsonWriter.openObject();
		int[] seriesid = TSEUtility.encodeSeriesID(ccf.getSerieID1(), varList, dimMaticFieldIndexes, settings.isEncodeFlag());
		jsonWriter.field("seriesID1", TSEUtility.generateContainerKey(seriesid));
		seriesid = TSEUtility.encodeSeriesID(ccf.getSerieID2(), varList, dimMaticFieldIndexes, settings.isEncodeFlag());
		jsonWriter.field("seriesID2", TSEUtility.generateContainerKey(seriesid));
		int lagK = ccf.getLagK();
		jsonWriter.field("lagNum", Integer.valueOf(lagK));
		jsonWriter.field("lagValues");
		jsonWriter.openArray();
		// Lag labels run from -lagK to lagK inclusive, giving 2*lagK+1 values; lagK 2 gives -2,
		// -1, 0, 1, 2.
		for (int k = -lagK; k <= lagK; ++k)
		{
			jsonWriter.value(k);
		}
		jsonWriter.closeArray();
		jsonWriter.field("ccfValues");
		jsonWriter.openArray();
		for (double value : ccf.getCrossCorrArr())
		{
			jsonWriter.value(value);
		}
		jsonWriter.closeArray();
		jsonWriter.field("stdError");
		jsonWriter.openArray();
		for (double value : ccf.getStdErrCCFArr())
		{
			jsonWriter.value(value);
		}
		jsonWriter.closeArray();
		jsonWriter.field("confInterval");
		jsonWriter.openArray();
		ConfidenceIntervalStat value = ccf.getConfInvCCF();
		double[] lowerInterval = value.getLowerConfLimit();
		double[] upperInterval = value.getUpperConfLimit();
		// Each interval is written as a [lower, upper] pair; the loop length comes from the lower
		// limits, so the upper array must be at least as long.
		for (int i = 0; i < lowerInterval.length; ++i)
		{
			jsonWriter.openArray();
			jsonWriter.value(lowerInterval[i]);
			jsonWriter.value(upperInterval[i]);
			jsonWriter.closeArray();
		}
		jsonWriter.closeArray();
		// The strength object, with its lag taken from getMaxLagK, is left out when strength holds
		// the missing marker.
		if (!MissingValue.isMissing(ccf.getStrength()))
		{
			jsonWriter.field("strength");
			jsonWriter.openObject();
			jsonWriter.field("value", Double.valueOf(ccf.getStrength()));
			jsonWriter.field("lag", ccf.getMaxLagK());
			jsonWriter.closeObject();
		}
		jsonWriter.closeObject();
	}

	@SuppressWarnings("nls")
	private void writeClustersResult(JsonWriter jsonWriter, Map<String,List<String>> repSeries, Map<String,List<String>> allSeries) 
	{
		if(repSeries != null && repSeries.size() != allSeries.size()) {
			//TODO　might be somthing wrong	
		}
		jsonWriter.field("clusters");
		jsonWriter.openArray();
		// One cluster is written per key of allSeries, in that map's iteration order; repSeries is
		// looked up by the same key and must hold a list for each one.
		for(String key: allSeries.keySet()) {
			writeCluster(jsonWriter, key, repSeries.get(key), allSeries.get(key));
		}
		jsonWriter.closeArray();
	}

	private void writeCluster(JsonWriter jsonWriter,String label,List<String> repS, List<String> allS) {
		jsonWriter.openObject();
		jsonWriter.field("clusterLabel");
		// A label "4" is written as "cluster-4".
		jsonWriter.value("cluster-" + label);
		
		jsonWriter.field("representSeries");
		jsonWriter.openArray();
		for(String oneRep: repS) {
			jsonWriter.value(oneRep);
		}
		jsonWriter.closeArray();
		
		jsonWriter.field("allSeries");
		jsonWriter.openArray();
		for(String one: allS) {
			jsonWriter.value(one);
		}
		jsonWriter.closeArray();
		
		jsonWriter.closeObject();
	}
}
