/*
 * Says whether settings come from PARAMETERS or CONTAINER. allStringValues returns those names in
 * declaration order, as the allowed strings of settingSource.
 */
package com.qualara.ac.tsdp.settings;

public enum SettingSource {
	PARAMETERS,
	CONTAINER;
	
	public static String[] allStringValues() {
		SettingSource[] values = SettingSource.values();
		String[] result = new String[values.length];
		int index = 0;
		for (SettingSource type : SettingSource.values()) {
			result[index] = type.toString();
			index++;
		}
		return result;
	}
}
