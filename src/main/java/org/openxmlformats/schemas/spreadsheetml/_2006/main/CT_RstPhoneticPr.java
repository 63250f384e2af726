package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * Class CT_RstPhoneticPr.
 */
public class CT_RstPhoneticPr extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_RstPhoneticPr() {
        // The constructor adds no state of its own; every field comes from CT_PhoneticPr.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        // A ValidationException becomes false here; call validate() directly to see the reason.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor marshals this instance with the mapping for CT_RstPhoneticPr.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return the unmarshaled org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a CT_RstPhoneticPr; the cast only widens the declared return type to
        // CT_PhoneticPr.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_PhoneticPr) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RstPhoneticPr.class, reader);
    }

    /**
     * Method validate
     * 
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
