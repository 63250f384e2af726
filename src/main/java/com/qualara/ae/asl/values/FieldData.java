package com.qualara.ae.asl.values;

import com.qualara.ae.asl.compiler.MemberAware;
import com.qualara.ae.asl.compiler.types.Type;

/**
 * An ASL data field, in accordance with its type
 * 
 */
public interface FieldData extends MemberAware {

	/**
	 * Get the name of the field.
	 * @return the name
	 */
	public String getName();
	
	/**
	 * Get the value
	 * @return the value
	 */
	public Object getValue();
	
	/**
	 * Get the type
	 * @return the type
	 */
	public Type getType();
	
}
