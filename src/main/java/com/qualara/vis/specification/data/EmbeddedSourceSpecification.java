package com.qualara.vis.specification.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Data held in the specification itself: columns of values, one array a column, in the order of
 * the source's variables. The values stand in the element's text, a row a line, tab-separated
 * (a tab, line break or backslash in a value escaped with a backslash), so that they are written
 * with the specification and read back with it.
 */
public class EmbeddedSourceSpecification extends DataSpecification {

	public EmbeddedSourceSpecification() {
	}

	public EmbeddedSourceSpecification(String id) {
		setId(id);
	}

	/** The columns of values; null when the source holds none. */
	public String[][] getData() {
		// Text and data are column-major: "a\tb\nc" gives the columns [a, c] and [b, null].
		String text = getText();
		if (text == null) {
			return null;
		}
		List<String[]> rows = new ArrayList<String[]>();
		int columns = 0;
		// The -1 limit keeps trailing empty values, so "a\t" gives two cells, "a" and "".
		for (String line : text.split("\n", -1)) {
			String[] values = line.split("\t", -1);
			for (int i = 0; i < values.length; i++) {
				values[i] = unescape(values[i]);
			}
			columns = Math.max(columns, values.length);
			rows.add(values);
		}
		String[][] data = new String[columns][rows.size()];
		for (int r = 0; r < rows.size(); r++) {
			String[] row = rows.get(r);
			// Rows shorter than the widest row are padded with null.
			for (int c = 0; c < columns; c++) {
				data[c][r] = c < row.length ? row[c] : null;
			}
		}
		return data;
	}

	public void setData(String[][] data) {
		if (data == null || data.length == 0) {
			setText(null);
			return;
		}
		int rows = 0;
		for (String[] column : data) {
			// The row count is the longest column's length; shorter or null columns become empty
			// cells.
			rows = Math.max(rows, column == null ? 0 : column.length);
		}
		StringBuilder sb = new StringBuilder();
		for (int r = 0; r < rows; r++) {
			if (r > 0) {
				sb.append('\n');
			}
			for (int c = 0; c < data.length; c++) {
				if (c > 0) {
					sb.append('\t');
				}
				String v = data[c] != null && r < data[c].length ? data[c][r] : null;
				// Null and "" are both written as nothing, and both read back as "".
				if (v != null) {
					// The backslash is escaped first; otherwise the backslashes added for tabs and
					// line breaks would be doubled.
					sb.append(v.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n"));
				}
			}
		}
		setText(sb.toString());
	}

	private static String unescape(String s) {
		if (s.indexOf('\\') < 0) {
			return s;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A lone backslash at the end is kept. Any other escaped character stands for itself,
			// e.g. "\x" gives "x".
			if (c == '\\' && i + 1 < s.length()) {
				char n = s.charAt(++i);
				sb.append(n == 't' ? '\t' : n == 'n' ? '\n' : n);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
