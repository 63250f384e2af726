/*
 * Wraps one JSON value of any kind, such as a JObject, a JArray, a String, a Number or a Boolean,
 * as a literal term that also takes part in type checking. Its typed getters return null when the
 * type does not match rather than converting, except that numbers convert through the Number
 * methods.
 */
package com.qualara.ae.asl.compiler.terms.json;

import com.qualara.ae.asl.compiler.terms.Literal;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;

/**
 * This class represents a json value. A json field may be of the following 
 * types: it may hold a json object, array or any primitive type.
 */
public class JValue extends Literal implements TypeVisitable { 
	
	protected Object value; 
	
	public JValue(Object value) { 
		super("jvalue"); 
		this.value = value; 
	}	
			
	public Object getValue() { 
		return value; 
	}
	
	/**
	 * Quotes strings so that JObject.toString emits them as JSON strings; asString gives the same
	 * text without quotes.
	 */
	@Override 
	public String toString() { 
		if(value instanceof String) 
			return "\"" + value + "\""; 
		return value.toString(); 
	}

    public String asString() {
        return value.toString();
    }

    public JObject getJObject() { 
		if(value instanceof JObject) 
			return (JObject)value; 
		return null; 
	}
	
	public JArray getJArray() { 
		if(value instanceof JArray) 
			return (JArray)value; 
		return null; 
	}
			
	public String getString() { 
		if(value instanceof String) 
			return (String)value; 
		return null; 
	}
	
	public Long getLong() { 
		if(value instanceof Number) 
			return ((Number) value).longValue();
		return null;
	}
	
	public Integer getInt() { 
		if(value instanceof Number) 
			return ((Number) value).intValue();
		return null;
	}
	
	public Boolean getBool() { 
		if(value instanceof Boolean) 
			return (Boolean)value;
		return null;
	}
	
	/**
	 * Double dispatch: the visitor's visit overload for JValue computes the type.
	 */
	@Override 
	public Type accept(TypeVisitor visitor, TypeState state) { 
		return visitor.visit(this, state); 
	}
}
