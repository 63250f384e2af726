package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_IconSetCfvo.
 */
public class CT_IconSetCfvo extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cfvo 
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_IconSetCfvo() {
        super();
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IconSetCfvo()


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
        // Castor may validate before writing, which is why ValidationException is declared.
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
     * org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IconSetCfvo
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cfvo unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Unmarshals as CT_IconSetCfvo and returns it typed as the CT_Cfvo superclass.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cfvo) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_IconSetCfvo.class, reader);
    } //-- org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Cfvo unmarshal(java.io.Reader) 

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
        // Overrides validate so the Validator runs on this object.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
