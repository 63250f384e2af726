/*
 * Parses the white-space-separated text of a PMML Array on demand. setArray stores only the raw
 * text, and getN and each as... conversion reparse it through values(), so no parsed result is
 * kept. Quoted tokens may hold white space and escaped quotes, and every numeric conversion parses
 * each token as a double first.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A PMML Array: n values of one type written in the element text, separated by white space;
 * string values that hold white space are in double quotes, with \" for a quote inside.
 */
@Copyright
public class Array {

	public enum Array_Type {
		_int("int"), real("real"), string("string");

		private final String text;

		private Array_Type(String text) {
			this.text = text;
		}

		/**
		 * Accepts either the PMML text or the constant name, so both "int" and "_int" give _int.
		 * Any other text, or null, gives null.
		 */
		public static Array_Type fromString(String text) {
			for (Array_Type t : values()) {
				if (t.text.equals(text) || t.name().equals(text)) {
					return t;
				}
			}
			return null;
		}

		@Override
		public String toString() {
			return text;
		}
	}

	private Integer n;
	private Array_Type type;
	private String text;

	public Integer getN() {
		// With no explicit n, counts the parsed values, so "1 2 3" gives 3. A given n is returned
		// as it is, even if it disagrees with the text.
		return n != null ? n : Integer.valueOf(values().size());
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

	/**
	 * The element text.
	 */
	@Path(xpath = "text()")
	public void setArray(String text) {
		this.text = text;
	}

	public String[] asStringArray() {
		List<String> values = values();
		return values.toArray(new String[values.size()]);
	}

	public int[] asIntArray() {
		List<String> values = values();
		int[] result = new int[values.size()];
		for (int i = 0; i < result.length; i++) {
			// Each token is parsed as a double and rounded half up, so "2.5" gives 3 and "-2.5"
			// gives -2. A non-numeric token throws NumberFormatException.
			result[i] = (int) Math.round(Double.parseDouble(values.get(i)));
		}
		return result;
	}

	public double[] asDoubleArray() {
		List<String> values = values();
		double[] result = new double[values.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = Double.parseDouble(values.get(i));
		}
		return result;
	}

	public List<Double> asDoubleList() {
		List<Double> result = new ArrayList<Double>();
		for (double d : asDoubleArray()) {
			result.add(d);
		}
		return result;
	}

	private List<String> values() {
		List<String> values = new ArrayList<String>();
		if (text == null) {
			return values;
		}
		int i = 0;
		int len = text.length();
		while (i < len) {
			char c = text.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '"') {
				StringBuilder sb = new StringBuilder();
				i++;
				while (i < len && text.charAt(i) != '"') {
					// Only a backslash right before a quote is dropped, so a\"b yields a"b. Any
					// other backslash is kept as written.
					if (text.charAt(i) == '\\' && i + 1 < len && text.charAt(i + 1) == '"') {
						i++;
					}
					sb.append(text.charAt(i));
					i++;
				}
				i++;
				values.add(sb.toString());
			} else {
				int start = i;
				while (i < len && !Character.isWhitespace(text.charAt(i))) {
					i++;
				}
				values.add(text.substring(start, i));
			}
		}
		return values;
	}
}
