/*
 * Wraps an input record channel so that its records reach consumers through a FilterRecordIterator
 * configured with the sampling sizes, ratios and seed. The iterator is built once in the
 * constructor from the input's iterator and data model. Both the record iterator and the sampling
 * container come from that one instance.
 */
package com.qualara.ac.sampling.psm;

import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;

/**
 *	The record channel for the sampling component.
 */
public class SamplingRecordChannel implements RecordChannel {

	/**
	 * Input record channel whose records are sampled.
	 */
	private RecordChannel inputRecordChannel;
	
	/**
	 * Copies of the constructor arguments; they are read only while building the iterator.
	 */
	private int validationSize;
	private int holdoutSize;
	private float validationSamplingRatio;
	private float validationHoldoutRatio;
	private ComponentContext ctx;
	private int randomSeed;
	
	private FilterRecordIterator recIter;
	
	
	public SamplingRecordChannel (
			RecordChannel inputData,
			int validationSize,
			int holdoutSize,
			float validationSamplingRatio,
			float validationHoldoutRatio,
			ComponentContext ctx, 
			int randomSeed ) 
	{
		this.inputRecordChannel  = inputData;
		this.validationSize = validationSize;
		this.holdoutSize = holdoutSize;
		this.validationSamplingRatio = validationSamplingRatio;
		this.validationHoldoutRatio = validationHoldoutRatio;
		this.ctx = ctx;
		this.randomSeed = randomSeed;
		
		// The input iterator is taken at construction, not on the first getRecordIterator call.
		RecordIterator inputRecIter = this.inputRecordChannel.getRecordIterator();
		
		recIter = new FilterRecordIterator(
				inputRecIter, 
				inputRecordChannel.getDataModel(),
				this.validationSize, 
				this.holdoutSize,
				this.validationSamplingRatio, 
				this.validationHoldoutRatio,
				this.ctx, 
				this.randomSeed);
	}

	public ReadableContainer getSamplingContainer() {
		// The container comes from the iterator, so its contents follow however far that iterator
		// has been read.
		return recIter.getSamplingContainer();
	}
	
	@Override
	public RecordIterator getRecordIterator() {
		// Returns the same iterator on every call, so all callers share one position in the input.
		return recIter;
	}


	@Override
	public String getName() {
		return "samplingRecordChannel";
	}

	@Override
	public DataModel getDataModel() {
		// The data model passes through unchanged from the input channel.
		return inputRecordChannel.getDataModel();
	}
	

}
