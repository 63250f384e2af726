package com.qualara.pushback.generators;

import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackGenerator;

/**
 * marks push backs which do a simple change in properties for a subset of fields/records (not deleting anything)
 */
public interface UpdateDataModel extends PushBackGenerator
{
	/**
	 * pushback will be initialized with only the new data model - generation needs more state and should be injected at generate
	 * 
	 * @param dm    new data model
	 */
	public void init(DataModel dm);
}
