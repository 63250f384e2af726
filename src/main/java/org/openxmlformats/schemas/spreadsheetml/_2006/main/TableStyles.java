/*
 * Lets the CT_TableStyles collection be written and read with Castor: marshal streams its
 * inherited contents to a Writer or SAX handler, and the static unmarshal parses a Reader into a
 * new object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The tableStyles element, of type CT_TableStyles, with Castor marshalling.
 */
public class TableStyles extends CT_TableStyles implements java.io.Serializable {

    public TableStyles() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_TableStyles unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object, so the result is cast to CT_TableStyles; TableStyles.class
        // selects the mapping Castor applies.
        return (CT_TableStyles) org.exolab.castor.xml.Unmarshaller.unmarshal(TableStyles.class, reader);
    }
}
