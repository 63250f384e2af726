/*
 * Typed read-only access to a JSON array's elements by index, plus size and null checks.
 */
package com.qualara.json;

public interface JArray extends Json
{
	Long getLong(int index);
	Double getDouble(int index);
	Float getFloat(int index);
	Integer getInt(int index);
	Boolean getBool(int index);
	String getString(int index);
	JObject getObject(int index);
	JArray getArray(int index);
	boolean isNull(int index);
	int getSize();
}
