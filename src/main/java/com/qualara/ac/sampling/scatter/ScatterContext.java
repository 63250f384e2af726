package com.qualara.ac.sampling.scatter;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;

/**
 * Context for the Scatter Sampling Component.  This class provides a consolidated view of the parameters
 * and context that the Scatter sampling component requires.
 */
class ScatterContext {
	/** Total number of records expected (must be, sorry) */
	private long totalDataSize = 0;
	/** Number of base models required (derived) */
	private long numberBaseModels = 0;
	/** Native expected partition size output for each 'sub' base model */
	private long partitionSize = 0;
	/** Number of records required for holdout component of partition data */
	private long holdoutDataSize = 0;
	/** Fraction of data records required for holdout data */
	private float holdoutRatio = 0;
	/** Number of records required for validation component of partition data */
	private long validationDataSize = 0;
	/** Fraction of data records required for validation data */
	private float validationRatio = 0;
	/** Fraction of data records required for training data */
	private float trainingRatio = 0;
	/** Random number seed, combination of explicit user parameter and internal framework value */
	private int randomSeed = 0;
	/** Component context used as the basic context / source of Randomizers */
	private ComponentContext componentContext = null;
	/** Record channel preset to ScatterContext for run by the ScatterRecordIterator */
	private RecordChannel recordChannel = null;
	
	/**
	 * Parameters are read as ints and widened to long. The derived ratios and model count come
	 * from the sizes after they are read.
	 */
	ScatterContext(ComponentContext componentContext, Parameters parameters) {
		 this.componentContext = componentContext;
		//Step 1: Request each parameter via getParameter
		//Step 2: Construct all required fields of context using appropriate casts (long/int etc)
		Parameter p = parameters.getParameter(ScatterComponentDescriptor.TOTAL_DATA_SIZE);
		this.totalDataSize = (long)((IntParamValue)p.getValue()).getValue();
		p = parameters.getParameter(ScatterComponentDescriptor.PARTITION_DATA_SIZE);
		this.partitionSize = (long)((IntParamValue)p.getValue()).getValue();
		p = parameters.getParameter(ScatterComponentDescriptor.HOLDOUT_DATA_SIZE);
		this.holdoutDataSize = (long)((IntParamValue)p.getValue()).getValue();
		p = parameters.getParameter(ScatterComponentDescriptor.VALIDATION_DATA_SIZE);
		this.validationDataSize = (long)((IntParamValue)p.getValue()).getValue();
		p = parameters.getParameter(ScatterComponentDescriptor.RANDOM_SEED);
		// The user seed is added to the framework context seed before narrowing to int. The same
		// user seed therefore gives different streams under different context seeds, and a sum
		// beyond int range wraps.
		this.randomSeed = ((int) ((long)((IntParamValue)p.getValue()).getValue() + componentContext.getContextSeed()));
		//Step 3: Construct derived fields (trivial division/multiplication calculations)
		this.holdoutRatio = ((float) this.holdoutDataSize / (float) this.totalDataSize);
		this.validationRatio = ((float) this.validationDataSize / (float) this.totalDataSize);
		// This is integer division, so any remainder of records is dropped. For example, total
		// 1000, holdout 100, validation 100 and partition 250 give (1000-100-100)/250 = 3 base
		// models. A partitionSize of 0 throws ArithmeticException.
		this.numberBaseModels = (this.totalDataSize - this.holdoutDataSize - this.validationDataSize) / this.partitionSize;
		// Training takes whatever fraction remains, e.g. 1 - 0.1 - 0.1 = 0.8. It is not derived
		// from numberBaseModels.
		this.trainingRatio = 1f - holdoutRatio - validationRatio;
	}

	/**
	 * This mutates and returns the same context, so the channel is shared by everything holding
	 * this instance.
	 */
	ScatterContext withRecordChannel(RecordChannel recordChannel) {
		this.recordChannel = recordChannel;
		return this;
	}

	RecordChannel getRecordChannel(){
		return this.recordChannel;
	}
	
	float getHoldoutRatio() {
		return this.holdoutRatio;
	}
	
	float getValidationRatio() {
		return this.validationRatio;
	}
	
	float getTrainingRatio() { return this.trainingRatio;}
	
	int getRandomSeed() {
		return this.randomSeed;
	}
	
	long getNumberBaseModels() {
		return this.numberBaseModels;
	}

	ComponentContext getComponentContext() {
		return this.componentContext;
	}

	long getTotalDataSize() {
		return totalDataSize;
	}

	long getHoldoutDataSize() {
		return holdoutDataSize;
	}

	long getValidationDataSize() {
		return validationDataSize;
	}
}
