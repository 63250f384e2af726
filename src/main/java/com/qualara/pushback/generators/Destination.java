package com.qualara.pushback.generators;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.pushback.PushBackGenerator;

/**
 * marks push backs which write into engine ghosts
 */
public interface Destination extends PushBackGenerator
{
	/**
	 * Location settings a destination generator is initialized with.
	 */
	public interface DestinationInfo
	{
		public LocInfo getDestination();

		/**
		 * get data model destination
		 * @return	either null or full destination information
		 */
		public LocInfo getDataModelDestination();

		/**
		 * Type of the destination, returned as a plain string.
		 */
		public String getType();

		public boolean isIntermediate();
	}

	/**
	 * Must be called before generation so the generator knows where to write.
	 */
	public void init(DestinationInfo destInfo);
}
