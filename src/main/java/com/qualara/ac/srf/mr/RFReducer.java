package com.qualara.ac.srf.mr;

import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.utilities.control.Progressable;

/***
 * All RF reducer classes must implement this interface.
 *
 */
public interface RFReducer extends Progressable {
	/***
	 * Return the final results
	 * @return The CustomRecordChannel contains the final results
	 */
	public CustomRecordChannel getRecordChannel();
}
