package com.qualara.ae.client.meta;

import com.qualara.datamodel.DataModel;

/**
 * An execution fed with records while it runs; they follow the input data model.
 */
public abstract class RealTimeExecutionInfo extends ExecutionInfo {

	/**
	 * Records fed into this execution follow this model.
	 */
	public abstract DataModel getInputDataModel();
}
