package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 *  Row Field
 *
 */
public class CT_RowFieldsField extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Field implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_RowFieldsField() {
        // The constructor adds no state of its own; every field comes from CT_Field.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     *
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // A validation failure is turned into false here, so callers that need the reason must
        // call validate() directly.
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
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Marshalling goes through Castor with this instance, so the mapping used is the one for
        // CT_RowFieldsField.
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
     * @param reader
     * @return the unmarshaled org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Field
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Field unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a CT_RowFieldsField; the cast only widens the declared return type to
        // CT_Field.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_Field) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowFieldsField.class, reader);
    }

    /**
     * Method validate
     *
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
