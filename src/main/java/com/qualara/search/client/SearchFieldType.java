/*
 * Ties each constant to a column type name from ColumnTypeColTypeType and fills a static
 * name-to-constant map when the class loads, so getSearchFieldType resolves a name; an unknown
 * name yields null.
 */
package com.qualara.search.client;

import com.qualara.search.schema.pager.types.ColumnTypeColTypeType;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public enum SearchFieldType {

	STRING(ColumnTypeColTypeType.STRING.toString()),
	/**
	 * DATETIME is stored under the STAMP name, so looking up that string returns DATETIME.
	 */
	DATETIME(ColumnTypeColTypeType.STAMP.toString()),
	NUMBER(ColumnTypeColTypeType.NUMBER.toString());

	private final String pesName;
	private static final Map<String, SearchFieldType> pesMap = new HashMap<String, SearchFieldType>();

	static {
		for (SearchFieldType searchFieldType : SearchFieldType.values()) {
			pesMap.put(searchFieldType.getPesName(), searchFieldType);
		}
	}

	private SearchFieldType(String pesStorageName) {
		this.pesName = pesStorageName;
	}

	String getPesName() {
		return (pesName);
	}

	static SearchFieldType getSearchFieldType(String pesName) {
		return (pesMap.get(pesName));
	}

}
