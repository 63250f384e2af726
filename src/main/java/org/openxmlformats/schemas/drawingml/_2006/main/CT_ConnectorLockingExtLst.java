package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Class CT_ConnectorLockingExtLst.
 * 
 */
public class CT_ConnectorLockingExtLst extends org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList 
implements java.io.Serializable
{
    
    
      //----------------/
     //- Constructors -/
    //----------------/
    
    public CT_ConnectorLockingExtLst() {
        // All extension-list state is inherited from CT_OfficeArtExtensionList.
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_ConnectorLockingExtLst()
    
    
      //-----------/
     //- Methods -/
    //-----------/
    
    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // A ValidationException from validate is turned into false.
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
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The instance is marshalled through Castor onto the given writer.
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
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same as the writer form, but the output goes to SAX events on the given handler.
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
     * org.openxmlformats.schemas.drawingml._2006.main.CT_ConnectorLockingExtLst
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The declared return type is the superclass, so callers must cast to
        // CT_ConnectorLockingExtLst to reach subclass members.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_ConnectorLockingExtLst.class, reader);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(java.io.Reader) 
    
    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Runs the Castor validator on this instance.
        validator.validate(this);
    } //-- void validate() 
    
}
