/*
 * Adds Castor XML writing and reading to CT_LineEndProperties without new fields, so output
 * reflects only the inherited state and the static unmarshal returns a new instance.
 */
package org.openxmlformats.schemas.drawingml._2006.main;

/**
 * The headEnd element, of type CT_LineEndProperties, with Castor marshalling.
 */
public class HeadEnd extends CT_LineEndProperties implements java.io.Serializable {

    public HeadEnd() {
        super();
    }

    /**
     * Serializes this object as XML text into out.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Produces the same XML as SAX events delivered to handler.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Castor builds a HeadEnd from reader, and the cast exposes it as CT_LineEndProperties.
     */
    public static CT_LineEndProperties unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (CT_LineEndProperties) org.exolab.castor.xml.Unmarshaller.unmarshal(HeadEnd.class, reader);
    }
}
