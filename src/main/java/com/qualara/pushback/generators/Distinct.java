package com.qualara.pushback.generators;

import com.qualara.pushback.PushBackGenerator;
import com.qualara.utilities.functional.Tuple2;

import java.util.List;

/**
 * marker for distinct
 */
public interface Distinct extends PushBackGenerator
{
	/**
	 * configuration object for distinct
	 */
	public interface DistinctFieldsConf
	{
		/**
		 * fetch group by key names in the form $root/fullLabel.fieldname
		 * The keys are unordered
		 */
		public List<String> getGroupByFieldInfo();

		/**
		 * information about secondary sort key for each group by
		 * @return	list of tuples(ascending)
		 */
		public List<Tuple2<String, Boolean>> getSecondarySortFieldInfo();
	}

	/**
	 * initializes the generator from distinct fields
	 * @param distinctFieldsConf
	 * @param outputLocInfo	full location for the new destination
	 */
	public void init(DistinctFieldsConf distinctFieldsConf, String outputLocInfo);
}
