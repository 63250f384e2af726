/*
 * A ToolField that also answers format queries by delegating them to a FormattedField set after
 * construction. All four constructors pass straight to ToolField and never set the delegate. Until
 * setFormattedField is called, getFieldFormat and getSharedFormatName both return null.
 */
package com.qualara.cftool.data;

import com.pasw.framework.common.data.Field;
import com.pasw.framework.common.data.MeasurementType;
import com.pasw.framework.common.data.ModelOutputDescriptor;
import com.pasw.framework.common.data.RoleType;
import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FormattedField;

import java.util.TreeMap;

public class ToolFormattedField extends ToolField implements FormattedField, Field 
{
	/**
	 * Optional delegate; null until setFormattedField, and null again if null is passed to it.
	 */
	private FormattedField formattedField;
	
	public ToolFormattedField(String name, String label, MeasurementType measurementType, StorageType storageType, TreeMap<Object, String> valueLabels, RoleType fieldRole, ModelOutputDescriptor modelOutputDescriptor) 
	{
		super(name, label, measurementType, storageType, valueLabels, fieldRole, modelOutputDescriptor);
	}

	public ToolFormattedField(String name, String label, MeasurementType measurementType, StorageType storageType, TreeMap<Object, String> valueLabels, RoleType fieldRole) 
	{
		super(name, label, measurementType, storageType, valueLabels, fieldRole);
	}
	
	public ToolFormattedField(Field sfField)
	{
		super(sfField);
	}
	
	public ToolFormattedField(String newName, Field sfField)
	{
		super(newName, sfField);
	}

	@Override
	public FieldFormat getFieldFormat() 
	{
		// Checks the delegate each call, so a field without one reports no format instead of
		// failing.
		return (formattedField != null) ? formattedField.getFieldFormat() : null;
	}

	@Override
	public String getSharedFormatName() 
	{
		return (formattedField != null) ? formattedField.getSharedFormatName() : null;
	}
	
	public void setFormattedField(FormattedField formattedField)
	{
		// Replaces any earlier delegate; later format queries read from the new one.
		this.formattedField = formattedField;
	}

}
