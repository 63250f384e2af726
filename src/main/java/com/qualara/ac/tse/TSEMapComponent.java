/*
 * Supplies the map side of the main TSE job. It inherits channel and parameter handling from
 * BaseComponent and builds its output through TSEMapReduceFactory.createMapOutput.
 * RepSeriesSelectMapComponent extends it and changes only the descriptor and the last argument of
 * that call.
 */
package com.qualara.ac.tse;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.tse.base.BaseComponent;
import com.qualara.ac.tse.mr.TSEMapReduceFactory;
import com.qualara.ac.tse.settings.TSESupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;

/**
 * This class maintains an instance to represent the map parts of the TSE analytic component. 
 * 
 *
 */
public class TSEMapComponent extends BaseComponent {
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.qualara.analyticframework.componentapi.AnalyticComponent#getDescriptor()
	 */
	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor("tse",
										   "tse_mapper",
										   "mapper component of TSE engine",
										   TSESupportedParameters.getSupportedParameters());
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualara.ac.tse.base.BaseComponent#getRecordChannels
	 * ()
	 */
	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {		
		// Passes true as the final flag, where the representative-series map subclass passes
		// false.
		return TSEMapReduceFactory.createMapOutput(inputRecordChannel, sharedDataChannel, this.parameters, true);	
	}
}
