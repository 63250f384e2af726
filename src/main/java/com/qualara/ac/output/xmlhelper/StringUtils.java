package com.qualara.ac.output.xmlhelper;

/**
 * Text helpers for the documents and pages written from parsed output.
 */
public class StringUtils {

	private StringUtils() {
	}

	/**
	 * Escapes the markup characters &amp;, &lt;, &gt;, double and single quote as entities; null
	 * stays null.
	 */
	public static String escapeChars(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		// One pass over the input, so the ampersand of an inserted entity is never escaped again.
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				// A numeric reference, which both HTML and XML read.
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
