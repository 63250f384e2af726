/*
 * Produces the reduce-side output of representative series selection. The framework fills the
 * input and shared-data channels inherited from BaseComponent through setInputData, and
 * getRecordChannels hands those channels and the parameters to
 * TSEMapReduceFactory.createReduceOutput.
 */
package com.qualara.ac.tse;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.tse.base.BaseComponent;
import com.qualara.ac.tse.mr.TSEMapReduceFactory;
import com.qualara.ac.tse.settings.TSESupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;

/**
 * This class maintains an instance to represent the reduce parts of the
 * representative series selection of the TSE analytic component.
 * 
 */
public class RepSeriesSelectReduceComponent extends BaseComponent implements RecordProducer, MultiDataPass{

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.componentapi.AnalyticComponent#getDescriptor()
	 */
	public ComponentDescriptor getDescriptor() {
		// The "tse_reducer_rep" id registers this component separately from the plain
		// "tse_reducer", while both share the same supported parameter list.
		return new ACComponentDescriptor("tse",
				   "tse_reducer_rep",
				   "Representive series selection reduce component of TSE engine",
				   TSESupportedParameters.getSupportedParameters());
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.tse.base.BaseComponent#setInputData
	 * (com.qualara.analyticframework.api.TraversableBuilder)
	 */
	@Override
	public void setInputData(final TraversableBuilder<RecordChannel> inputData) {
		// Delegates entirely to BaseComponent, so channel selection is the same as in the other
		// components built on that base.
		super.setInputData(inputData);
	}
	
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// This is the same factory call as in TSEReduceComponent, so the two reducers differ only
		// in their descriptors.
		return TSEMapReduceFactory.createReduceOutput(inputRecordChannel, sharedDataChannel, this.parameters);
	}

}
