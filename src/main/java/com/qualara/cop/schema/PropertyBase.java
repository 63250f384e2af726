package com.qualara.cop.schema;

/**
 * Base class for Property and PropertyArray
 */
public abstract class PropertyBase extends com.qualara.cop.schema.CopElement 
implements java.io.Serializable {

	/**
	 * Property type.
	 *            
	 */
	private com.qualara.cop.schema.types.TypeCode _typeCode;

	/**
	 * Property name.
	 *            
	 */
	private com.qualara.cop.schema.types.PropertyNames _name;


	  //----------------/
	 //- Constructors -/
	//----------------/

	public PropertyBase() {
		// Name and type code stay null until set. validate() judges them through Castor's
		// descriptors, not here.
		super();
	}


	/**
	 * Returns the value of field 'name'. The field 'name' has the
	 * following description: Property name.
	 *            
	 * 
	 * @return the value of field 'Name'.
	 */
	public com.qualara.cop.schema.types.PropertyNames getName()
	{
		return this._name;
	}


	/**
	 * Returns the value of field 'typeCode'. The field 'typeCode'
	 * has the following description: Property type.
	 *            
	 * 
	 * @return the value of field 'TypeCode'.
	 */
	public com.qualara.cop.schema.types.TypeCode getTypeCode()
	{
		return this._typeCode;
	}


	/**
	 * Any validation failure becomes false, so the reason is lost. Call validate() directly to see
	 * why.
	 */
	public boolean isValid()
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}


	/**
	 * Sets the value of field 'name'. The field 'name' has the
	 * following description: Property name.
	 *            
	 * 
	 * @param name the value of field 'name'.
	 */
	public void setName(com.qualara.cop.schema.types.PropertyNames name)
	{
		this._name = name;
	}


	/**
	 * Sets the value of field 'typeCode'. The field 'typeCode' has
	 * the following description: Property type.
	 *            
	 * 
	 * @param typeCode the value of field 'typeCode'.
	 */
	public void setTypeCode(com.qualara.cop.schema.types.TypeCode typeCode)
	{
		this._typeCode = typeCode;
	}


	public void validate()
		throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// Validates the whole object as its runtime subclass, not only the fields declared here.
		validator.validate(this);
	}


}
