package com.qualara.ac.acpmml.output;

import com.qualara.datamodel.DataModel;

/**
 * implements the interface for providing Input DataModel instance.
 */
public interface InputDataModelProducer {
	
	/**
	 * get the current Input DataModel for this object.
	 * @return - the DataModel instance.
	 */
	public DataModel getInputDataModel();
}
