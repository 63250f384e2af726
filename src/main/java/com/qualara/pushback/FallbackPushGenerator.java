package com.qualara.pushback;

import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;

import java.util.Collection;

/**
 * marks PushBacks which require a specific way of data reading if execution on native side fails
 */
public interface FallbackPushGenerator extends PushBackGenerator
{
	/**
	 * Builds the stream component used to read data at the given path when native execution fails
	 * and this generator has to fall back to reading.
	 */
	public StreamComponent generateReadComponent(String path);

	/**
	 * returns the input data model, required to support API sources/destinations
	 * @return null if not available, data model otherwise
	 */
	public DataModel getInputDataModel();

	/**
	 * returns the locinfo for the input data model, required for the runner to determine the appropriate context
	 * @return
	 */
	public Collection<LocInfo> getInputLocations();
}
