package com.qualara.ac.outputdeprecated.common;

/**
 * Handed to the output templates, which write text values inside the JSON strings they make.
 */
public class StringEscape {

	/** The text as it stands inside a JSON string: quotes, backslashes and control characters escaped. */
	public String escape(String text) {
		if (text == null) {
			return "";
		}
		StringBuilder result = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '"':
				result.append("\\\"");
				break;
			case '\\':
				result.append("\\\\");
				break;
			case '\n':
				result.append("\\n");
				break;
			case '\r':
				result.append("\\r");
				break;
			case '\t':
				result.append("\\t");
				break;
			default:
				if (c < 0x20) {
					result.append(String.format("\\u%04x", (int) c));
				} else {
					result.append(c);
				}
			}
		}
		return result.toString();
	}
}
