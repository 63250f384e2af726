package com.qualara.pushback;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;

import java.io.Closeable;

/**
 * interface for push back result
 */
public interface PushBackResult extends Closeable
{
	/**
	 * returns all the locations generated from push back
	 * @return	array of locations
	 */
	public LocInfo[] getLocations();

	/**
	 * returns data model which result from push back operation
	 * @return	data model
	 */
	public DataModel getDataModel();
}
