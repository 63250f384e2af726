package com.qualara.ac.sampling.model;

import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;

/**
 * Sampling Model record channel. 
 * 
 * 
 */
public class SamplingModelRecordChannel implements RecordChannel
{

	// inputRecordChannel - The record channel bound to the input data
	private RecordChannel inputRecordChannel;
	
	/**
	 * These values are held unchanged and passed to each iterator this channel creates.
	 */
	private float samplingRatio; 
	private long samplingSize; 
	private int samplingStep;
	private ComponentContext ctx;
	private int randomSeed;
	private boolean discard;
	
	
	/**
	 * Construction function 
	 * 
	 * @param inputData
	 *            - The record channel bound to the input data.
	 * 
	 */
	public SamplingModelRecordChannel(RecordChannel inputData, 
			float samplingRatio, 
			long samplingSize, 
			int samplingStep, 
			ComponentContext ctx,
			int randomSeed,
			boolean discard)
	{
		this.inputRecordChannel = inputData;
		this.samplingRatio = samplingRatio;
		this.samplingSize = samplingSize;
		this.samplingStep = samplingStep;
		this.ctx = ctx;
		this.randomSeed = randomSeed;
		this.discard = discard;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.api.pull.RecordChannel#getRecordIterator()
	 */
	@Override
	public RecordIterator getRecordIterator()
	{
		// Original input iterator
		RecordIterator inputRecIter = inputRecordChannel.getRecordIterator();

		// A new iterator, with its own counters and random generator, is built on every call. Each
		// traversal therefore restarts the sampling from the beginning.
		RecordIterator recIter = new FilterModelRecordIterator(inputRecIter,
				samplingRatio, 
				samplingSize, 
				samplingStep, 
				ctx,
				randomSeed,
				discard);
		
		return recIter;
	}

	
	public String getName()
	{
		return "samplingModelRecordChannel";
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.api.pull.RecordChannel#getDataModel()
	 */
	@Override
	public DataModel getDataModel()
	{
		//Pass through the data model of the input record channel.
		return this.inputRecordChannel.getDataModel();
	}
	
}
