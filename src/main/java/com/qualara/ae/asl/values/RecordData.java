package com.qualara.ae.asl.values;

import com.qualara.ae.asl.compiler.MemberAware;
import com.qualara.ae.asl.compiler.types.RecordType;

/**
 * An ASL record type as a value, f.e. ({x: 12; "hello"}).
 * 
 */
public interface RecordData extends Iterable<FieldData>, MemberAware {
	 
	/**
	 * Lookup a field by name
	 * @param name
	 * @return the field or null
	 */
	public FieldData getField(String name);
	
	/**
	 * Lookup a field by index
	 * @param index
	 * @return the field or null
	 */
	public FieldData getField(int index);
	
	/**
	 * Return the number of fields
	 * @return determine the size of the record
	 */
	public int getNumberOfFields();
	
	/**
	 * Get the record type
	 * @return the type of this record
	 */
	public RecordType getType();
	 	
}
