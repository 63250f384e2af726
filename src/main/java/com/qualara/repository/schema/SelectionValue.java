package com.qualara.repository.schema;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class SelectionValue.
 */
public class SelectionValue implements java.io.Serializable
{
      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * JAXB representation of this type.
     */
    private final com.qualara.repository.schema.jaxb.SelectionValue _jaxb;

    /*
     * Returns the JAXB representation
     */
    protected com.qualara.repository.schema.jaxb.SelectionValue getJaxb()
    {
        // The live backing object; container classes add this exact instance to their JAXB lists.
        return _jaxb;
    } //-- com.qualara.repository.schema.jaxb.SelectionValue getJaxb() 

    /*
     * hashCode override
     */
    public int hashCode()
    {
        // Follows the backing object's hash, so it changes whenever the value or isSelected
        // changes.
        return _jaxb.hashCode();
    } //-- int hashCode() 

    /**
     * Equals override
     */
    public boolean equals(java.lang.Object o)
    {
        // -- Object must not be null, and must be of the correct class
        if ( ( o == null ) || ( ! (o instanceof SelectionValue) ) )
            return false;
        
        // -- Delegate equivalence to JAXB representation
        return _jaxb.equals(((SelectionValue)o)._jaxb);
    } //-- boolean equals(java.lang.Object) 


      //----------------/
     //- Constructors -/
    //----------------/

    public SelectionValue()
    {
        // Each instance wraps its own new backing object.
        this(new com.qualara.repository.schema.jaxb.SelectionValue());
    } //-- com.qualara.repository.schema.SelectionValue 

    /**
     * Create a thin wrapper around a JAXB SelectionValue
     */
    protected SelectionValue(final com.qualara.repository.schema.jaxb.SelectionValue jaxb)
    {
        _jaxb = jaxb;

        // Rejects a null backing object before the wrapper can be used.
        if ( _jaxb == null ) {
            throw new IllegalArgumentException("JAXB reference cannot be null when constructing "+SelectionValue.class.getName());
        }
    }


// -----------/
    // - Methods -/
    // -----------/

    /**
     */
    public void deleteIsSelected()
    {
        // Sets isSelected to null, which hasIsSelected then reports as false.
        _jaxb.setIsSelected(null);
    } //-- void deleteIsSelected()

    /**
     * Returns the value of field 'isSelected'. The field
     * 'isSelected' has the following description: Is this entry
     * selected? Must have one.
     * 
     * @return the value of field 'isSelected'.
     */
    public boolean getIsSelected()
    {
        // A null Boolean counts as not selected; any Boolean holding true counts as selected.
        if (java.lang.Boolean.TRUE.equals(_jaxb.isIsSelected())) {
            return true;
          } else {
            return false;
          }
    } //-- boolean getIsSelected()

    /**
     * Returns the value of field 'value'. The field 'value' has
     * the following description: value of this choice entry.
     * 
     * @return the value of field 'value'.
     */
    public java.lang.String getValue()
    {
        return _jaxb.getValue();
    } //-- java.lang.String getValue()

    /**
     * Method hasIsSelected.
     * 
     * @return true if isSelected has a value
     */
    public boolean hasIsSelected()
    {
        // Here null means the attribute is absent; an explicit false still counts as present.
        if (_jaxb.isIsSelected() != null) {
            return true;
          } else {
            return false;
          }
    } //-- boolean hasIsSelected()

    /**
     * Returns the value of field 'isSelected'. The field
     * 'isSelected' has the following description: Is this entry
     * selected? Must have one.
     * 
     * @return the value of field 'isSelected'.
     */
    public boolean isIsSelected()
    {
        // Null and false both give false; hasIsSelected tells them apart.
        if (java.lang.Boolean.TRUE.equals(_jaxb.isIsSelected())) {
            return true;
          } else {
            return false;
          }
    } //-- boolean isIsSelected()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'isSelected'. The field
     * 'isSelected' has the following description: Is this entry
     * selected? Must have one.
     * 
     * @param isSelected the value of field 'isSelected'.
     */
    public void setIsSelected(final boolean isSelected)
    {
        // The boolean is autoboxed to Boolean.TRUE or Boolean.FALSE, which the identity test in
        // the getters relies on.
        _jaxb.setIsSelected(isSelected);
    } //-- void setIsSelected(boolean)

    /**
     * Sets the value of field 'value'. The field 'value' has the
     * following description: value of this choice entry.
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(final java.lang.String value)
    {
        _jaxb.setValue(value);
    } //-- void setValue(java.lang.String)

    /**
     * Method unmarshalSelectionValue.
     * 
     * @param reader
     * @return the unmarshaled
     * com.qualara.repository.schema.SelectionValue
     */
    public static com.qualara.repository.schema.SelectionValue unmarshalSelectionValue(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.qualara.repository.schema.SelectionValue) Unmarshaller.unmarshal(com.qualara.repository.schema.SelectionValue.class, reader);
    } //-- com.qualara.repository.schema.SelectionValue unmarshalSelectionValue(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 
    
    /**
     * Wraps each JAXB entry of the given list in a new SelectionValue.
     */
    protected static java.util.List<SelectionValue> convertList(final java.util.List<com.qualara.repository.schema.jaxb.SelectionValue> jaxbList)
    {
        // Presizing to the source size avoids regrowing the list; a null list throws
        // NullPointerException.
        java.util.List<SelectionValue> shellList = new java.util.ArrayList<SelectionValue>(jaxbList.size());
        
        for (com.qualara.repository.schema.jaxb.SelectionValue jaxEntry : jaxbList) {
        	// Each entry is wrapped again by Convert, so the result is a new list but its wrappers
        	// share the stored JAXB elements.
        	shellList.add(Convert.convert(jaxEntry));
        }
        
        return shellList;
    }

}
