/*
 * Parses JSON text from a Reader with the IBM JSON4J library and wraps the resulting JSONObject or
 * JSONArray in views that implement JObject and JArray. The views keep the parsed map or list and
 * convert each member on request through the shared JsonBase helpers, returning null whenever the
 * stored value lacks the requested type. Nested objects and arrays are wrapped in fresh views each
 * time they are read, and toJson walks the same structure to replay it into a JsonWriter.
 */
package com.qualara.json;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

public class JsonDeflater
{
	public JObject deflateObject(Reader in) throws IOException
	{
		// The cast throws ClassCastException when the top-level value is not an object, e.g. input
		// starting with '['; deflateArray handles those.
		JSONObject obj = (JSONObject)JSON.parse(in);
		return new JObjectView(obj);
	}
	
	public JArray deflateArray(Reader in) throws IOException
	{
		JSONArray obj = (JSONArray)JSON.parse(in);
		return new JArrayView(obj);
	}
	
	/**
	 * Conversions shared by both views; each takes the raw parsed value and yields null for a type
	 * mismatch or a missing member instead of throwing.
	 */
	public abstract class JsonBase
	{
		/**
		 * Any non-null value is stringified, so a number 5 becomes "5" and a nested object becomes
		 * its JSON text.
		 */
		protected String 	toString(Object value)	{ return value != null ? value.toString() : null; }
		protected Long 		toLong(Object value)	{ return value instanceof Long   ? (Long)value : null; }
		/**
		 * Widens Long values, passes Doubles through, and maps only the strings "Infinity" and
		 * "-Infinity" to the matching infinities; other strings give null.
		 */
		protected Double 	toDouble(Object value)  
		{ 
			if (value instanceof Long) { return ((Long)value).doubleValue(); }
			else if (value instanceof Double) { return ((Double)value); }
			else if (value instanceof String)
			{
				if ("Infinity".equals(value)) { return Double.POSITIVE_INFINITY; }
				else if ("-Infinity".equals(value)) { return Double.NEGATIVE_INFINITY; }
			}
			return null;
		}
		protected Float 	toFloat(Object value)	{ if (value instanceof Float) { return (Float)value; } else if (value instanceof Long) { return ((Long)value).floatValue(); } else if (value instanceof Double) { return ((Double)value).floatValue(); } return null; }
		protected Boolean 	toBool(Object value)	{ return value instanceof Boolean? (Boolean)value : null; }
		/**
		 * Narrows via intValue, so a Long outside int range wraps, e.g. 4294967297 becomes 1.
		 */
		protected Integer 	toInt(Object value)		{ return value instanceof Long   ? ((Long)value).intValue() : null; }
		protected JObject 	toJObject(Object value)	{ return value instanceof JSONObject? new JObjectView((JSONObject)value) : null; }
		protected JArray 	toJArray(Object value)	{ return value instanceof JSONArray? new JArrayView((JSONArray)value) : null; }
	}
	
	private class JObjectView extends JsonBase implements JObject
	{
		private JSONObject json;
		
		public JObjectView(JSONObject json)
		{
			this.json = json;
		}
		
		@Override
		public Long getLong(String name) { return toLong(json.get(name)); }

		@Override
		public Double getDouble(String name) { return toDouble(json.get(name)); }

		@Override
		public Integer getInt(String name) { return toInt(json.get(name)); }

		@Override
		public String getString(String name) { return toString(json.get(name)); }

		@Override
		public JObject getObject(String name) { return toJObject(json.get(name)); }

		@Override
		public JArray getArray(String name) { return toJArray(json.get(name)); }

		@Override
		public Float getFloat(String name) { return toFloat(json.get(name)); }

		@Override
		public Boolean getBoolean(String name) { return toBool(json.get(name)); }
		
		@Override
		public Iterable<String> getFields()
		{
			return new Iterable<String>(){

				@Override
				public Iterator<String> iterator()
				{
					return new Iterator<String>()
					{
						// Each iterator() call starts a fresh pass over the live key set, casting
						// each key to String.
						Iterator<?> it = json.keySet().iterator();
							
						@Override
						public boolean hasNext() { return it.hasNext(); }

						@Override
						public String next() { return (String)it.next(); }

						@Override
						public void remove() { throw new UnsupportedOperationException(); }
					};
				}
				
			};
		}

		@Override
		public String toString()
		{
			return json.toString();
		}
		
		@Override
		public void toJson(JsonWriter writer)
		{
			// field(key) clears the comma flag, so the value that follows is written straight
			// after the colon.
			writer.openObject();
			for (String key : getFields())
			{
				writer.field(key);
				Object value = json.get(key);
				// Containers recurse through new views; strings go through value(String) to be
				// quoted and escaped; numbers, booleans and null fall to value(Object).
				if (value instanceof JSONObject)
					toJObject(value).toJson(writer);
				else if (value instanceof JSONArray)
					toJArray(value).toJson(writer);
				else if (value instanceof String)
					writer.value((String)value);
				else
					writer.value(value);
			}
			writer.closeObject();
		}

		@Override
		public boolean exists(String name)
		{
			// Tells a member stored as JSON null, for which every typed getter returns null, apart
			// from an absent one.
			return json.containsKey(name);
		}
	}
	
	private class JArrayView extends JsonBase implements JArray
	{
		private JSONArray array;
		
		public JArrayView(JSONArray array)
		{
			this.array = array;
		}

		@Override
		public Long getLong(int index) { Object value = array.get(index); return value instanceof Long? (Long)value : null; }

		@Override
		public Double getDouble(int index) { return toDouble(array.get(index)); }

		@Override
		public Integer getInt(int index) { return toInt(array.get(index)); }

		@Override
		public String getString(int index) { return toString(array.get(index)); }

		@Override
		public JObject getObject(int index) { return toJObject(array.get(index)); }

		@Override
		public JArray getArray(int index) { return toJArray(array.get(index)); }

		@Override
		public int getSize() { return array.size(); }

		@Override
		public Float getFloat(int index) { return toFloat(array.get(index)); }

		@Override
		public Boolean getBool(int index) { return toBool(array.get(index)); }

		@Override
		public String toString()
		{
			return array.toString();
		}

		@Override
		public void toJson(JsonWriter writer)
		{
			writer.openArray();
			int size = array.size();
			for (int i = 0; i < size; ++i)
			{
				Object value = array.get(i);
				if (value instanceof JSONObject)
					toJObject(value).toJson(writer);
				else if (value instanceof JSONArray)
					toJArray(value).toJson(writer);
				else if (value instanceof String)
					writer.value((String)value);
				else
					writer.value(value);
			}
			writer.closeArray();
		}

		@Override
		public boolean isNull(int index)
		{
			// Separates a JSON null element from a type mismatch, since the typed getters return
			// null for both.
			return array.get(index) == null;
		}
	}
}
