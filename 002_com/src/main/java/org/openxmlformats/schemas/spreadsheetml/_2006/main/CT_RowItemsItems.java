package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 *  Row Item
 *
 */
public class CT_RowItemsItems extends org.openxmlformats.schemas.spreadsheetml._2006.main.CT_I implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public CT_RowItemsItems() {
        // The constructor adds no state of its own; every field comes from CT_I.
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
        // A validation failure is turned into false, so use validate() to get the reason.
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
        // Marshalling goes through Castor with the mapping for CT_RowItemsItems rather than CT_I.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal
     *
     *
     * @param reader
     * @return the unmarshaled org.openxmlformats.schemas.spreadsheetml._2006.main.CT_I
     */
    public static org.openxmlformats.schemas.spreadsheetml._2006.main.CT_I unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a CT_RowItemsItems; the cast only widens the declared return type to CT_I.
        return (org.openxmlformats.schemas.spreadsheetml._2006.main.CT_I) org.exolab.castor.xml.Unmarshaller.unmarshal(org.openxmlformats.schemas.spreadsheetml._2006.main.CT_RowItemsItems.class, reader);
    }

    /**
     * Method validate
     *
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is created per call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
