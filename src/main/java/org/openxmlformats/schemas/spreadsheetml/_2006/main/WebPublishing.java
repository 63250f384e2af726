/*
 * Wraps the CT_WebPublishing content model in a concrete element class. Castor can marshal its
 * instances to text or SAX events and unmarshal them from a Reader.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * The webPublishing element, of type CT_WebPublishing, with Castor marshalling.
 */
public class WebPublishing extends CT_WebPublishing implements java.io.Serializable {

    public WebPublishing() {
        // Public no-argument constructor, needed by Castor to create the object before filling its
        // fields.
        super();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's marshaller serializes this instance to the Writer; a validation failure stops
        // it with ValidationException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public static CT_WebPublishing unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a WebPublishing from the Reader and returns it as CT_WebPublishing. Parse errors
        // surface as MarshalException.
        return (CT_WebPublishing) org.exolab.castor.xml.Unmarshaller.unmarshal(WebPublishing.class, reader);
    }
}
