package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_BordersBorder.
 */
public class CT_BordersBorder extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border 
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_BordersBorder() {
        // All border state comes from CT_Border; this subtype adds only marshalling and validation
        // entry points.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    ) {
        try {
            // Same pattern as the parent: any ValidationException becomes false and its detail is
            // dropped.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException when
     * objects within the object tree are not valid according to
     * the XML schema
     * @throws org.exolab.castor.xml.ValidationException if the
     * object is an invalid according to the XML schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's marshaller may validate before writing, so an invalid object fails here rather
        // than writing partial output.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.MarshalException when
     * objects within the object tree are not valid according to
     * the XML schema
     * @throws org.exolab.castor.xml.ValidationException if the
     * object is an invalid according to the XML schema
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // SAX variant of marshal; events go to the handler instead of a Writer, with the same
        // validation behaviour.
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
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BordersBorder
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a CT_BordersBorder from the reader; the declared return type is the
        // CT_Border parent, so callers must cast to use subtype methods.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_BordersBorder.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Border unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Runs Castor validation on this concrete subtype rather than on CT_Border alone.
        validator.validate(this);
    } //-- void validate() 

}
