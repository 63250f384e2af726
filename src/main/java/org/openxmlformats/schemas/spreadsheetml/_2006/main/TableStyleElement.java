/*
 * Connects CT_TableStyleElement to Castor's static Marshaller and Unmarshaller. Writing sends this
 * instance's inherited fields to a Writer or a SAX ContentHandler, and reading builds a new object
 * from a Reader, typed as the parent.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The tableStyleElement element, of type CT_TableStyleElement, with Castor marshalling.
 */
public class TableStyleElement extends CT_TableStyleElement implements java.io.Serializable {

    public TableStyleElement() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_TableStyleElement unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Passing TableStyleElement.class tells Castor which class and mapping to use; the cast
        // only narrows the Object it returns to the parent type.
        return (CT_TableStyleElement) org.exolab.castor.xml.Unmarshaller.unmarshal(TableStyleElement.class, reader);
    }
}
