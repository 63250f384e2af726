/*
 * Contract for anything that can serialize itself through a JsonWriter.
 */
package com.qualara.json;

public interface Json
{
 	void toJson(JsonWriter json);
}
