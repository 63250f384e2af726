/*
 * Converts between JSON objects and the framework's Parameters and ParamValue trees in both
 * directions, and reports whether a value tree holds expected-param placeholders. json2Params
 * turns each JSON entry into a Parameter through object2ParamValue. Nested JSONObjects become
 * StructParamValue and JSONArrays become ListParamValue by recursion. params2Json reverses this
 * through paramVal2JsonObject and paramVal2Object. An unsupported value type in either direction
 * raises ACException with INTERNAL_ERROR. For example, {"a":[1,{"b":true}]} becomes Parameter "a"
 * holding ListParamValue[IntParamValue(1), StructParamValue[Parameter "b" =
 * BoolParamValue(true)]].
 */
package com.qualara.ac.acbase.json;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParamValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for JSON object param. This class will provide primary data 
 * convert methods, including:
 * - convert from JSON object to parameter list 
 * - convert from parameter list to JSON object 
 * - check whether a parameter value is or contains a default param
 *
 */
public class JsonParamConvertor {
	/**
	 * The primary convert for JSON object to parameter list.
	 * 
	 * @param jsonObject
	 *            The JSON object to be transfer to.
	 * @return The parameter list returned.
	 */
    public static Parameters json2Params(JSONObject jsonObject) {
        return new Parameters(json2IterableParam(jsonObject));
    }

    /**
	 * The primary convert for parameter list to JSON object.
	 * 
	 * @param params The parameter list.
	 * @return The JSON object.
	 */
    public static JSONObject params2Json(Parameters params) {
        // Parameters is passed directly as the Iterable<Parameter> that becomes the top-level JSON
        // object.
        return paramVal2JsonObject(params);
    }
    
    /**
     * This method will indicate whether the value is a default param or
     * contains one in its nested values.
     */
    public static boolean isDefaultParam(ParamValue value) {
        // A null value counts as no placeholder and yields false.
        if (value == null) return false;
        boolean result = false;
        if (value instanceof Parameter) {
            // The ExpectParam test must come before unwrapping, because an ExpectParam is itself a
            // Parameter; any other Parameter is judged by its wrapped value.
            if (value instanceof ExpectParam) return true;
            return isDefaultParam(((Parameter)value).getValue());
        }
        else if (value instanceof ExpectParamValue) {
            return true;
        }
        else if (value instanceof ListParamValue) {
            // The first matching element returns true at once; an empty list falls through to
            // false.
            for (ParamValue subVal : (ListParamValue)value) {
                if (isDefaultParam(subVal)) {
                    return true;
                }
            }
        }
        else if (value instanceof StructParamValue) {
            // Struct members are checked the same way as list elements, so a placeholder nested at
            // any depth is found.
            for (ParamValue subVal : (StructParamValue)value) {
                if (isDefaultParam(subVal)) {
                    return true;
                }
            }            
        }
        // result is never changed, so scalar values and containers without a match return false.
        return result;
    }
    
    /*
     * The 'json2IterableParam()'/'object2ParamValue()' and 'paramVal2JsonObject()'/'paramVal2Object()'
     * pairs call each other recursively to convert nested data.
     */
    @SuppressWarnings("unchecked")
    private static Iterable<Parameter> json2IterableParam(JSONObject jsonObject) {
        List<Parameter> paramList = new ArrayList<Parameter>(jsonObject.size());
        // This assignment compiles only because JSONObject is a HashMap; the raw-type warning is
        // suppressed at method level.
        HashMap<Object, Object> map = jsonObject;
        // Parameters follow the map's iteration order, not the order of keys in the JSON text.
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            Object key = entry.getKey();
            ParamValue paramVal = object2ParamValue(entry.getValue());
            // Keys go through toString(), so any key type becomes a parameter name.
            paramList.add(new Parameter(key.toString(), paramVal));
        }
        return paramList;
    }

    private static ParamValue object2ParamValue(Object object) {
        ParamValue result = null;
        // A JSON null maps to a null ParamValue, so the resulting Parameter holds null.
        if (object != null) {
            if (object instanceof Boolean)
                result = new BoolParamValue(((Boolean)object).booleanValue());
            else if (object instanceof Integer)
                result = new IntParamValue(((Integer)object).intValue());
            else if (object instanceof Long)
                result = new IntParamValue(((Long)object).longValue());
            else if (object instanceof Float)
                result = new RealParamValue(((Float)object).floatValue());
            else if (object instanceof Double)
                result = new RealParamValue(((Double)object).doubleValue());
            else if (object instanceof String)
                result = new StringParamValue((String)object);
            else if (object instanceof JSONObject)
                result = new StructParamValue(json2IterableParam((JSONObject)object));
            else if (object instanceof JSONArray){
                JSONArray arr = (JSONArray)object;
                List<ParamValue> valList = new ArrayList<ParamValue>();
                for (Object obj : arr) {
                    // Each element is converted recursively; null elements stay as null entries in
                    // the list.
                    valList.add(object2ParamValue(obj));
                }
                result = new ListParamValue(valList);
            }
            else{
                // Any Java type not matched above, such as another Number subclass, is rejected
                // here.
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
        return result;
    }
    
    private static JSONObject paramVal2JsonObject(Iterable<Parameter> paramIt) {
        JSONObject jsonObject = new JSONObject();
        for (Parameter param : paramIt) {
            // Null parameter values are stored as null mappings, matching how object2ParamValue
            // reads JSON nulls.
            jsonObject.put(param.getName(), paramVal2Object(param.getValue()));
        }
        return jsonObject;
    }

    private static Object paramVal2Object(ParamValue paramVal) {
        // This null return mirrors object2ParamValue, so a null value survives a round trip.
        if (paramVal == null) return null;
        Object result = null;
        if (paramVal instanceof StringParamValue)
            result = ((StringParamValue)paramVal).getRawValue();
        else if (paramVal instanceof IntParamValue)
            result = ((IntParamValue)paramVal).getRawValue();
        else if (paramVal instanceof RealParamValue)
            result = ((RealParamValue)paramVal).getRawValue();
        else if (paramVal instanceof BoolParamValue)
            result = ((BoolParamValue)paramVal).getRawValue();
        else if (paramVal instanceof ListParamValue) {
            ListParamValue list = (ListParamValue)paramVal;
            JSONArray arr = new JSONArray();
            for (ParamValue subVal : list) {
                arr.add(paramVal2Object(subVal));
            }
            result = arr;
        }
        else if (paramVal instanceof StructParamValue){
            // StructParamValue is iterable as Parameters, so nested structs become nested JSON
            // objects through mutual recursion.
            result = paramVal2JsonObject((StructParamValue)paramVal);
        }
        else{
            // Any other ParamValue kind has no JSON form here and is rejected.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        return result;
    }
}
