package com.qualara.ac.outputcommon.timeseries.data;

import com.qualara.ac.acjson.annotation.Persistence;

import java.util.List;

/**
 * The output of a standard time axis: the time value of each time point, in order.
 */
@Persistence(props = { "timeFormat", "dateTimeConvertor", "timeVariable" })
public class TSDPStdTimeInnerOutput extends TSDPInnerOutput {

	private List<Double> timeVariable;

	public List<Double> getTimeVariable() {
		return timeVariable;
	}

	public void setTimeVariable(List<Double> timeVariable) {
		this.timeVariable = timeVariable;
	}
}
