/*
 * Wraps a String in the generic JsonValue holder for string values.
 */
package com.qualara.json;

public class JString extends JsonValue<String>
{
	public JString(String value)
	{
		super(value);
	}
}
