/*
 * Connects the CT_Sst type to Castor: both marshal methods write this instance's inherited
 * contents, to a Writer or a SAX handler, and the static unmarshal parses a Reader into a new
 * object.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The sst element, of type CT_Sst, with Castor marshalling.
 */
public class Sst extends CT_Sst implements java.io.Serializable {

    public Sst() {
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_Sst unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor yields Object; the cast hands callers a CT_Sst, with Sst.class choosing the
        // mapping.
        return (CT_Sst) org.exolab.castor.xml.Unmarshaller.unmarshal(Sst.class, reader);
    }
}
