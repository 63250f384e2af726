package com.qualara.ac.outputdeprecated.common;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acjson.ClassSwitch;

/**
 * Picks the class of a stored output data object from its persisted implClass, the name of the
 * subclass that wrote it; null when there is no such name or class.
 */
public class OutputDataObjectClassSwitch implements ClassSwitch {

	public Class<?> caseClass(JSONObject obj) {
		Object implClass = obj.get("implClass");
		if (!(implClass instanceof String)) {
			return null;
		}
		try {
			return Class.forName((String) implClass);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
