/*
 * Wraps a fixed-length array of JValue elements as a compiler term and offers typed reads by
 * index. Each typed getter reads the slot and returns null when the slot is null or its wrapped
 * value has another type; numbers convert through the Number methods. The getters do not check the
 * index, so an index outside the array raises ArrayIndexOutOfBoundsException, while setAt silently
 * ignores it. The length is fixed at construction, so setAt can only replace existing slots.
 */
package com.qualara.ae.asl.compiler.terms.json;

import com.qualara.ae.asl.compiler.terms.Term;

import java.util.List;

/**
 * This class represents a json array. json arrays may only contain json values 
 * @see JValue
 *
 */
public class JArray extends Term { 

	private JValue[] array; 
	
	public JArray() { 
		this.array = new JValue[0]; 
	}
			  
	/**
	 * Keeps the given array itself rather than a copy, so later setAt calls write into the
	 * caller's array, and the caller's changes show up here.
	 */
	public JArray(JValue[] array) { 
		this.array = array; 		 
	}
			
	/**
	 * Copies the list into a new array, so later changes to the list are not seen here.
	 */
	public JArray(List<JValue> array) { 
		this.array = array.toArray(new JValue[0]); 		
	}
						
	/**
	 * sets the JValue at the array at given index; out of range indexes are ignored 
	 */
	public JArray setAt(int i, JValue value) { 
		
		if(i >= 0 && i < array.length) 
			array[i] = value; 
		
		return this; 
	}
				
	public Long getLong(int index) { 		
		JValue v = array[index]; 
		if(v != null) { 
			Object o = v.getValue(); 
			if(o instanceof Number) 
				return ((Number)o).longValue();
		} 
		return null; 
	}
		
	public boolean isNull(int index) { 
		return array[index] == null; 
	}
	
	public Double getDouble(int index) { 
		JValue v = array[index]; 
		if(v != null) { 
			Object o = v.getValue(); 
			if(o instanceof Number) 
				return ((Number)o).doubleValue(); 
		} 
		return null; 
	}
		
	public Float getFloat(int index) { 
		JValue v = array[index]; 
		if(v != null) { 
			Object o = v.getValue(); 
			if(o instanceof Number) 
				return ((Number)o).floatValue();
		} 
		return null; 
	}
		
	public Integer getInt(int index) { 			
		JValue v = array[index]; 
		if(v != null) { 
			Object o = v.getValue(); 
			if(o instanceof Number) 
				return ((Number)o).intValue(); 
		} 
		return null; 
	}
		
	public Boolean getBoolean(int index) { 		
		JValue v = array[index]; 
		if(v != null) { 
			Object o = v.getValue(); 
			if(o instanceof Boolean) 
				return (Boolean)o; 
		} 
		return null; 
	}
	
	public String getString(int index) { 				
		JValue v = array[index]; 
		if(v != null) { 
			Object o = v.getValue(); 
			if(o instanceof String) 
				return (String)o; 
		} 
		return null; 
	}
	
	/**
	 * Decides by the printed form of the number: a Double 3.0 prints "3.0" and counts as real,
	 * while a Long 3 prints "3" and does not. Non-numbers and null slots give false.
	 */
	public boolean isRealNumber(int pos) { 
		JValue o = array[pos]; 
		if(o != null) { 
			Object v = o.getValue(); 
			if(v instanceof Number) 
				return v.toString().contains(".");		
		} 
		return false; 
	}
	
	public JObject getObject(int index) { 		
		JValue v = array[index]; 
		if(v != null) { 
			Object o = v.getValue(); 
			if(o instanceof JObject) 
				return (JObject)o; 
		} 
		return null; 
	}
	
	public JValue getValue(int i) { 		
		return array[i]; 			
	}
	
	public JArray getArray(int index) { 		
		JValue v = array[index]; 
		if(v != null) { 
			Object o = v.getValue(); 
			if(o instanceof JArray) 
				return (JArray)o; 
		} 
		return null; 
	}
			
	public int getSize() { 
		return array.length; 
	}
					
	public String toString() { 
		StringBuilder sb = new StringBuilder(); 
		sb.append("["); 
		int i = 0; 
		for(JValue e : array) { 
			if(i++ > 0) 
				sb.append(", "); 
			// Prints the wrapped value directly, so a string element appears here without quotes,
			// unlike in JValue.toString.
			sb.append(e == null ? "null" : e.getValue().toString());  
		} 		
		sb.append("]"); 
		return sb.toString(); 
	}

	public String[] toStringArray() {
		String[] res = new String[array.length];
		
		// Non-string elements and null slots both become null entries.
		for(int i = 0; i < res.length; i++)
			res[i] = array[i] == null ? null : array[i].getString();
		
		return res;
	}
	
	@Override 
	public String getName() { 
		return "jarray"; 		
	}
}
