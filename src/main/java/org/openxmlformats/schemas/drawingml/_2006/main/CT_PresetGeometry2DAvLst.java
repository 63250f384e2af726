package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Declares no fields of its own. Guide content comes from CT_GeomGuideList; this class adds
 * validation and Castor marshalling.
 */
public class CT_PresetGeometry2DAvLst
extends org.openxmlformats.schemas.drawingml._2006.main.CT_GeomGuideList
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PresetGeometry2DAvLst() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2DAvLst()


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
        // Can raise ValidationException as well as MarshalException when the content does not fit
        // the schema.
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
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_GeomGuideList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Declared as returning CT_GeomGuideList, but the object built is a
        // CT_PresetGeometry2DAvLst, because that class is passed to the unmarshaller. Callers may
        // cast it back.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_GeomGuideList) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_PresetGeometry2DAvLst.class, reader);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_GeomGuideList unmarshal(java.io.Reader) 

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
