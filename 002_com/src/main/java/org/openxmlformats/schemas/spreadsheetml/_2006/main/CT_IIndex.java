package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_IIndex.
 */
public class CT_IIndex extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_X 
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_IIndex() {
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IIndex()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid(
    ) {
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
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor marshals this object to the writer. It may also validate first, hence the
        // declared ValidationException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IIndex
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_X unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The class literal names CT_IIndex, so the object returned is a CT_IIndex, typed as CT_X.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_X) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IIndex.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_X unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        // Overrides the CT_X validate so the Validator runs on this object.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
