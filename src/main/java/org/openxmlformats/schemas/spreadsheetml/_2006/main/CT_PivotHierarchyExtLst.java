package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Pivot Table Extensions
**/
public class CT_PivotHierarchyExtLst extends CT_ExtensionList implements java.io.Serializable
{
      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PivotHierarchyExtLst() {
        super();
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * @return true if this object is valid according to the
     * schema
     */
    @Override
    public boolean isValid()
    {
        try {
            // Validation errors become false; other exceptions still reach the caller.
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
        // Marshals this object to the writer; marshalling can also throw ValidationException.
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
     * Method unmarshal
     * 
     * @param reader
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Although the declared return type is the base list type, the instance returned is a
        // CT_PivotHierarchyExtLst, so callers may downcast it.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PivotHierarchyExtLst.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // The validator is built fresh on each call; validation checks this subclass instance as a
        // whole.
        validator.validate(this);
    } //-- void validate() 

}
