/*
 * Produces the dimensions JSON for a simple table from two name lists. Column names become
 * children of a hidden, translated Statistics column dimension, and row names form one row
 * dimension. Each part is skipped when its list is null or empty, and with both skipped the result
 * is an empty dimensions array.
 */
package com.qualara.ac.output.base.table;

import java.util.Arrays;
import java.util.List;
import com.qualara.ac.outputdeprecated.base.table.CommonTable;

public class SimpleCommonTable extends CommonTable {
	@Override
	public String getDim() {
		StringBuffer statJson = new StringBuffer("\"dimensions\":[\n");

		// column part
		if (columnNames != null && columnNames.size() > 0) {
			statJson.append("{").append(genText("Statistics", true)).append(",\n\"hideName\": true,\n")
					.append("\"role\": \"column\",\n").append("\"position\": 1,\n")
					.append("\"numberOfCategories\":").append(columnNames.size()).append("\n,")
					.append("\"children\": [\n");

			for (String columnName : columnNames) {
				statJson.append("{").append(genText(columnName, false)).append("},");
			}
			// Drops the comma after the last column child. The list is known to be non-empty here,
			// so at least one comma exists.
			statJson.delete(statJson.length() - 1, statJson.length());
			// The trailing comma here is added only when the row part follows.
			statJson.append(rowNames != null && rowNames.size() > 0 ? "]}," : "]}");
		}

		//row part
		if (rowNames != null && rowNames.size() > 0) {
			// rowNames.get(0) names the row dimension itself; entries from index 1 become its
			// children, and numberOfCategories counts only those children, e.g. three names give 2
			// with two children.
			statJson.append("{").append(genText(rowNames.get(0), false)).append(",\n\"hideName\": false,\n")
					.append("\"role\": \"row\",\n").append("\"position\": 1,\n")
					.append("\"numberOfCategories\":").append(rowNames.size() - 1);
			// With a single row name, the dimension gets no children array and numberOfCategories
			// is 0.
			if (rowNames.size() > 1) {
				statJson.append(",\n\"children\": [\n");
				for (int i = 1; i < rowNames.size(); i++) {
					statJson.append("{").append(genText(rowNames.get(i), false)).append("},");
				}
				statJson.delete(statJson.length() - 1, statJson.length());
				statJson.append("]");
			}
			statJson.append("}");
		}
		statJson.append("]");
		return statJson.toString();
	}

	/**
	 * Writes a stringText object that keeps the raw key. When tranlate is true the value becomes a
	 * $processor.process call on the key, otherwise it is the key itself.
	 */
	private String genText(String key, boolean tranlate) {
		StringBuffer text = new StringBuffer();
		String translatedText = tranlate ? new StringBuffer("$processor.process(\"").append(key).append("\")")
				.toString() : key;

		text.append("\n\"text\": {").append("\"text\": {").append("\"stringText\": {").append("\"key\": \"").append(key)
				.append("\",").append("\"value\": \"").append(translatedText).append("\"").append("}}}");
		return text.toString();
	}

	public List<String> getColumnNames() {
		return columnNames;
	}

	/**
	 * The varargs are wrapped by Arrays.asList, which gives a fixed-size list backed by the
	 * argument array.
	 */
	public void setColumnNames(String... columnNames) {
		this.columnNames = Arrays.asList(columnNames);
	}

	public List<String> getRowNames() {
		return rowNames;
	}

	public void setRowNames(String... rowNames) {
		this.rowNames = Arrays.asList(rowNames);
	}

	List<String> columnNames = null;
	List<String> rowNames = null;
}
