package com.qualara.pushback.generators;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackGenerator;

import java.util.Collection;

/**
 * marks push backs which source a dataset
 */
public interface Source extends PushBackGenerator
{
	/**
	 * containers for source information
	 */
	public interface SourceInfo
	{
		/**
		 * format encoded as cdformat - this is precisely used in asml
		 * @return a cdFormat instance
		 */
		public String getFormat();

		/**
		 * data model where the source writes (required to source new locations in the same data models)
		 * @return	the data model
		 */
		public DataModel getDataModel();

		/**
		 * locations where the source has to write to
		 * @return	locations
		 */
		public Collection<LocInfo> getLocations();
	}

	/**
	 * Takes the format, the data model to write into and the target locations, so new locations
	 * stay in the same data model.
	 */
	public void init(SourceInfo sourceInfo);

	/**
	 * The source information given to init.
	 */
	public SourceInfo getSourceInfo();
}
