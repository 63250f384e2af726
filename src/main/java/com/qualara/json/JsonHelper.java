/*
 * Converts between java.util.Properties trees and JSON text. Writing walks a Properties map
 * recursively, turning nested Properties into objects and Lists into arrays; reading parses
 * through JsonDeflater and rebuilds the same shapes, with nested Properties for objects and
 * ArrayLists for arrays. resolveObject and resolveArray decide each member's Java type by trying
 * the typed getters in a fixed order. Failures are caught and logged at WARN instead of thrown, so
 * callers receive null or a partly or wholly empty result.
 */
package com.qualara.json;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JsonHelper
{
    private static final Logger log = Logger.getLogger(JsonHelper.class);
	public static String propsToJson(Properties props)
	{
		try
        {
            // true selects compact output, so no newlines or indentation are written.
            JsonWriter writer = new JsonWriter(true);
            extractProperties(writer, props);
            
            return writer.toString();
        }
        catch (Exception e)
        {
            // Only the message is logged, not the exception, and the method then returns null.
            if (log.isEnabledFor(Level.WARN)){
                log.warn("Unable to convert Properties to JSON");
            }
        }
        return null;
	}
	
	public static Properties jsonToProps(String json)
	{
		Properties props = new Properties();
	    JsonDeflater deflater = new JsonDeflater();
		try
		{
	        // A parse error lands in the catch below and yields an empty Properties; a failure
	        // part-way through keeps the keys converted so far.
	        JObject jObj = deflater.deflateObject(new StringReader(json));
            for (String key : jObj.getFields())
            {
                makeProps(props, key, jObj);
            }
        }
        catch (Exception e)
        {
            if (log.isEnabledFor(Level.WARN)){
                log.warn("Unable to convert JSON to Properties",e);
            }
        }
        return props;
	}
	
	public static Properties jsonToProps(JObject jObj)
	{
		Properties props = new Properties();
		try
		{
			// A null jObj throws NullPointerException here, which is caught and logged, giving an
			// empty Properties.
			for (String key : jObj.getFields())
			{
			    makeProps(props, key, jObj);
			}
		}
		catch (Exception e)
		{
            if (log.isEnabledFor(Level.WARN)){
                log.warn("Unable to convert JSON to Properties",e);
            }
		}
		return props;

	}
	
	public static List<Properties> jsonToProps(JArray jArr)
	{
		List<Properties> listProps = new ArrayList<Properties>();
		for (int i = 0; i < jArr.getSize(); i++)
		{
			// A non-object element makes getObject return null, so the overload above logs a
			// warning and adds an empty Properties; e.g. [1, {"a":true}] gives [{}, {a=true}].
			listProps.add(jsonToProps(jArr.getObject(i)));
		}
		return listProps;
	}
	
	@SuppressWarnings("unchecked")
	private static void extractProperties(JsonWriter writer, Properties props)
	{
	    writer.openObject();
	    // Properties is a Hashtable, so members come out in unspecified order rather than
	    // insertion order.
	    for (Map.Entry<Object, Object> entry: props.entrySet())
	    {
	        String key = entry.getKey().toString();
	        Object value = entry.getValue();
	        if (value instanceof Properties)
	        {
	            writer.field(key);
	            extractProperties(writer,(Properties)value);
	        }
            else if (value instanceof List)
            {
                writer.field(key);
                extractList(writer, (List<Object>) value);
            }
	        else if (value != null)
	        {
	            if (value instanceof String)
	            {
	                // Strings use the quoting overload; other values go through field(key,
	                // Object), which writes their text and routes Doubles through value(double).
	                writer.field(key,value.toString());
	            }
	            else writer.field(key,value);
	        }
	        else{
	            writer.value(key);   
	        }
	    }
	    writer.closeObject();
	}
	@SuppressWarnings("unchecked")
	private static void extractList(JsonWriter writer, List<Object> list)
	{
	    writer.openArray();
	    for (Object value: list)
	    {
	        // Nested containers are written without keys; null elements are skipped and leave no
	        // slot in the array.
	        if (value instanceof Properties)
	        {
	            extractProperties(writer, (Properties)value);
	        }
            else if (value instanceof List){
                extractList(writer, (List<Object>) value);
            }
	        else if (value != null)
	        {
	            if (value instanceof String)
	            {
	                writer.value(value.toString());
	            }
	            else writer.value(value);
	        }
	    }
	    writer.closeArray();
	}
	
	private static void makeProps(Properties props, String key, JObject jObj)
	{
        Object object = null;
        // The assignment inside the test keeps the resolved value for the branches below.
        if ((object = resolveObject(key,jObj)) instanceof JArray)
        {
            JArray aValue = (JArray)object;
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i< aValue.getSize(); i++)
            {
               makeArray(list, i, aValue);
            }
            // Arrays become ArrayLists filled by makeArray, so an array inside an array becomes a
            // nested list.
            props.put(key,list);
        }
        else if (object instanceof JObject)
        {
            JObject oValue = (JObject)object;
            Properties subProps = new Properties();
            for (String subKey : oValue.getFields())
            {
                makeProps(subProps,subKey,oValue);
            }
            // Objects become nested Properties filled by recursing on each subfield.
            props.put(key, subProps);
        }
        else if (object instanceof String)
        {
            props.put(key,object.toString());
        }
        else
        {
            // Numbers and booleans are stored as resolved. Hashtable rejects null values, so a
            // JSON null here throws NullPointerException, which the public jsonToProps methods
            // catch, leaving later keys unconverted.
            props.put(key,object);
        }
	}

	private static void makeArray(ArrayList<Object> list, int index, JArray aValue) {
	    Object object = null;
	    if ((object = resolveArray(index, aValue)) instanceof JArray){
	        JArray subValue = (JArray)object;
	        ArrayList<Object> subList = new ArrayList<Object>();
            for (int i = 0; i< subValue.getSize(); i++)
            {
               makeArray(subList, i, subValue);
            }
            list.add(subList);
	    }
        else if (object instanceof JObject)
        {
            JObject oValue = (JObject)object;
            Properties subProps = new Properties();
            for (String subKey : oValue.getFields())
            {
                makeProps(subProps,subKey,oValue);
            }
            list.add(subProps);
        }
        else
        {
            // ArrayList accepts null, so JSON null elements are kept here as null entries.
            list.add(object);
        }
        
    }
    /**
     * Tries the getters in order: array, object, Long, Integer, Double, Float, Boolean, then
     * String. Because Long comes before Double, 42 resolves to Long 42 and 1.5 to Double 1.5;
     * because Double precedes String, the text "Infinity" becomes positive infinity while "abc"
     * falls through to String. A JSON null fails every getter and resolves to null.
     */
    private static Object resolveObject(String key, JObject jObj) {
        Object value = null;
        if (value == null)
        {
            JArray aValue = jObj.getArray(key);
            if (aValue != null)
                value = aValue;
        }
        if (value == null)
        {
            JObject oValue = jObj.getObject(key);
            if (oValue != null)
                value = oValue;
        }
        if (value == null)
        {
            Long lValue = jObj.getLong(key);
            if (lValue != null)
                value = lValue;
        }
        if (value == null)
        {
            Integer iValue = jObj.getInt(key);
            if (iValue != null)
                value = iValue;
        }
        if (value == null)
        {
            Double dValue = jObj.getDouble(key);
            if (dValue != null)
                value = dValue;
        }
        if (value == null)
        {
            Float fValue = jObj.getFloat(key);
            if (fValue != null)
                value = fValue;
        }
        if (value == null)
        {
            Boolean bValue = jObj.getBoolean(key);
            if (bValue != null)
                value = bValue;
        }
        if (value == null)
        {
            String strValue = jObj.getString(key);
            if (strValue != null)
                value = strValue;
        }
        return value;
    }

    /**
     * Same resolution order as resolveObject, applied to one array element by index.
     */
    private static Object resolveArray(int index, JArray jArray) {

        Object value = null;
        if (value == null)
        {
            JArray aValue = jArray.getArray(index);
            if (aValue != null)
                value = aValue;
        }
        if (value == null)
        {
            JObject oValue = jArray.getObject(index);
            if (oValue != null)
                value = oValue;
        }
        if (value == null)
        {
            Long lValue = jArray.getLong(index);
            if (lValue != null)
                value = lValue;
        }
        if (value == null)
        {
            Integer iValue = jArray.getInt(index);
            if (iValue != null)
                value = iValue;
        }
        if (value == null)
        {
            Double dValue = jArray.getDouble(index);
            if (dValue != null)
                value = dValue;
        }
        if (value == null)
        {
            Float fValue = jArray.getFloat(index);
            if (fValue != null)
                value = fValue;
        }
        if (value == null)
        {
            Boolean bValue = jArray.getBool(index);
            if (bValue != null)
                value = bValue;
        }
        if (value == null)
        {
            String strValue = jArray.getString(index);
            if (strValue != null)
                value = strValue;
        }
        return value;
    
    }
}
