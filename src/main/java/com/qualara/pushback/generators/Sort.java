package com.qualara.pushback.generators;

import com.qualara.pushback.PushBackGenerator;
import com.qualara.utilities.functional.Tuple2;

import java.util.List;

/**
 * marker for sort
 */
public interface Sort extends PushBackGenerator
{
	/**
	 * configuration object for sort
	 */
	public interface SortFieldsConf
	{
		/**
		 * fetch all fields for sort
		 * @return list of tuples(ascending);(encoded field name); encoding label is $root/label.name
		 */
		public List<Tuple2<String, Boolean>> getSortFieldInfo();
	}

	/**
	 * initializes the generator from sort fields
	 * @param sortConf
	 */
	public void init(SortFieldsConf sortConf);
}
