package com.qualara.ac.outputdeprecated.common;

import static org.junit.Assert.assertEquals;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import org.junit.Test;

/**
 * A localized title with text after its last placeholder, or with no placeholder, is written as
 * composite text whose children parse as JSON.
 */
public class LocalizationProcessorBaseTest {

	private static final String VALUE = "{\"text\":{\"stringText\":{\"value\":\"5\"}}}";

	@Test
	public void titleTextAfterTheLastPlaceholderIsValidJson() throws Exception {
		LocalizationProcessorBase processor = new LocalizationProcessorBase() {
			@Override
			public String process(String pKey) {
				// "range" has text after its one placeholder; any other key has no placeholder.
				return pKey.equals("range") ? "From {0} on" : "Cut points";
			}
		};
		JSONObject range = JSONObject.parse(processor.processVMTitleAsOutputText("range", VALUE));
		// Three children: "From ", the value and " on".
		assertEquals(3, children(range).size());
		JSONObject plain = JSONObject.parse(processor.processVMTitleAsOutputText("list"));
		// Without a placeholder, the whole text is the one child.
		assertEquals(1, children(plain).size());
	}

	private static JSONArray children(JSONObject title) {
		JSONObject text = (JSONObject) title.get("text");
		return (JSONArray) ((JSONObject) text.get("compositeText")).get("children");
	}
}
