/*
 * Typed read-only access to a JSON object's members by name, plus field-name iteration and
 * existence checks.
 */
package com.qualara.json;

public interface JObject extends Json
{
	Long getLong(String name);
	Integer getInt(String name);
	String getString(String name);
	Double getDouble(String name);
	Float getFloat(String name);
	Boolean getBoolean(String name);
	JObject getObject(String name);
	JArray getArray(String name);
	boolean exists(String name);
	Iterable<String> getFields();
}
