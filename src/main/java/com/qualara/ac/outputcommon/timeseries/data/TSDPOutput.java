package com.qualara.ac.outputcommon.timeseries.data;

import com.qualara.ac.acjson.annotation.Persistence;

/**
 * The output document of time series data preparation (TSDPOutput.json) as the time series outputs read it: the
 * prepared series' time axis and the settings the preparation ran with.
 */
@Persistence(props = { "output", "settings" })
public class TSDPOutput {

	private TSDPInnerOutput output;

	private TSDPSettings settings;

	public TSDPInnerOutput getOutput() {
		return output;
	}

	public void setOutput(TSDPInnerOutput output) {
		this.output = output;
	}

	public TSDPSettings getSettings() {
		return settings;
	}

	public void setSettings(TSDPSettings settings) {
		this.settings = settings;
	}
}
