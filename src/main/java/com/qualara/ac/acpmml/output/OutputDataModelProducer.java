package com.qualara.ac.acpmml.output;

import com.qualara.datamodel.DataModel;

/**
 * implements the interface for providing Output DataModel instance.
 */
public interface OutputDataModelProducer {
	
	/**
	 * get the current Output DataModel for this object.
	 * @return - the DataModel instance.
	 */
	public DataModel getOutputDataModel();
	
	/**
	 * get the Output DataModel for this object.
	 * @param - the initial DataModel instance.
	 * @return - the new DataModel instance.
	 */
	public DataModel getOutputDataModel(DataModel inputDataModel);
}
