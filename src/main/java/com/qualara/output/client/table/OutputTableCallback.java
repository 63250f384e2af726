/*
 * Receives the JSON action messages OutputTable produces from table interaction.
 */
package com.qualara.output.client.table;

import com.ibm.json.java.JSONObject;

public interface OutputTableCallback {
	void takeAction(JSONObject action);
}
