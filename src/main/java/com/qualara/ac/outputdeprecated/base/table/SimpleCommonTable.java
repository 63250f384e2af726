/*
 * Writes a table's dimensions from two flat name lists instead of a tree. Column names become
 * children of a hidden, translated "Statistics" column dimension. The row names become one row
 * dimension whose own text is the first name and whose children are the rest.
 */
package com.qualara.ac.outputdeprecated.base.table;

import java.util.Arrays;
import java.util.List;

public class SimpleCommonTable extends CommonTable {
	List<String> columnNames = null;

	List<String> rowNames = null;

	@Override
	public String getDim() {
		StringBuffer statJson = new StringBuffer("\"dimensions\":[\n");
		// A null or empty list writes no block; with both empty, the result is just "dimensions":[
		// followed by a newline and the closing bracket.
		if (columnNames != null && columnNames.size() > 0) {
			statJson.append("{")
					.append(genText("Statistics", true))
					.append(",\n\"hideName\": true,\n")
					.append("\"role\": \"column\",\n")
					.append("\"position\": 1,\n")
					.append("\"numberOfCategories\":")
					.append(columnNames.size())
					.append("\n,")
					.append("\"children\": [\n");
			for (String columnName : columnNames) {
				statJson.append("{").append(genText(columnName, false))
						.append("},");
			}
			// Drops the comma after the last column child; the size check guarantees that one
			// exists.
			statJson.delete(statJson.length() - 1, statJson.length());
			// The trailing comma after this block is added only if a row block follows.
			statJson.append(rowNames != null && rowNames.size() > 0 ? "]}," : "]}");
		}
		
		// For rows ("Group", "A", "B"), the dimension's text is Group, numberOfCategories is 3
		// (the first name is counted too), and its children are A and B. A single row name writes
		// no children key.
		if (rowNames != null && rowNames.size() > 0) {
			statJson.append("{").append(genText(rowNames.get(0),false))
			.append(",\n\"hideName\": false,\n")
			.append("\"role\": \"row\",\n")
			.append("\"position\": 1,\n")
			.append("\"numberOfCategories\":")
			.append(rowNames.size());
			
			if(rowNames.size()>1){
				statJson.append(",\n\"children\": [\n");
				for(int i = 1;i<rowNames.size();i++){
					statJson.append("{").append(genText(rowNames.get(i),false)).append("},");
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
	 * The key is always written raw. Only the value is wrapped in $processor.process when
	 * translate is set, which in this class happens only for the Statistics header.
	 */
	private String genText(String key, boolean tranlate) {
		StringBuffer text = new StringBuffer();
		String translatedText = tranlate ?
				new StringBuffer("$processor.process(\"").append(key).append("\")").toString(): 
				key;
		text.append("\n\"text\": {")
				.append("\"text\": {")
				.append("\"stringText\": {")
				.append("\"key\": \"")
				.append(key)
				.append("\",")
				.append("\"value\": \"")
				.append(translatedText)
				.append("\"").append("}}}");
		return text.toString();
	}

	public List<String> getColumnNames() {
		return columnNames;
	}

	/**
	 * Arrays.asList keeps the given order, which is the order in which the names are written.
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
	
	
}
