package com.qualara.pushback.generators;

import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.SubstreamsAware;
import com.qualara.utilities.functional.Tuple2;

/**
 * marks push backs which join two sources
 */
public interface Join extends PushBackGenerator, SubstreamsAware
{
	/**
	 * match field information for fields in join
	 */
	public interface MatchField
	{
		/**
		 * get data source for this field - label of ghosts of form $root/fullLabel
		 * @return data source label
		 */
		public String getDataSource();

		/**
		 * field which produced the data in this data source
		 * @return field name
		 */
		public String getField();
	}

	/**
	 * output field information for a source, required for join generator
	 */
	public interface OutputField
	{
		/**
		 * data source from which this output field information is retrieved
		 * @return	data source label which generated this information
		 */
		public String getDataSource();

		/**
		 * fields which should appear at output
		 * @return names for those fields
		 */
		public String[] getFields();
	}

	/**
	 * type of join
	 */
	public enum JoinType
	{
		/**
		 * Only the join type is defined here; how each kind handles unmatched rows is left to the
		 * generator.
		 */
		INNER,
		OUTER,
		LEFT,
		RIGHT,
		ANTI,
		CARTESIAN
	}

	/**
	 * Each tuple pairs one match field from each side of the join; output fields list, per data
	 * source label, the columns to keep, and the substreams come through setSubstreams.
	 */
	public void init(Iterable<Tuple2<MatchField, MatchField>> matchFields, Iterable<OutputField> outputFields, JoinType joinType);
}
