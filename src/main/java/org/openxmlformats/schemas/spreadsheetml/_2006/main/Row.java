/*
 * Makes CT_Row usable with Castor: marshal writes this instance's inherited row content to a
 * Writer or a SAX handler, and the static unmarshal parses XML from a Reader into a new object of
 * the parent type.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The row element, of type CT_Row, with Castor marshalling.
 */
public class Row extends CT_Row implements java.io.Serializable {

    public Row() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Row unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor returns Object; the cast gives callers a CT_Row, while Row.class tells Castor
        // which class to build.
        return (CT_Row) org.exolab.castor.xml.Unmarshaller.unmarshal(Row.class, reader);
    }
}
