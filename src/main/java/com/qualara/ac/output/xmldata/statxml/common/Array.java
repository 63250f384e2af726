/*
 * Holds the text of an array element together with its declared size and type, and converts the
 * text on demand. Each conversion method first splits the text with
 * getArrayFromSpaceSeparatedString, then parses each token and turns the MISSING marker into null.
 * Text that contains a double quote is read as a series of quoted items instead of being split on
 * whitespace.
 */
package com.qualara.ac.output.xmldata.statxml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.List;

@Copyright
public class Array {

	public static enum Array_Type {
		_int, real, string
	};

	/**
	 * Token for a missing entry; every conversion maps it to null instead of parsing it.
	 */
	public static final String MISSING = ".";
	/**
	 * The conversions never read n or type; the caller picks which conversion method fits.
	 */
	private Integer n;
	private Array_Type type;
	private String arrayContent;

	@Path(xpath = "text()")
	public String getArrayContent() {
		return arrayContent;
	}

	@Path(xpath = "text()")
	public void setTextContent(String arrayContent) {
		this.arrayContent = arrayContent;
	}

	public Integer getN() {
		return n;
	}

	public void setN(Integer n) {
		this.n = n;
	}

	public Array_Type getType() {
		return type;
	}

	public void setType(Array_Type type) {
		this.type = type;
	}

	public String[] asStringArray() {

		// Returns null when no content was set, and an empty array when the content is blank.
		String[] ret = getArrayFromSpaceSeparatedString(arrayContent);
		return ret;
	}

	public Double[] asDoubleArray() {
		String[] asStringArray = asStringArray();
		Double doubleArray[] = new Double[asStringArray.length];
		// Example: the content 1 . 3 gives [1.0, null, 3.0]. A token that isn't a number makes
		// Double.parseDouble throw NumberFormatException.
		for (int i = 0; i < asStringArray.length; i++) {
			if (MISSING.equals(asStringArray[i])) {
				doubleArray[i] = null;
			} else {
				doubleArray[i] = Double.parseDouble(asStringArray[i]);
			}
		}
		return doubleArray;
	}

	public List<Double> asDoubleListArray() {
		String[] asStringArray = asStringArray();
		List<Double> doubleArray = new ArrayList<Double>();
		for (int i = 0; i < asStringArray.length; i++) {
			if (MISSING.equals(asStringArray[i])) {
				doubleArray.add(null);
			} else {
				doubleArray.add(Double.parseDouble(asStringArray[i]));
			}
		}
		return doubleArray;
	}
	
	public Integer[] asIntArray() {
		String[] asStringArray = asStringArray();
		Integer intArray[] = new Integer[asStringArray.length];
		for (int i = 0; i < asStringArray.length; i++) {
			// Integer.parseInt rejects decimals, so a token such as 2.0 throws
			// NumberFormatException here.
			if (MISSING.equals(asStringArray[i])) {
				intArray[i] = null;
			} else {
				intArray[i] = Integer.parseInt(asStringArray[i]);
			}
		}
		return intArray;
	}

	public List<Integer> asIntListArray() {
		String[] asStringArray = asStringArray();
		List<Integer> intArray = new ArrayList<Integer>();
		for (int i = 0; i < asStringArray.length; i++) {
			if (MISSING.equals(asStringArray[i])) {
				intArray.add(null);
			} else {
				intArray.add(Integer.parseInt(asStringArray[i]));
			}
		}
		return intArray;
	}
	
	public Long[] asLongArray() {
		String[] asStringArray = asStringArray();
		Long intArray[] = new Long[asStringArray.length];
		for (int i = 0; i < asStringArray.length; i++) {
			if (MISSING.equals(asStringArray[i])) {
				intArray[i] = null;
			} else {
				// Long.parseLong accepts values beyond the Integer range, which asIntArray would
				// reject.
				intArray[i] = Long.parseLong(asStringArray[i]);
			}
		}
		return intArray;
	}

	public List<Long> asLongListArray() {
		String[] asStringArray = asStringArray();
		List<Long> intArray = new ArrayList<Long>();
		for (int i = 0; i < asStringArray.length; i++) {
			if (MISSING.equals(asStringArray[i])) {
				intArray.add(null);
			} else {
				intArray.add(Long.parseLong(asStringArray[i]));
			}
		}
		return intArray;
	}

	private static String[] getArrayFromSpaceSeparatedString(String str) {
		if (null == str) {
			return null;
		}
		str = str.trim();
		if (str.length() == 0) {
			return new String[0];
		}
		if (!str.contains("\"")) {
			// Without quotes, the text is cut at each run of whitespace, so several spaces, tabs
			// or newlines in a row count as one separator.
			return str.split("\\s+");
		} else {
			// Quoted text must begin and end with a quote, otherwise an IllegalArgumentException
			// is thrown.
			if (!(str.startsWith("\"") && str.endsWith("\""))) {
				throw new IllegalArgumentException(
						"faile to parse string: " + str);
			}
			List<String> items = new ArrayList<String>();
			// Null between items and a builder inside one; each quote either opens or closes it.
			StringBuilder aItem = null;
			for (int i = 0; i < str.length(); i++) {
				char c = str.charAt(i);
				char next = i == str.length() - 1 ? 0 : str.charAt(i + 1);

				if (c != '"' && next != 0) {
					// A backslash escapes a following backslash or quote. Any other escaped
					// character is dropped, because the next character is skipped either way.
					if (c == '\\') {
						if (next == '\\') {
							aItem.append('\\');
						} else if (next == '"') {
							aItem.append('"');
						}
						// skip next char
						i++;
					} else if ((!Character.isSpaceChar(c) || aItem != null)
							&& (c != '\n' || aItem != null)
							&& (c != '\t' || aItem != null)) {
						// Space, newline and tab are kept only inside an item, so whitespace
						// between quoted items disappears.
						aItem.append(c);
					}
				} else {
					// Reached on a quote, or on the last character, which is always a quote here.
					// Example: "a b" "c" yields the two items a b and c.
					if (aItem == null) {
						aItem = new StringBuilder();
					} else {
						items.add(aItem.toString());
						aItem = null;
					}
				}
			}
			return items.toArray(new String[items.size()]);
		}
	}

}
