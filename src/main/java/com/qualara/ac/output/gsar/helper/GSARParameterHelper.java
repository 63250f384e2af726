package com.qualara.ac.output.gsar.helper;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.gsar.settings.GSAROutputSettings;

import java.io.IOException;

/**
 * Makes the GSAR output settings from their JSON text.
 */
public class GSARParameterHelper {

	/**
	 * Only static use.
	 */
	private GSARParameterHelper() {
	}

	/**
	 * The settings the JSON text gives; an empty or absent text leaves the defaults.
	 */
	public static GSAROutputSettings createGSARSettings(String settingString) {
		GSAROutputSettings settings = new GSAROutputSettings();
		// Null, empty or whitespace-only text keeps the defaults.
		if (settingString != null && settingString.trim().length() > 0) {
			try {
				settings.parse(JSONObject.parse(settingString));
			} catch (IOException e) {
				// Unreadable JSON is reported as an invalid SETTING parameter.
				throw new OutputMessageException(OutputMessages.Parameter_Invalid, "SETTING");
			}
		}
		return settings;
	}
}
