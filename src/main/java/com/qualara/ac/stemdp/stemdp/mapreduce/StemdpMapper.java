/*
 * Feeds each input record into a job-specific result object and returns that result under one
 * fixed key. initMapper must run first, because it builds mapResult through the factory from the
 * job type and the data model. The data model stays null when the one-argument constructor is
 * used. processRecords then passes every record to the result's updateForRecord, so all
 * accumulation happens inside the result object.
 */
package com.qualara.ac.stemdp.stemdp.mapreduce;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.stemdp.stemdp.base.MapReduceJob;
import com.qualara.ac.stemdp.stemdp.base.RawRecordUpdatableResult;
import com.qualara.ac.stemdp.stemdp.base.StemdpMapReduceFactory;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.Map;

public class StemdpMapper implements Mapper
{
	/**
	 * Constant key under which getMapperResults returns the accumulated result.
	 */
	private String key = "1";
	private MapReduceJob mrJob;
	private DataModel dataModel = null;
	/**
	 * Null until initMapper runs.
	 */
	private RawRecordUpdatableResult mapResult;

	/**
	 * Construct the Mapper
	 * 
	 * @param mrJob
	 *            The MapReduce job type
	 */
	public StemdpMapper(MapReduceJob mrJob)
	{
		this.mrJob = mrJob;
	}

	/**
	 * Construct the Mapper
	 * 
	 * @param dataModel
	 *            The input data model
	 * @param mrJob
	 *            The MapReduce job type
	 */
	public StemdpMapper(DataModel dataModel, MapReduceJob mrJob)
	{
		this.dataModel = dataModel;
		this.mrJob = mrJob;
	}

	@Override
	public Map<String, ACSerializable> getMapperResults()
	{
		return ACMapReduceUtils.createResults(key, mapResult);
	}

	@Override
	public void initMapper(Parameters params, VarList dataPortVars,	DataInput sharedData)
	{
		//create the result based on job
		StemdpMapReduceFactory factory = new StemdpMapReduceFactory();
		factory.setDataModel(dataModel);
		// The job's toString value selects which result type the factory builds.
		mapResult = factory.createMRResult(mrJob.toString());
		// The result is initialised here, before any record reaches updateForRecord.
		mapResult.init(params, dataPortVars, sharedData);
	}

	@Override
	public void processRecords(RecordIterator recordIterator)
	{
		while (recordIterator.hasNext())
		{
			// The cast assumes the iterator yields Record instances; any other type throws
			// ClassCastException.
			Record nextRecord = (Record) recordIterator.next();
			mapResult.updateForRecord(nextRecord);
		}
	}
}
