/*
 * Describes a record-like parameter type as a map from field name to field type, kept in insertion
 * order by a LinkedHashMap. match checks another struct field by field, equals and hashCode
 * compare the whole map, and toString lists fields in that order. No method here adds fields, so
 * entries come only from code that writes the protected map.
 */
package com.qualara.analyticframework.api.parameters.values.types;

import com.qualara.analyticframework.api.parameters.ParamType;

import java.util.LinkedHashMap;
import java.util.Map;

public class StructParamType implements ParamType {

	private static final long serialVersionUID = 4453254678529525778L;
	/**
	 * Insertion order decides both the toString order and the order in which match checks fields;
	 * a null value makes match skip that field.
	 */
	protected Map<String, ParameterType> fieldsTypes;

	public StructParamType() {
		this.fieldsTypes = new LinkedHashMap<String, ParameterType>();
	}
	
	public ParamType getFieldType(String name) {
		return this.fieldsTypes.get(name);
	}
	
	public Iterable<String> getFieldsNames() {
		return this.fieldsTypes.keySet();
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((fieldsTypes == null) ? 0 : fieldsTypes.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses getClass, so a subclass instance never equals a plain StructParamType even with the
		// same fields; hashCode hashes the same map, keeping the two consistent.
		if (getClass() != obj.getClass()) {
			return false;
		}
		StructParamType other = (StructParamType) obj;
		if (fieldsTypes == null) {
			if (other.fieldsTypes != null) {
				return false;
			}
		} else if (!fieldsTypes.equals(other.fieldsTypes)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		String ret = "Struct {";
		int i = 0;
		for (Map.Entry<String, ParameterType> field : fieldsTypes.entrySet()) {
			if (i > 0) {
				ret += ", ";
			}
			// For fields a:Int then b:Bool this builds Struct {"a" :Int, "b" :Bool}.
			ret += "\"" + field.getKey() + "\" :" + field.getValue();
			i++;
		}
		return ret + "}";
	}

	@Override
	public boolean match(ParamType other) {
		if (other instanceof StructParamType) {
			StructParamType sp = (StructParamType)other;
			// Only this struct's fields are checked: the other may have extra fields, and a field
			// it lacks is looked up as null and passed to this field type's match. An empty struct
			// therefore matches every struct.
			for (Map.Entry<String, ParameterType> item: fieldsTypes.entrySet()) {
				ParamType ft = sp.getFieldType(item.getKey());
				ParameterType value = item.getValue();
				if (value != null && !value.match(ft)) {
					return false;
				}				
			}
			return true;
		}
		
		return false;
	}
}
