package com.qualara.ac.tse;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.tse.mr.TSEMapReduceFactory;
import com.qualara.ac.tse.settings.TSESupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * This class maintains an instance to represent the map parts of the
 * representative series selection of the TSE analytic component.
 * 
 */
public class RepSeriesSelectMapComponent extends TSEMapComponent {
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.ac.tse.TSEMapComponent#getDescriptor()
	 */
	@Override
	public ComponentDescriptor getDescriptor() {
		// Same "tse" family as the other stages; only the id "tse_mapper_rep" separates this map
		// stage from the plain "tse_mapper" one.
		return new ACComponentDescriptor("tse",
								   "tse_mapper_rep",
								   "Representive series selection map component of TSE engine",
								   TSESupportedParameters.getSupportedParameters());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualara.ac.tse.TSEMapComponent#getRecordChannels
	 * ()
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// Passing false is the only difference from TSEMapComponent, which passes true for the
		// same channels and parameters.
		return TSEMapReduceFactory.createMapOutput(inputRecordChannel, sharedDataChannel, this.parameters, false);
	}

}
