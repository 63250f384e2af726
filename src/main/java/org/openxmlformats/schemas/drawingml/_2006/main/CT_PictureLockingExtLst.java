package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Declares no fields of its own. Content comes from CT_OfficeArtExtensionList; this class adds
 * validation and XML conversion through Castor.
 */
public class CT_PictureLockingExtLst
extends org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PictureLockingExtLst() {
        // Only delegates, so any state a new instance has is set by the superclass.
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PictureLockingExtLst()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * 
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
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshalling can raise ValidationException as well as MarshalException when this object's
        // content does not fit the schema.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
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
     * 
     * 
     * @param reader
     */
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The declared return type is the superclass, but the object built is a
        // CT_PictureLockingExtLst, because that class is passed to the unmarshaller. Callers may
        // cast the result back.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_PictureLockingExtLst.class, reader);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_OfficeArtExtensionList unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
