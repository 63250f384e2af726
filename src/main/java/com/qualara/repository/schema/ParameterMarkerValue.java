package com.qualara.repository.schema;

/**
 * Castor-bound value holder for a parameter marker. Each typed setter also stores its value in
 * _choiceValue, so _choiceValue always holds whatever was set last, whatever its type.
 */
@Deprecated
public class ParameterMarkerValue  implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private int _marker;

    /**
     * keeps track of state for field: _marker
     */
    private boolean _has_marker;

    /**
     * Field _choiceValue
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _numberValue
     */
    private double _numberValue;

    /**
     * keeps track of state for field: _numberValue
     */
    private boolean _has_numberValue;

    /**
     * Field _dateValue
     */
    private java.util.Date _dateValue;

    /**
     * Field _booleanValue
     */
    private boolean _booleanValue;

    /**
     * keeps track of state for field: _booleanValue
     */
    private boolean _has_booleanValue;

    /**
     * Field _stringValue
     */
    private java.lang.String _stringValue;

    /**
     * Field _byteValue
     */
    private byte[] _byteValue;


      //----------------/
     //- Constructors -/
    //----------------/

    public ParameterMarkerValue() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteBooleanValue
     * 
     */
    public void deleteBooleanValue()
    {
        // Only the flag is cleared; _booleanValue and _choiceValue keep their old contents.
        this._has_booleanValue= false;
    } //-- void deleteBooleanValue() 

    /**
     * Method deleteMarker
     * 
     */
    public void deleteMarker()
    {
        this._has_marker= false;
    } //-- void deleteMarker() 

    /**
     * Method deleteNumberValue
     * 
     */
    public void deleteNumberValue()
    {
        // Only the flag is cleared; _numberValue and _choiceValue keep their old contents.
        this._has_numberValue= false;
    } //-- void deleteNumberValue() 

    /**
     * Returns the value of field 'booleanValue'.
     * 
     * @return the value of field 'BooleanValue'.
     */
    public boolean getBooleanValue()
    {
        // This returns false when the value was never set, so callers should check
        // hasBooleanValue() to tell unset apart from false.
        return this._booleanValue;
    } //-- boolean getBooleanValue() 

    /**
     * Returns the value of field 'byteValue'.
     * 
     * @return the value of field 'ByteValue'.
     */
    public byte[] getByteValue()
    {
        // The stored array is returned as is, so changes by the caller show up in this object.
        return this._byteValue;
    } //-- byte[] getByteValue() 

    /**
     * Returns the value of field 'choiceValue'.
     * 
     * @return the value of field 'ChoiceValue'.
     */
    public java.lang.Object getChoiceValue()
    {
        return this._choiceValue;
    } //-- java.lang.Object getChoiceValue() 

    /**
     * Returns the value of field 'dateValue'.
     * 
     * @return the value of field 'DateValue'.
     */
    public java.util.Date getDateValue()
    {
        return this._dateValue;
    } //-- java.util.Date getDateValue() 

    /**
     * Returns the value of field 'marker'.
     * 
     * @return the value of field 'Marker'.
     */
    public int getMarker()
    {
        return this._marker;
    } //-- int getMarker() 

    /**
     * Returns the value of field 'numberValue'.
     * 
     * @return the value of field 'NumberValue'.
     */
    public double getNumberValue()
    {
        // This returns 0.0 when the value was never set; hasNumberValue() tells the two cases
        // apart.
        return this._numberValue;
    } //-- double getNumberValue() 

    /**
     * Returns the value of field 'stringValue'.
     * 
     * @return the value of field 'StringValue'.
     */
    public java.lang.String getStringValue()
    {
        return this._stringValue;
    } //-- java.lang.String getStringValue() 

    /**
     * Method hasBooleanValue
     * 
     * @return true if BooleanValue has been set
     */
    public boolean hasBooleanValue()
    {
        return this._has_booleanValue;
    } //-- boolean hasBooleanValue() 

    /**
     * Method hasMarker
     * 
     * @return true if Marker has been set
     */
    public boolean hasMarker()
    {
        return this._has_marker;
    } //-- boolean hasMarker() 

    /**
     * Method hasNumberValue
     * 
     * @return true if NumberValue has been set
     */
    public boolean hasNumberValue()
    {
        return this._has_numberValue;
    } //-- boolean hasNumberValue() 

    /**
     * Returns the value of field 'booleanValue'.
     * 
     * @return the value of field 'BooleanValue'.
     */
    public boolean isBooleanValue()
    {
        return this._booleanValue;
    } //-- boolean isBooleanValue() 

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid()
    {
        // Validation failure is turned into false; other runtime exceptions still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'booleanValue'.
     * 
     * @param booleanValue the value of field 'booleanValue'.
     */
    public void setBooleanValue(boolean booleanValue)
    {
        this._booleanValue = booleanValue;
        // The boolean is boxed into _choiceValue so the last-set value can be read back as an
        // Object without knowing which setter ran.
        this._choiceValue = new Boolean(booleanValue);
        // Set after both fields so hasBooleanValue() reports true only once the value is stored.
        this._has_booleanValue = true;
    } //-- void setBooleanValue(boolean) 

    /**
     * Sets the value of field 'byteValue'.
     * 
     * @param byteValue the value of field 'byteValue'.
     */
    public void setByteValue( byte[] byteValue)
    {
        this._byteValue = byteValue;
        // No has-flag exists for byte, date or string values; a null field is the only sign that
        // they were never set.
        this._choiceValue = byteValue;
    } //-- void setByteValue( byte[]) 

    /**
     * Sets the value of field 'dateValue'.
     * 
     * @param dateValue the value of field 'dateValue'.
     */
    public void setDateValue( java.util.Date dateValue)
    {
        this._dateValue = dateValue;
        this._choiceValue = dateValue;
    } //-- void setDateValue( java.util.Date) 

    /**
     * Sets the value of field 'marker'.
     * 
     * @param marker the value of field 'marker'.
     */
    public void setMarker(int marker)
    {
        // The marker is not part of the choice, so setting it leaves _choiceValue unchanged.
        this._marker = marker;
        this._has_marker = true;
    } //-- void setMarker(int) 

    /**
     * Sets the value of field 'numberValue'.
     * 
     * @param numberValue the value of field 'numberValue'.
     */
    public void setNumberValue(double numberValue)
    {
        this._numberValue = numberValue;
        // The number is boxed into _choiceValue, replacing any earlier boolean, date, string or
        // byte value held there.
        this._choiceValue = new Double(numberValue);
        this._has_numberValue = true;
    } //-- void setNumberValue(double) 

    /**
     * Sets the value of field 'stringValue'.
     * 
     * @param stringValue the value of field 'stringValue'.
     */
    public void setStringValue( java.lang.String stringValue)
    {
        this._stringValue = stringValue;
        this._choiceValue = stringValue;
    } //-- void setStringValue( java.lang.String) 

    /**
     * Method unmarshalParameterMarkerValue
     * 
     * @param reader
     */
    public static com.qualara.repository.schema.ParameterMarkerValue unmarshalParameterMarkerValue(
            java.io.Reader reader)
        throws  org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.qualara.repository.schema.ParameterMarkerValue) org.exolab.castor.xml.Unmarshaller.unmarshal(com.qualara.repository.schema.ParameterMarkerValue.class, reader);
    } //-- com.qualara.repository.schema.ParameterMarkerValue unmarshalParameterMarkerValue(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
