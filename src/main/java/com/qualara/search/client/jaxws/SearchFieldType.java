package com.qualara.search.client.jaxws;

import com.qualara.pager.schema.jaxb.ColumnTypeColTypeType;

import java.util.HashMap;
import java.util.Map;

/**
 * Field types for searching
 */
public enum SearchFieldType
{
	STRING(ColumnTypeColTypeType.STRING.toString()), DATETIME(ColumnTypeColTypeType.STAMP.toString()), NUMBER(ColumnTypeColTypeType.NUMBER.toString());

	private final String pesName;

	/**
	 * The map is filled from values() in a static block, which runs after the constants exist, so
	 * the lookup covers every constant.
	 */
	private static final Map<String, SearchFieldType> pesMap = new HashMap<String, SearchFieldType>();
	static
	{
		for (SearchFieldType searchFieldType : values())
		{
			pesMap.put(searchFieldType.getPesName(), searchFieldType);
		}
	}

	/**
	 * Creates a field type stored under the given PES name.
	 *
	 * @param pesStorageName
	 */
	private SearchFieldType(String pesStorageName)
	{
		this.pesName = pesStorageName;
	}

	String getPesName()
	{
		return pesName;
	}

	/**
	 * Factory to get SearchFieldType given a pesStorageName
	 * @param pesName
	 * @return
	 */
	static SearchFieldType getSearchFieldType(String pesName)
	{
		return pesMap.get(pesName);
	}
}
