/*
 * Binds the CT_TableParts container to Castor marshalling: instance methods write its inherited
 * contents to a Writer or SAX handler, and the static unmarshal parses XML from a Reader into a
 * new object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The tableParts element, of type CT_TableParts, with Castor marshalling.
 */
public class TableParts extends CT_TableParts implements java.io.Serializable {

    public TableParts() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_TableParts unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the result from TableParts.class and returns Object, so it is cast to
        // CT_TableParts here.
        return (CT_TableParts) org.exolab.castor.xml.Unmarshaller.unmarshal(TableParts.class, reader);
    }
}
