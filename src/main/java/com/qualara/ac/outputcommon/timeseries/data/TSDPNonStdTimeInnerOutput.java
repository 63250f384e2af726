package com.qualara.ac.outputcommon.timeseries.data;

import com.qualara.ac.acjson.annotation.Persistence;

import java.util.Map;

/**
 * The output of a cyclic time axis: the values (a JSON array) of each cyclic field by its name.
 */
@Persistence(props = { "timeFormat", "dateTimeConvertor", "timeVariable" })
public class TSDPNonStdTimeInnerOutput extends TSDPInnerOutput {

	private Map<String, Object> timeVariable;

	public Map<String, Object> getTimeVariable() {
		return timeVariable;
	}

	public void setTimeVariable(Map<String, Object> timeVariable) {
		this.timeVariable = timeVariable;
	}
}
