/*
 * Pairs a data model field name with its storage type. The static helper turns an array of such
 * fields into a parallel array of their types, in the same order.
 */
package com.qualara.ae.componentframework.wrapper.impl;

import com.qualara.ae.componentframework.analytic.FieldType;

public class DataModelField {
	private String name = null;
	private FieldType fieldType = null;

	public DataModelField(String name, FieldType fieldType) {
		this.name = name;
		this.fieldType = fieldType;
	}

	public String getName() {
		return name;
	}

	public FieldType getFieldType() {
		return fieldType;
	}

	/**
	 * Index i of the result holds the type of fields[i], so an empty array yields an empty array
	 * and a null array throws NullPointerException.
	 */
	public static FieldType[] getFieldsTypeFromDataModelFieldsArray(DataModelField[] fields) {
		FieldType[] retFieldTypeArray = new FieldType[fields.length];
		for (int i = 0; i < fields.length; i++) {
			retFieldTypeArray[i] = fields[i].getFieldType();
		}
		return retFieldTypeArray;
	}

	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("Name: ");
		strBuilder.append(name);
		strBuilder.append(" FieldType: ");
		strBuilder.append(fieldType);
		return strBuilder.toString();
	}
}
