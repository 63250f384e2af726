package com.qualara.ac.outputcommon.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attributes of an HTML element in the order they were put; toString writes them as they go
 * in the open tag: a space before each name="value".
 */
public class HtmlAttributes extends LinkedHashMap<String, String> {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		for (Map.Entry<String, String> e : entrySet()) {
			buffer.append(' ').append(e.getKey()).append("=\"");
			String value = e.getValue() == null ? "" : e.getValue();
			buffer.append(value.replace("&", "&amp;").replace("\"", "&quot;")).append('"');
		}
		return buffer.toString();
	}
}
