/*
 * Contract for generators that extract from a JSON object and then produce a string.
 */
package com.qualara.ac.output.base;

import com.ibm.json.java.JSONObject;

public interface JSGenerator {
	public Boolean extract(String factoryId, JSONObject ts);
	public String generate();
	
}
