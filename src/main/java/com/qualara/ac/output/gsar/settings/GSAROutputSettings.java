package com.qualara.ac.output.gsar.settings;

import com.qualara.ac.outputdeprecated.common.settings.OutputSettings;

/**
 * The output settings of the association rules (GSAR) model: the client's locale and the requested output items
 * with their parameters.
 */
public class GSAROutputSettings extends OutputSettings {

	/**
	 * The defaults come from OutputSettings. GSARParameterHelper then fills it from JSON.
	 */
	public GSAROutputSettings() {
		super();
	}
}
