package com.qualara.ac.srf.mr;

import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.utilities.control.Progressable;

/***
 * All RF mapper classes must implement this interface.
 *
 */
public interface RFMapper extends Progressable {
	/***
	 * Return the intermediate results
	 * @return The CustomRecordChannel which can be passed to the iterating reducer
	 */
	public CustomRecordChannel getRecordChannel();
}
