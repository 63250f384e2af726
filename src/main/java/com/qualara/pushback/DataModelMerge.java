package com.qualara.pushback;

import com.qualara.datamodel.DataModel;

import java.util.Collection;

/**
 * generic merge for data models
 */
public interface DataModelMerge
{
	/**
	 * merge some data models with the base one
	 * @param base	base data model, first element of the merge
	 * @param models	list of models to merge with the base
	 * @return	merged data model
	 */
	public DataModel merge(DataModel base, Collection<DataModel> models);
}
