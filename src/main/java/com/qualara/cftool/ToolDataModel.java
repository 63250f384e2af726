/*
 * Holds a data model's fields, a map of extended values and a delegate for field formats. Fields
 * are appended through setFields or by ToolDataModelParser, which is given this model to fill from
 * an XML string. Name lookups scan the list in order and return the first exact match, and sorted
 * iteration works on a copy of that list. The three format queries forward to the FieldFormats
 * given to setToolFieldFormats, which stays null until then.
 */
package com.qualara.cftool;

import com.pasw.core.util.FieldListSorter;
import com.pasw.framework.common.ExtendedValue;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.FieldGroup;
import com.pasw.framework.common.data.FieldSortDirection;
import com.pasw.framework.common.data.FieldSortMode;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FieldFormats;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ToolDataModel implements DataModel, FieldFormats
{
 	private Map<ExtendedValue, Object> extendedValues = new HashMap<ExtendedValue, Object>();
	/**
	 * Keeps insertion order and does not reject duplicate names; positions here are the indexes
	 * getFieldName uses.
	 */
	private Vector<Field> fields = new Vector<Field>();
	private FieldListSorter fieldSorter = new FieldListSorter();
	private FieldFormats fieldFormats;
	
	static String copyright()
	{
		return "\n\n(C) Copyright Example Vendor 2010.\n\n";
	}
	
	public boolean setDataModelFromXml(String xmlString)
	{
		return loadDataModelXML(xmlString);
	}
	
	public void setFields(List<Field> toolFields)
	{
		// Appends rather than replaces, so two calls leave both lists in the model.
		fields.addAll(toolFields);
	}
	
	public Field getField(String fieldName)
	{
		return lookupField(fieldName);
	}

	public int getFieldGroupCount()
	{
		// No field groups are kept, so the count is always zero and getFieldGroup returns null for
		// any index.
		return 0;
	}

	public FieldGroup getFieldGroup(int groupIndex)
	{
		return null;
	}
	
	@Override
	public boolean containsField(String fieldName)
	{
		return lookupField(fieldName) != null;
	}

	public int getFieldCount()
	{
		return fields.size();
	}
	
	public String getFieldName(int index)
	{
		return fields.get(index).getFieldName();
	}

	public Iterator<Field> fieldIterator(FieldSortMode fSortMode, FieldSortDirection fsd, boolean sortMissMeasureModelBottom) 
	{
		// The sorter gets a shallow copy, so sorting never reorders the stored list and later
		// additions do not change an iterator already handed out.
		return fieldSorter.fieldIterator(this, (Vector<Field>)fields.clone(), fSortMode, fsd, sortMissMeasureModelBottom);
	}
	
	private Field lookupField(String fieldName)
	{
		Field retField = null;
		
		for (Field field : fields)
		{
			// String.equals is case-sensitive, so "Age" does not find "age"; a null name matches
			// nothing.
			if (field.getFieldName().equals(fieldName))
			{
				retField = field;
				break;
			}
		}
		
		return retField;
	}
	
	private boolean loadDataModelXML(String inputXml)
	{
		// Returns whatever success flag the parser reports; fields it adds go through this model.
		return ToolDataModelParser.parseDataModelXml(this, inputXml); 
	}

	// from FieldFormats
	@Override
	public FieldFormat getDefaultFieldFormat(StorageType fieldStorage) 
	{
		// Dereferences fieldFormats, so setToolFieldFormats must have been called first.
		return fieldFormats.getDefaultFieldFormat(fieldStorage);
	}

	@Override
	public FieldFormat getSharedFieldFormat(String name) 
	{
		return fieldFormats.getSharedFieldFormat(name);
	}

	@Override
	public List<FieldFormat> getSharedFieldFormats() 
	{
		return fieldFormats.getSharedFieldFormats();
	}

	public void setToolFieldFormats(FieldFormats toolFieldFormats)
	{
		fieldFormats = toolFieldFormats;
	}

	public Object getExtendedValue(ExtendedValue valueType)
	{
		return extendedValues.get(valueType);
	}

	public void setExtendedValue(ExtendedValue valueType,	Object valueContent) 
	{
		// A second put for the same type replaces the earlier value.
		extendedValues.put(valueType, valueContent);
	}

	public boolean containsExtendedValue(ExtendedValue valueType)
	{
		return extendedValues.containsKey(valueType);
	}

	public Iterator<ExtendedValue> extendedValueTypes()
	{
		return (Iterator<ExtendedValue>) extendedValues.keySet().iterator();
	}
}
