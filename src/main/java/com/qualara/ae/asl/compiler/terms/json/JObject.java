/*
 * Holds named JValue fields as a compiler term, in insertion order, and offers typed lookups by
 * name. Each typed getter returns null when the name is absent, when it is mapped to null, or when
 * it wraps a value of another type, so null alone cannot tell these cases apart; exists separates
 * a missing name from one mapped to null. Numbers convert through the Number methods, so getInt on
 * a Long 5000000000 gives 705032704.
 */
package com.qualara.ae.asl.compiler.terms.json;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This term represents a json object. 
 *
 */
public class JObject extends Term { 

	/**
	 * LinkedHashMap keeps the first insertion position of each name, so putting an existing name
	 * again replaces its value without moving it.
	 */
	private Map<String, JValue> fields = new LinkedHashMap<String,JValue>(); 
	
	public JObject() {}

        public boolean exists(String name){
            return fields.containsKey(name);
        }

	/**
	 * When the list repeats a name, the later pair's value wins, but the name keeps its first
	 * position.
	 */
	public JObject(List<Tuple2<String, JValue>> fields) { 
		for(Tuple2<String,JValue> f : fields) 
			this.fields.put(f._1(), f._2()); 
	}	
	
	public JObject addEntry(String name, JValue value) { 
		fields.put(name, value); 
		return this; 
	}
	
	public Long getLong(String name) {         
		JValue o = fields.get(name);
		if(o != null) { 
			Object v = o.getValue(); 
			if(v instanceof Number) 
				return ((Number) v).longValue(); 
		}
		return null; 
	}
	
	public Integer getInt(String name) { 
		JValue o = fields.get(name);
		if(o != null) { 
			Object v = o.getValue(); 
			if(v instanceof Number) 
				return ((Number) v).intValue(); 
		}
		return null; 
	}
	
	public String getString(String name) { 
		JValue o = fields.get(name);
		if(o != null) { 
			Object v = o.getValue(); 
			if(v instanceof String) 
				return v.toString();
		} 
		return null; 
	}
	
	public Double getDouble(String name) { 
		JValue o = fields.get(name);
		if(o != null) { 
			Object v = o.getValue(); 
			if(v instanceof Number) 
				return ((Number) v).doubleValue(); 				
		} 
		return null; 
	}
	
	/**
	 * Uses the same printed-form test as JArray.isRealNumber: a Double 2.0 counts as real, an
	 * Integer 2 does not.
	 */
	public boolean isRealNumber(String name) { 
		JValue o = fields.get(name);
		if(o != null) { 
			Object v = o.getValue(); 
			if(v instanceof Number) 
				return v.toString().contains(".");				
		} 
		return false; 
	}
	
	public Float getFloat(String name) {         
		JValue o = fields.get(name);
		if(o != null) {
			Object v = o.getValue(); 
			if(v instanceof Number) 
				return ((Number) v).floatValue(); 
		}		
		return null; 
	}
	
	public Boolean getBoolean(String name) {         
		JValue o = fields.get(name);
		if(o != null) { 
			Object v = o.getValue(); 
			if(v instanceof Boolean) 
				return (Boolean)v; 
		}
		return null; 
	}
	
	public JObject getObject(String name) {         
		JValue o = fields.get(name); 
		if(o != null) { 		
			Object v = o.getValue(); 
			if(v instanceof JObject) 
				return (JObject)v; 
		}
		return null; 
	}
	
	public JValue getValue(String name) { 
		return fields.get(name); 
	}
	
	public JArray getArray(String name) { 
		JValue o = fields.get(name);
		if(o != null) { 
			Object v = o.getValue(); 
			if(v instanceof JArray) 
				return (JArray)v; 
		}
		return null; 
	}
	
	/**
	 * Returns the map's live key view, not a copy, so it reflects later addEntry calls.
	 */
	public Iterable<String> getFields() { 
		return fields.keySet(); 
	}
	
	public int size() {
		return fields.size(); 
	}
	
	public String toString() { 
		StringBuilder sb = new StringBuilder(); 
		sb.append("{"); 
		int i = 0; 
		for(Map.Entry<String, JValue> e : fields.entrySet()) { 
			if(i++ > 0) 
				sb.append(", "); 
			JValue v = e.getValue(); 
			// Values go through JValue.toString, so string values are quoted here, and each key is
			// wrapped in quotes too.
			sb.append("\"").append(e.getKey()).append("\":").append(v == null ? "null" : v.toString());  
		} 		
		sb.append("}"); 
		return sb.toString(); 
	}	
	
	@Override 
	public String getName() { 
		return "jobject"; 		
	}
	
	/**
	 * Builds a new JObject from the names the predicate accepts, keeping their order. The JValue
	 * instances are shared with this object, not copied.
	 */
	public JObject filter(Function1<String, Boolean> f) { 
		List<Tuple2<String,JValue>> newFields = new ArrayList<Tuple2<String,JValue>>(); 
		for(String name : getFields()) 
			if(f.apply(name)) 
				newFields.add(new Tuple2<String,JValue>(name, fields.get(name))); 		
		return new JObject(newFields);
	}
}
