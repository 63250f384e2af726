/*
 * Abstract base for a PMML field that keeps its name, display name, optype, data type and possible
 * values. The values live twice: valueList holds the Value objects, and values holds their
 * strings, filled by setValueList. getValueList(type, sorted) and getValueObject scan valueList
 * one item at a time. getType turns the data type and optype into a FieldShowingType for display.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.dictionary.Value;
import com.qualara.ac.output.xmldata.pmml.type.Optype_Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Copyright
public abstract class Field implements FieldShowingTypeProvider {
	private String name;
	private String displayName;
	private Optype_Type optype;
	private DataType dataType;
	/**
	 * Mirrors the strings in valueList. setValueList appends to it, so calling it twice leaves
	 * duplicates.
	 */
	protected List<String> values = new ArrayList<String>();
	/**
	 * Stays null until setValueList runs, so getValueObject and the filtered getValueList throw a
	 * NullPointerException if called before it.
	 */
	private List<Value> valueList; 

	public List<Value> getValueList() {
		return valueList;
	}
	
	/**
	 * Keeps only values with the given property. Sorting compares strings, so "10" comes before
	 * "9". sorted must not be null, and valueList must be set.
	 */
	public List<Value> getValueList(Value.PropertyType valueType, Boolean sorted) {
		List<Value> valList = new ArrayList<Value>();
		for (Value value : valueList) {
			// Compares by identity, so values whose property differs, including a null property,
			// are dropped.
			if (value.getProperty() == valueType) {
				valList.add(value);
			} 
		}
		if (sorted) {
			Collections.sort(valList, new Comparator<Value>() {
			    @Override
			    public int compare(Value val1, Value val2) {
			    	return val1.getValue().compareTo(val2.getValue());
			    	
			     }
			});
		}
		return valList;
	}
	public List<String> getValues() {
		return values;
	}
	/**
	 * Returns the first exact match, or null.
	 */
	public Value getValueObject(String val) {
		Value valObj = null;
		for (Value value: valueList) {
			if (value.getValue().equals(val)) {
				valObj = value;
				break;
			}
		}
		return valObj;
	}
	public void setValueList(List<Value> valueList) {
		// The caller's list is stored itself, so later changes to it show in valueList but not in
		// values, which got only the strings present at this call.
		this.valueList = valueList;
		for (Value v : valueList) {
			values.add(v.getValue());
		}
	}
	public void setName(String name) {
		this.name = name;
	}
	public DataType getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		// A DataType object is built even for a null string, so after this call getDataType never
		// returns null and getType skips its null branches.
		this.dataType = new DataType(dataType);
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public FieldShowingType getType() {
		// A boolean data type takes precedence over the optype.
		Optype_Type optype = getOptype();
		DataType dataType = getDataType();
		// Example: optype null and a non-boolean dataType pass this check and fall through every
		// branch to the final unknown.
		if(null == optype && null == dataType){
			return FieldShowingType.unknown;
		}else if(null != dataType && dataType.toString().equals(DataType.BOOLEAN)){
			return FieldShowingType.flag;
		}else if(optype == Optype_Type.continuous){
			return FieldShowingType.continuous;
		}else if(optype == Optype_Type.categorical){
			return FieldShowingType.nominal;
		}else if(optype == Optype_Type.ordinal){
			return FieldShowingType.ordinal;
		}
		return FieldShowingType.unknown;
	}
	public Optype_Type getOptype() {
		return optype;
	}
	public void setOptype(Optype_Type optype) {
		this.optype = optype;
	}
	
	@Override
	public String toString() {
		// Returns null when no display name was set, even if a name was.
		return this.getDisplayName();
	}
	/**
	 * Ordinal fields count as categorical too.
	 */
	public boolean isCategorical() {
		return (Optype_Type.categorical == this.optype || Optype_Type.ordinal == this.optype);
	}
}
