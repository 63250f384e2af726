package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_CfRuleExtLst.
 */
public class CT_CfRuleExtLst extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList 
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_CfRuleExtLst() {
        // All state is held by CT_ExtensionList; this class only adds validation and marshalling
        // bound to its own type.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException becomes false here; other exceptions from validate still
        // propagate.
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
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The marshal call receives this object, so output is driven by the runtime class, not the
        // declared base type.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this object as SAX events to the given handler instead of to a character stream.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CfRuleExtLst
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Unmarshalling targets CT_CfRuleExtLst but is declared as the base type, so callers cast
        // the result to use the subclass.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_CfRuleExtLst.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_ExtensionList unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Validation runs against this concrete class each time the method is called.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
