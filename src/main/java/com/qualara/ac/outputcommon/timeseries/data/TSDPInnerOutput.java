package com.qualara.ac.outputcommon.timeseries.data;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acjson.ClassSwitch;
import com.qualara.ac.acjson.annotation.NeedClassSwitch;
import com.qualara.ac.acjson.annotation.Persistence;

/**
 * The "output" part of the TSDP output document: the format of the time values and how time was converted. Its time
 * points are a list of values on a standard time axis (TSDPStdTimeInnerOutput), or the values of each cyclic field
 * (TSDPNonStdTimeInnerOutput).
 */
@Persistence(props = { "timeFormat", "dateTimeConvertor" })
@NeedClassSwitch(implClass = TSDPInnerOutput.TimeVariableSwitch.class)
public abstract class TSDPInnerOutput {

	private String timeFormat;

	private DateTimeConvertor dateTimeConvertor;

	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	public DateTimeConvertor getDateTimeConvertor() {
		return dateTimeConvertor;
	}

	public void setDateTimeConvertor(DateTimeConvertor dateTimeConvertor) {
		this.dateTimeConvertor = dateTimeConvertor;
	}

	/** Time values by cyclic field make a non-standard time axis; a list of values a standard one. */
	public static class TimeVariableSwitch implements ClassSwitch {
		@Override
		public Class<?> caseClass(JSONObject json) {
			return json.get("timeVariable") instanceof JSONObject ? TSDPNonStdTimeInnerOutput.class
					: TSDPStdTimeInnerOutput.class;
		}
	}

	/** How the input time was converted to the output's: the output interval and its settings. */
	@Persistence(props = { "outputTimeInterval", "outputConvertorSettings" })
	public static class DateTimeConvertor {

		private String outputTimeInterval;

		private OutputConvertorSettings outputConvertorSettings;

		public String getOutputTimeInterval() {
			return outputTimeInterval;
		}

		public void setOutputTimeInterval(String outputTimeInterval) {
			this.outputTimeInterval = outputTimeInterval;
		}

		public OutputConvertorSettings getOutputConvertorSettings() {
			return outputConvertorSettings;
		}

		public void setOutputConvertorSettings(OutputConvertorSettings outputConvertorSettings) {
			this.outputConvertorSettings = outputConvertorSettings;
		}
	}

	/** The offsets of the cyclic periods of the output time. */
	@Persistence(props = { "cycOffsetList" })
	public static class OutputConvertorSettings {

		private java.util.List<Integer> cycOffsetList;

		public java.util.List<Integer> getCycOffsetList() {
			return cycOffsetList;
		}

		public void setCycOffsetList(java.util.List<Integer> cycOffsetList) {
			this.cycOffsetList = cycOffsetList;
		}
	}
}
