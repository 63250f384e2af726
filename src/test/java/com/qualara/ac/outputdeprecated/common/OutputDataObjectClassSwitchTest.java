package com.qualara.ac.outputdeprecated.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.json.java.JSONObject;

import org.junit.Test;

/**
 * A stored output data object is read back as the class it names; a name of no class gives none.
 */
public class OutputDataObjectClassSwitchTest {

	@Test
	public void implClassNamesTheClassReadBack() {
		JSONObject stored = new JSONObject();
		// For this top-level class the canonical name is its class name.
		stored.put("implClass", ParameterTuple.class.getCanonicalName());
		assertEquals(ParameterTuple.class, new OutputDataObjectClassSwitch().caseClass(stored));

		// The same object is reused, and put replaces the earlier implClass.
		stored.put("implClass", "com.qualara.ac.NoSuchOutput");
		// An unknown class name gives null rather than an exception.
		assertNull(new OutputDataObjectClassSwitch().caseClass(stored));
	}
}
