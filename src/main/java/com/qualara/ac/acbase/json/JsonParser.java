package com.qualara.ac.acbase.json;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.collections.ACUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class JsonParser {
    protected JSONObject jObject;

    public JsonParser(JSONObject jObject) {
        this.jObject = jObject;
    }

    /**
     * Get JsonParser of the input JsonObject.
     * 
     * @param name
     *            The JSON element keyString
     * @return The returned JsonParser.
     */
    public JsonParser getJsonParser(final String name) {
        // A missing key gives a parser around null, and every later lookup on it throws
        // NullPointerException; a value of another JSON type throws ClassCastException.
        JSONObject object = (JSONObject) jObject.get(name);
        return new JsonParser(object);
    }

    /**
     * Get the raw value of the element, or null if it is absent.
     * 
     * @param name The JSON element name.
     * @return The element value.
     */
    public Object getObject(final String name) {
        return jObject.get(name);
    }
   
    public JSONObject getJsonObject(final String name) {
        JSONObject jsonObj = (JSONObject) jObject.get(name);
        return jsonObj;
    }
    
    public JSONArray getJsonArray(final String name) {
        JSONArray jsonObj = (JSONArray) jObject.get(name);
        return jsonObj;
    }
    
    /**
     * Check whether the JSON element exists
     * 
     * @param name
     *            The JSON element keyString
     * @return True/False: present/not
     */
    public boolean hasElement(final String name) {
        // An element explicitly set to JSON null is reported as absent, the same as a missing key.
        return jObject.get(name) != null;
    }
    
    /**
     *<pre>Get Byte value of the keyString and the primary convert strategies are:
     * 1. null, if the property had been set null or the keyString is not contained in the JSON property
     * 2. JSON number element, then: its byte value
     * 3. Otherwise the element text is parsed; a parse error throws NumberFormatException.</pre>
     */
    public Byte getByte(final String name) {
        Byte result = null;
        Object obj = jObject.get(name);
        if (obj != null) {
            if (obj instanceof Number) {
                // Number values are narrowed with the usual Java rules, so out-of-range or
                // fractional values wrap or truncate silently, for example 300 gives 44 and 2.9
                // gives 2. Only text is range-checked, by parsing.
                result = ((Number) obj).byteValue();
            } else {
                result = Byte.parseByte(obj.toString());
            }
        }
        return result;
    }

    /**
     *<pre>Get Short value of the keyString and the primary convert strategies are:
     * 1. null, if the property had been set null or the keyString is not contained in the JSON property
     * 2. JSON number element, then: its short value
     * 3. Otherwise the element text is parsed; a parse error throws NumberFormatException.</pre>
     */
    public Short getShort(final String name) {
        Short result = null;
        Object obj = jObject.get(name);
        if (obj != null) {
            if (obj instanceof Number) {
                result = ((Number) obj).shortValue();
            } else {
                result = Short.parseShort(obj.toString());
            }
        }
        return result;
    }

    /**
     *<pre>Get Integer value of the keyString and the primary convert strategies are:
     * 1. null, if the property had been set null or the keyString is not contained in the JSON property
     * 2. JSON number element, then: its int value
     * 3. Otherwise the element text is parsed; a parse error throws NumberFormatException.</pre>
     */
    public Integer getInt(final String name) {
        Integer result = null;
        Object obj = jObject.get(name);
        if (obj != null) {
            if (obj instanceof Number) {
                // A fractional number is truncated toward zero, so 2.9 gives 2 and -2.9 gives -2,
                // while the text "2.9" throws NumberFormatException.
                result = ((Number) obj).intValue();
            } else {
                result = Integer.parseInt(obj.toString());
            }
        }
        return result;
    }

    /**
     *<pre>Get Long value of the keyString and the primary convert strategies are:
     * 1. null, if the property had been set null or the keyString is not contained in the JSON property
     * 2. JSON number element, then: its long value
     * 3. Otherwise the element text is parsed; a parse error throws NumberFormatException.</pre>
     */
    public Long getLong(final String name) {
        Long result = null;
        Object obj = jObject.get(name);
        if (obj != null) {
            if (obj instanceof Number) {
                result = ((Number) obj).longValue();
            } else {
                result = Long.parseLong(obj.toString());
            }
        }
        return result;
    }

    /**
     *<pre>Get Float value of the keyString and the primary convert strategies are:
     * 1. null, if the property had been set null or the keyString is not contained in the JSON property
     * 2. JSON number element, then: its float value
     * 3. Otherwise the element text is parsed; a parse error throws NumberFormatException.</pre>
     */
    public Float getFloat(final String name) {
        Float result = null;
        Object obj = jObject.get(name);
        if (obj != null) {
            if (obj instanceof Number) {
                result = ((Number) obj).floatValue();
            } else {
                result = Float.parseFloat(obj.toString());
            }
        }
        return result;
    }

    /**
     *<pre>Get Double value of the keyString and the primary convert strategies are:
     * 1. null, if the property had been set null or the keyString is not contained in the JSON property
     * 2. JSON number element, then: its double value
     * 3. Otherwise the element text is parsed; a parse error throws NumberFormatException.</pre>
     */
    public Double getDouble(final String name) {
        Double result = null;
        Object obj = jObject.get(name);
        if (obj != null) {
            if (obj instanceof Number) {
                result = ((Number) obj).doubleValue();
            } else {
                result = Double.parseDouble(obj.toString());
            }
        }
        return result;
    }

    /**
     *<pre>Get Boolean value of the keyString and the primary convert strategies are:
     * 1. null, if the property had been set null or the keyString is not contained in the JSON property
     * 2. JSON boolean element, then: (Boolean)
     * 3. Otherwise true if the element text is equal to "true" ignoring case considerations,
     *    false otherwise.</pre>
     */
    public Boolean getBool(final String name) {
        Boolean result = null;
        Object obj = jObject.get(name);
        if (obj != null) {
            if (obj instanceof Boolean) {
                result = (Boolean) obj;
            } else {
                // Any non-boolean value other than the text "true", in any case, gives false and
                // never throws; for example "yes" and 1 both give false.
                result = obj.toString().compareToIgnoreCase("true") == 0;
            }
        }
        return result;
    }
    
    /**
     *<pre>Get String value of the keyString and the primary convert strategies are:
     * 1. null, if the property had been set null or the keyString is not contained in the JSON property
     * 2. Otherwise the string form of the element value.</pre>
     */
    public String getString(final String name) {
        String result = null;
        Object obj = jObject.get(name);
        if(obj != null) {
            // Non-string values give their toString form, so a number or a nested object comes
            // back as its text.
            result = obj.toString();
        }
        return result;
    }
       
    public List<String> getStringList(final String name) {
        // The list keeps null entries for JSON nulls, because the array it is built from does.
        String[] result = getStringArray(name);
        if(result != null) {
            List<String> strList = new ArrayList<String>(result.length);
            for (String str : result) {
                strList.add(str);
            }
            return strList;
        }
        return null;
    }
    
    public String[] getStringArray(final String name) {
        String[] result = null;
        JSONArray arr = (JSONArray)jObject.get(name);
        if (arr != null) {
            result = new String[arr.size()];
            int i = 0;
            for (Object obj : arr) {
                // JSON null elements stay null in the result, so the array length always matches
                // the JSON array.
                if (obj != null) {
                    result[i] = obj.toString();
                }
                ++i;
            }
        }
        
        return result;
    }

    public List<Integer> getIntList(final String name) {
        // This relies on ACUtils.toList to deal with the null returned when the key is missing.
        return ACUtils.toList(getIntArray(name));
    }
    
    public int[] getIntArray(final String name) {
        int[] result = null;
        JSONArray arr = (JSONArray)jObject.get(name);
        if (arr != null) {
            result = new int[arr.size()];
            int i = 0;
            for (Object obj : arr) {
                if (obj instanceof Number) {
                    result[i] = ((Number)obj).intValue();
                }
                else {
                    // Unlike the string array, a null element here throws NullPointerException on
                    // toString, and non-numeric text throws NumberFormatException.
                    result[i] = Integer.parseInt(obj.toString());
                }
                ++i;
            }
        }
        
        return result;
    }
    
    public List<Double> getDoubleList(final String name) {
        return ACUtils.toList(getDoubleArray(name));
    }
    
    public double[] getDoubleArray(final String name) {
        double[] result = null;
        JSONArray arr = (JSONArray)jObject.get(name);
        if (arr != null) {
            result = new double[arr.size()];
            int i = 0;
            for (Object obj : arr) {
                if (obj instanceof Number) {
                    result[i] = ((Number)obj).doubleValue();
                }
                else {
                    // A null element throws NullPointerException, and text that does not parse
                    // throws NumberFormatException.
                    result[i] = Double.parseDouble(obj.toString());
                }
                ++i;
            }
        }
        
        return result;
    }
    
    public List<List<Integer>> getIntListList(final String name) {
        int[][] arr = getIntArrayArray(name);
        List<List<Integer>> result = null;
        if (arr != null) {
            result = new ArrayList<List<Integer>>(arr.length);
            for (int[] arr2 : arr) {
                result.add(ACUtils.toList(arr2));
            }
        }
        
        return result;
    }
    
    public int[][] getIntArrayArray(final String name) {
        // The result stays null when the key is missing or JSON null; an empty JSON array gives a
        // zero-length array.
        int[][] result = (int[][]) null;
        JSONArray arr = (JSONArray)jObject.get(name);
        if (arr != null) {
            result = new int[arr.size()][];
            for (int i = 0; i < arr.size(); ++i) {
                // Every element must itself be a JSON array. A null element throws
                // NullPointerException, and any other type throws ClassCastException.
                final JSONArray objArr = (JSONArray)arr.get(i);
                result[i] = new int[objArr.size()];
                for (int j = 0; j < objArr.size(); ++j) {
                    final Object obj = objArr.get(j);
                    if (obj instanceof Number) {
                        result[i][j] = ((Number)obj).intValue();
                    } else {
                        // Elements that are not numbers are parsed as text, so "7" gives 7, while
                        // "7.5" or a null element throws.
                        result[i][j] = Integer.parseInt(obj.toString());
                    }
                }
            }
        }
        
        return result;
    }
}
