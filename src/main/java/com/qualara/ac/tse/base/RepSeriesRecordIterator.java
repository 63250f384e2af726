package com.qualara.ac.tse.base;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;

import java.util.List;

/**
 * given the the iterator of original records, the RepSeriesRecordIterator can translate them into RepSeriesRecord iterator
 */
public class RepSeriesRecordIterator extends SeriesRecordIterator
{	
	/** The index list of attributes used as features */
	protected List<Integer> featureIndexList;
	/** The index of cluster label field, default -1 indicating the last field */
	protected int indexOfClusterLabel;
	
	/** 
	 * Constructor giving original iterator of records, tse settings and indexes of attributes used as features
	 * @param rawRecordIterator the iterator of original records
	 * @param settings settings
	 * @param featureIndexList The indexes of features used by clustering model
	 */
	public RepSeriesRecordIterator(RecordIterator rawRecordIterator, TSESettings settings, List<Integer> featureIndexList)
	{
		// Record grouping into series is done by the parent; this class only adds features and a
		// label to each.
		super(rawRecordIterator, settings);
		// get the features index list of cluster model, which is the series representation for time series
		this.featureIndexList = featureIndexList;
		// the index of the cluster label field defaulted to the last field
		this.indexOfClusterLabel = -1;
	}
	
	/**
	 * get next RepSeriesRecord 
	 * @return RepSeriesRecord next RepSeriesRecord
	 */
	public RepSeriesRecord next()
	{
		SeriesRecord seriesRecord = super.next();
		Record rawRecord = seriesRecord.getRawRecord();
		
		// One feature per listed index, in list order; an empty list gives an empty array, not
		// null.
		double[] features = new double[featureIndexList.size()];
		for (int i=0;i<featureIndexList.size();i++)
		{
			// Each field is converted to double by ACUtils, whatever its stored type.
			features[i] = ACUtils.doubleValue(rawRecord.getField(featureIndexList.get(i)));
		}
		
		String clusterLable = null;
		// default use last rawRecord field as label field, and if assigned explicitly, the label field is what it specifies
		if (indexOfClusterLabel == -1)
		{
			// With the default of -1 the label is the last field, e.g. for a 6-field record field
			// 5; the field must be non-null or toString throws.
			clusterLable = rawRecord.getField(rawRecord.getNumFields()-1).toString();
		}
		else
		{
			clusterLable = rawRecord.getField(indexOfClusterLabel).toString();
		}
				
		// The new record shares the series ID, values and raw record of the parent result.
		return new RepSeriesRecord(seriesRecord, features, clusterLable);
	}
}
