/*
 * Collects time series records, each record's standard deviation and the cross-correlation of
 * every pair of records, so that partial results from separate tasks can be combined. update adds
 * one record and correlates it with all earlier ones. merge correlates every local record with
 * every record of the other result, then appends that result's records, correlations and
 * univariate ids. Records and standard deviations are kept at matching indexes. writeObject and
 * readObject share one field order: lag, significance level, then four counted lists.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.statistics.impl.CrossCorrelation;
import com.qualara.ac.tse.statistics.impl.StdDevStat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CCFAndUnivariateResult implements ACSerializable, Mergeable<CCFAndUnivariateResult>{
		
	private static final long serialVersionUID = 6704674676889223097L;
	
    private TSESettings settings;
	private List<SeriesRecord> seriesRecords;
	private List<CrossCorrelation> correlations;
	private List<StdDevStat> stdDevStats;
	private List<SeriesID> univariateIds;
	/**
	 * Starts at 1, and merge adds one per call whatever the other result's own count is;
	 * writeObject does not write it.
	 */
	private int mergedCount = 1;
	/**
	 * lag and sigLevel are set from settings by the second constructor or restored by readObject;
	 * merge builds its correlations from them rather than from settings.
	 */
	private int lag = 0;
	private double sigLevel = 0;
	
	public CCFAndUnivariateResult()
	{
		this.seriesRecords = new ArrayList<SeriesRecord>();
		this.correlations = new ArrayList<CrossCorrelation>();
		this.stdDevStats = new ArrayList<StdDevStat>();
		this.univariateIds = new ArrayList<SeriesID>();
	}
	
	public CCFAndUnivariateResult(TSESettings settings)
	{
		this.seriesRecords = new ArrayList<SeriesRecord>();
		this.correlations = new ArrayList<CrossCorrelation>();
		this.stdDevStats = new ArrayList<StdDevStat>();
		this.univariateIds = new ArrayList<SeriesID>();
		this.settings = settings;
		this.lag = settings.getMaxCCFLag();
		this.sigLevel = settings.getSigLevel();
	}
	
	public List<CrossCorrelation> getCorrelations()
	{
		return correlations;
	}
	
	@Override
	public int getNMerged() {
		return mergedCount;
	}

	public List<SeriesRecord> getSeriesRecords()
	{
		return seriesRecords;
	}
	
	
	public List<StdDevStat> getStdDevStats() {
		return stdDevStats;
	}

	public List<SeriesID> getUnivariateIds() {
		return univariateIds;
	}

	public void addUnivariateIds(SeriesID univariateId)
	{
		if (univariateIds == null)
			univariateIds = new ArrayList<SeriesID>();
		univariateIds.add(univariateId);
	}
	
	/**
	 * The standard deviation is added before the pair loop, but the loop runs only over earlier
	 * records, so index i of stdDevStats still matches record i. The new record is appended after
	 * the loop, so it is never paired with itself. After three updates there are 3 records and 0 +
	 * 1 + 2 = 3 correlations.
	 */
	public void update(SeriesRecord record)
	{
		StdDevStat stat = new StdDevStat();
		stat.compute(record.getSeriesData());
		stdDevStats.add(stat);
		
		if (seriesRecords.size() > 0)
		{
			for(int i = 0; i<seriesRecords.size(); i++)
			{
				// Reads lag and significance level from settings, which only the second
				// constructor sets.
				CrossCorrelation correlation = new CrossCorrelation(settings.getMaxCCFLag(), settings.getSigLevel(), seriesRecords.get(i).getSeriesID(), record.getSeriesID(),stdDevStats.get(i),stat);
				correlation.compute(seriesRecords.get(i).getSeriesData(), record.getSeriesData());
				correlations.add(correlation); 
			}
			seriesRecords.add(record);	
		}
		else 
		{
			seriesRecords.add(record);
		}
		
	}
	
	@Override
	public void merge(CCFAndUnivariateResult result) {

		// Cross pairs come first: every local record with every record from result. Merging a
		// 2-record result holding 1 correlation into one with 3 records and 3 correlations adds 3
		// x 2 = 6 new ones plus the 1 copied, giving 10, the count for all pairs of 5 records.
		for(int i=0; i< seriesRecords.size(); i++)
		{
			for(int j=0; j< result.getSeriesRecords().size(); j++)
			{
				CrossCorrelation correlation = new CrossCorrelation(lag, sigLevel, seriesRecords.get(i).getSeriesID(), result.getSeriesRecords().get(j).getSeriesID(),stdDevStats.get(i),result.getStdDevStats().get(j));
				correlation.compute(seriesRecords.get(i).getSeriesData(), result.getSeriesRecords().get(j).getSeriesData());
				correlations.add(correlation); 
			}
		}
		
		// Each record is appended together with its standard deviation so the two lists keep
		// matching indexes.
		for(int i=0; i< result.getSeriesRecords().size(); i++)
		{
			seriesRecords.add(result.getSeriesRecords().get(i));
			stdDevStats.add(result.getStdDevStats().get(i));
		}
		
		for(int i=0; i< result.getCorrelations().size(); i++)
		{
			correlations.add(result.getCorrelations().get(i));
		}
		
		for(int i=0; i< result.getUnivariateIds().size(); i++)
		{
			univariateIds.add(result.getUnivariateIds().get(i));
		}
		
		mergedCount++;

	}
	

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		
		// Reads fields in the order writeObject writes them. Lists are appended to, not replaced,
		// so entries already present stay ahead of those read, and a list is created only if it is
		// null.
		lag = dataInput.readInt();
		sigLevel = dataInput.readDouble();
		
		int count = dataInput.readInt();
    	if(null == seriesRecords)
    	{
    		seriesRecords = new ArrayList<SeriesRecord>();
    	}
    	for(int i=0; i<count; i++)
    	{
    		SeriesRecord record = ACSerializationUtils.readObject(SeriesRecord.class, dataInput);
    		seriesRecords.add(record);
    	}
    	
    	count = dataInput.readInt();
    	if(null == stdDevStats)
    	{
    		stdDevStats = new ArrayList<StdDevStat>();
    	}
    	for(int i=0; i<count; i++)
    	{
    		stdDevStats.add(ACSerializationUtils.readObject(StdDevStat.class, dataInput));
    	}
    	
    	count = dataInput.readInt();
    	if(null == correlations)
    	{
    		correlations = new ArrayList<CrossCorrelation>();
    	}
    	
    	for(int i=0; i<count; i++)
    	{
    		correlations.add(ACSerializationUtils.readObject(CrossCorrelation.class, dataInput));
    	}
    	
    	count = dataInput.readInt();
    	if(null == univariateIds)
    	{
    		univariateIds = new ArrayList<SeriesID>();
    	}
    	

    	for(int i=0; i<count; i++)
    	{
    		univariateIds.add(ACSerializationUtils.readObject(SeriesID.class, dataInput));
    	}
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(lag);
		dataOutput.writeDouble(sigLevel);
		dataOutput.writeInt(seriesRecords.size());
		
		for (int i=0; i<seriesRecords.size(); i++)
		{
			ACSerializationUtils.writeObject(SeriesRecord.class, seriesRecords.get(i), dataOutput);
		}
		dataOutput.writeInt(stdDevStats.size());
		
		for (int i=0; i<stdDevStats.size(); i++)
		{
			ACSerializationUtils.writeObject(StdDevStat.class, stdDevStats.get(i), dataOutput);
		}

		
		dataOutput.writeInt(correlations.size());
		
		for (int i=0; i<correlations.size(); i++)
		{
			ACSerializationUtils.writeObject(CrossCorrelation.class, correlations.get(i), dataOutput);
		}
		
		dataOutput.writeInt(univariateIds.size());
		
		for (int i=0; i<univariateIds.size(); i++)
		{
			ACSerializationUtils.writeObject(SeriesID.class, univariateIds.get(i), dataOutput);
		}
	}

}
