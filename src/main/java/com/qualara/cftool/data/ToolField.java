/*
 * Answers every Field query from the values it stores: name, label, measurement, storage, role, a
 * sorted map of value labels and an optional model output descriptor. Built from explicit values,
 * a non-empty label map also yields a ToolValidValues descriptor. Built from another Field, it
 * takes over value labels and valid values only when that field, or the base field of a FieldBase,
 * is itself a ToolField. The measurement and storage checks compare the stored enums, and extended
 * values live in a map owned by each instance.
 */
package com.qualara.cftool.data;

import com.pasw.framework.common.ExtendedValue;
import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.MissingValueDescriptor;
import com.pasw.framework.common.data.ModelOutputDescriptor;
import com.pasw.framework.common.data.RoleType;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.ValidValueDescriptor;
import com.pasw.framework.common.extension.data.FieldBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Plain field backed by fixed values; the only missing value is null and the descriptor methods
 * report none.
 */
public class ToolField implements Field
{
	String name;
	String label;
	MeasurementType measurementType;
	StorageType storageType;
	/**
	 * Starts as an empty map so that label lookups work without labels; a map passed to the
	 * constructor replaces it by reference, so later changes the caller makes to that map show up
	 * here.
	 */
	TreeMap<Object, String> valueLabels = new TreeMap<Object, String>();
	RoleType fieldRole = RoleType.none;
	/**
	 * Stays null when the field has no value labels; hasValidValueDescriptor reports exactly this
	 * null check.
	 */
	ToolValidValues validValues;
	ModelOutputDescriptor modelOutputDescriptor;
	/**
	 * Neither copy constructor fills this map, so a renamed copy starts with no extended values.
	 */
	private Map<ExtendedValue, Object> extendedValues = new HashMap<ExtendedValue, Object>();
	
	public ToolField(String name, String label, MeasurementType measurementType, StorageType storageType, TreeMap<Object, String> valueLabels, RoleType fieldRole)
	{
		// Passing a null descriptor means isModelOutputField returns false for fields built this
		// way.
		this(name, label, measurementType, storageType, valueLabels, fieldRole, null);
	}
	
	public ToolField(String name, String label, MeasurementType measurementType, StorageType storageType, TreeMap<Object, String> valueLabels, RoleType fieldRole, ModelOutputDescriptor modelOutputDescriptor)
	{
		this.name = name;
		this.label = label;
		this.measurementType = measurementType;
		this.storageType = storageType;
		if (valueLabels != null)
			this.valueLabels = valueLabels;
		this.fieldRole = fieldRole;
		// Built from the argument, so passing null labels leaves validValues null even though an
		// empty map is stored.
		validValues = (this.valueLabels.size() > 0) ? new ToolValidValues(measurementType, storageType, valueLabels) : null;
		this.modelOutputDescriptor = modelOutputDescriptor;
	}
	
	
	public ToolField(Field sfField)
	{
		// Keeps the source's own name, so this is the same as a copy under an unchanged name.
		this(sfField.getFieldName(), sfField);
	}
	
	public ToolField(String newName, Field sfField)
	{
		name = newName;
		label = sfField.getFieldLabel();
		measurementType = sfField.getFieldMeasurement();
		storageType = sfField.getFieldStorage();
		// When the branch below does not run, valueLabels stays empty and validValues null.
		validValues = null;

		// plain copies keep the source field's value labels, computed fields use the underlying field's
		Field src = sfField instanceof FieldBase ? ((FieldBase)sfField).getBaseField() : sfField;
		if (src instanceof ToolField)
		{
			// Shares the source field's label map and valid-value object instead of copying them.
			valueLabels = ((ToolField) src).valueLabels;
			validValues = ((ToolField) src).validValues;
		}
		
		// The role is read from sfField itself rather than from the unwrapped base field, and
		// modelOutputDescriptor is left null.
		fieldRole = sfField.getFieldRole();
	}

	public ToolField changeFieldName(String newName)
	{
		// The copy has no model output descriptor and no extended values.
		return new ToolField(newName, this);
	}
	
	@Override
	public String getFieldName() 
	{
		return name;
	}

	@Override
	public String getFieldLabel() 
	{
		return label;
	}

	@Override
	public MeasurementType getFieldMeasurement() 
	{
		return measurementType;
	}

	@Override
	public StorageType getFieldStorage() 
	{
		return storageType;
	}

	@Override
	public RoleType getFieldRole() 
	{
		return fieldRole;
	}

	public boolean isValidValue(Object value) 
	{
		// Only null is treated as invalid, so any non-null value passes, even one the valid-value
		// descriptor does not list.
		return (!isMissingValue(value));
	}

	public boolean hasValidValueDescriptor() 
	{
		return (validValues != null);
	}
	
	public ValidValueDescriptor getValidValueDescriptor() 
	{
		return validValues;
	}
	
	public boolean isMissingValue(Object value) 
	{
		return (value == null);
	}
		
	public boolean hasMissingValueDescriptor() 
	{
		return false;
	}

	public MissingValueDescriptor getMissingValueDescriptor() 
	{
		return null;
	}

	public boolean isMeasureUnorderedSet() 
	{
		return measurementType == MeasurementType.nominal;
	}

	public boolean isMeasureOrderedSet() 
	{
		return measurementType == MeasurementType.ordinal;
	}

	public boolean isMeasureFlag() 
	{
		return measurementType == MeasurementType.flag;
	}

	public boolean isMeasureContinuous() 
	{
		return measurementType == MeasurementType.continuous;
	}

	public boolean isMeasureDiscrete() 
	{
		return measurementType == MeasurementType.discrete;
	}

	public boolean isStorageInteger() 
	{
		return storageType == StorageType.integer;
	}

	public boolean isStorageDecimal() 
	{
		// Real storage is what this class counts as decimal.
		return storageType == StorageType.real;
	}

	public boolean isStorageString() 
	{
		return storageType == StorageType.string;
	}

	public boolean isStorageDateTime() 
	{
		// Any of the three temporal storage types counts, so date, time and timestamp fields all
		// return true.
		return storageType == StorageType.date || storageType == StorageType.time || storageType == StorageType.timestamp;
	}

	public Iterator<Object> getValueLabelKeys() 
	{
		// Keys come back in the TreeMap's ascending order, so the caller sees them sorted, for
		// example 1, 2, 3 for integer codes.
		return valueLabels.keySet().iterator();
	}

	public int getValueLabelKeyCount() 
	{
		return valueLabels.keySet().size();
	}

	public String getValueLabel(Object key) 
	{
		// The null check comes before the map lookup because a TreeMap with natural ordering
		// throws on a null key.
		return (key != null) ? valueLabels.get(key) : null;
	}

	public int getStringLength() 
	{
		// String storage always reports a length of 10, whatever values the field holds.
		return (isStorageString()) ? 10 : 0;
	}

	public boolean isModelOutputField() 
	{
		return modelOutputDescriptor != null;
	}

	public ModelOutputDescriptor getModelOutputDescriptor() 
	{
		return modelOutputDescriptor;
	}

	public Vector<String> getAttributeValues(String attributeName) 
	{
		// No attributes are kept, so callers get null for every name, never an empty vector.
		return null;
	}

	public Object getExtendedValue(ExtendedValue valueType) 
	{
		return extendedValues.get(valueType);
	}

	public void setExtendedValue(ExtendedValue valueType, Object valueContent) 
	{
		extendedValues.put(valueType, valueContent);		
	}

	public boolean containsExtendedValue(ExtendedValue valueType) 
	{
		return extendedValues.containsKey(valueType);
	}

	public Iterator<ExtendedValue> extendedValueTypes() 
	{
		// The iterator runs over the live HashMap key set in no fixed order; calling
		// setExtendedValue with a new key while iterating makes it throw
		// ConcurrentModificationException.
		return (Iterator<ExtendedValue>) extendedValues.keySet().iterator();
	}

}
