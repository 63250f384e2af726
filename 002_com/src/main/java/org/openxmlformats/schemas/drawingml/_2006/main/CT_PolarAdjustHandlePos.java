package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * Declares no fields of its own. Point content comes from CT_AdjPoint2D; this class adds
 * validation and Castor marshalling.
 */
public class CT_PolarAdjustHandlePos
extends org.openxmlformats.schemas.drawingml._2006.main.CT_AdjPoint2D
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_PolarAdjustHandlePos() {
        super();
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_PolarAdjustHandlePos()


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
    public static org.openxmlformats.schemas.drawingml._2006.main.CT_AdjPoint2D unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Declared as returning CT_AdjPoint2D, but the instance is a CT_PolarAdjustHandlePos,
        // because that class is passed to the unmarshaller. Casting it back is possible.
        return (org.openxmlformats.schemas.drawingml._2006.main.CT_AdjPoint2D) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.drawingml._2006.main.CT_PolarAdjustHandlePos.class, reader);
    } //-- org.openxmlformats.schemas.drawingml._2006.main.CT_AdjPoint2D unmarshal(java.io.Reader) 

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
