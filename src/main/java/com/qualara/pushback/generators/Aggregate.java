package com.qualara.pushback.generators;

import com.qualara.pushback.PushBackGenerator;
import com.qualara.utilities.functional.Tuple3;

import java.util.List;

/**
 * marker for aggregate generator, init requires an aggregate configuration
 */
public interface Aggregate extends PushBackGenerator
{
	/**
	 * configuration object for aggregate
	 */
	public interface AggregateConf
	{
		/**
		 * fetch all field information in the form (type(tuple));(source field);(source)
		 * (source) is of the form :FullLabel.Name
		 * the fields will be presented in the order they do appear at the user code
		 * @return all field informations described in details before
		 */
		public List<Tuple3<String, String, String>> getAllFields();

		/**
		 * keys
		 * @return	list(fields($...,Name);Expression;)
		 */
		public List<String> getKeys();
	}

	/**
	 * initializes the generator from the aggregate conf
	 * @param aggregateConf
	 */
	public void init(AggregateConf aggregateConf);
}
